/*
 * Walks a quiz's questions forward by position. Right answers mark their question cleared in the
 * quiz, and moveToNextQuestion reports when the questions run out.
 */
package jp.co.renmeto.quiz_kit.model.challenge;

import java.util.List;

import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.model.question.Question;
import jp.co.renmeto.quiz_kit.model.question.UserChoice;

/**
 * One run through a quiz's questions.
 */
public class Challenge {

    private final Quiz quiz;
    /**
     * Zero-based index of the current question.
     */
    private int position = 0;

    public Challenge(Quiz quiz) {
        this.quiz = quiz;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    /**
     * @return the quiz's instruction, or null when it has none
     */
    public Instruction getInstruction() {
        return quiz.getInstruction();
    }

    public List<Question> getQuestions() {
        return quiz.getQuestions();
    }

    public int getPosition() {
        return position;
    }

    public Question getCurrentQuestion() {
        // A quiz without questions makes this throw IndexOutOfBoundsException.
        return getQuestions().get(position);
    }

    /**
     * Records an answer: a right one clears its question in the quiz.
     */
    public void addUserChoice(UserChoice userChoice) {
        // A wrong answer leaves no record.
        if (userChoice.isRight()) {
            quiz.markCleared(userChoice.getQuestion());
        }
    }

    /**
     * @return false, staying put, when the current question is the last
     */
    public boolean moveToNextQuestion() {
        // For example, with 3 questions, position 1 moves to 2, and position 2 returns false
        // because 3 >= 3.
        if (position + 1 >= getQuestions().size()) {
            return false;
        }
        position++;
        return true;
    }
}
