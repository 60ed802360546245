/*
 * Holds a question as read from the content: its HTML description, its choice texts in file order,
 * the index of the right choice and an optional sound.
 */
package jp.co.renmeto.quiz_kit.model.question;

import java.util.List;

/**
 * A multiple-choice question with an HTML description.
 */
public class Question {

    private final String description;
    private final List<String> choices;
    /**
     * Zero-based index into choices. UserChoice.isRight compares against it, and McQuestionHolder
     * colours the button at this index, so it must be below the number of buttons.
     */
    private final int answerIndex;
    /**
     * Raw sound resource id, 0 for none.
     */
    private final int soundResID;

    public Question(String description, List<String> choices, int answerIndex, int soundResID) {
        this.description = description;
        this.choices = choices;
        this.answerIndex = answerIndex;
        this.soundResID = soundResID;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getChoices() {
        return choices;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public int getSoundResID() {
        return soundResID;
    }
}
