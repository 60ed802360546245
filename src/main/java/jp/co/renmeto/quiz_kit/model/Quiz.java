/*
 * Holds one quiz as parsed from the content. It also keeps in memory which of its questions were
 * answered right, which StudyObject's counts report to the study list. Challenge calls
 * markCleared, so progress grows during a challenge, and the list shows it when it resumes.
 */
package jp.co.renmeto.quiz_kit.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.renmeto.quiz_kit.model.challenge.Instruction;
import jp.co.renmeto.quiz_kit.model.question.Question;
import jp.co.renmeto.quiz_kit.style.QKStyle;

/**
 * One quiz of the content: its questions, and those answered right at least once.
 */
public class Quiz extends StudyObject {

    private final String name;
    /**
     * 0 means no image, and hasImage then reports false.
     */
    private final int imageResID;
    /**
     * False when the content leaves "pinyin" out.
     */
    private final boolean pinyin;
    /**
     * Null when the content has no instruction.
     */
    private final Instruction instruction;
    private final List<Question> questions;
    private final QKStyle qkStyle;
    /**
     * Question does not override equals, so this set holds question objects by identity. A
     * question answered right twice counts once.
     */
    private final Set<Question> clearedQuestions = new HashSet<>();

    public Quiz(String name, int imageResID, boolean pinyin, Instruction instruction,
                List<Question> questions, QKStyle qkStyle) {
        this.name = name;
        this.imageResID = imageResID;
        this.pinyin = pinyin;
        this.instruction = instruction;
        this.questions = questions;
        this.qkStyle = qkStyle;
    }

    /**
     * @return whether the questions offer a pinyin button beside the kana one
     */
    public boolean hasPinyin() {
        return pinyin;
    }

    /**
     * @return the instruction shown before a challenge, or null for none
     */
    public Instruction getInstruction() {
        return instruction;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * Nothing removes a cleared question, and nothing here saves the set, so it lasts as long as
     * this Quiz object.
     */
    public void markCleared(Question question) {
        clearedQuestions.add(question);
    }

    @Override
    public int getClearedQuestionsCount() {
        return clearedQuestions.size();
    }

    @Override
    public int getQuestionsCount() {
        return questions.size();
    }

    @Override
    public String getShortName() {
        return name;
    }

    @Override
    public int getImageResID() {
        return imageResID;
    }

    @Override
    public QKStyle getQkStyle() {
        return qkStyle;
    }
}
