/*
 * Pairs a question with the index of the tapped button and tells whether it was the right one.
 */
package jp.co.renmeto.quiz_kit.model.question;

/**
 * The choice the user tapped for a question.
 */
public class UserChoice {

    private final Question question;
    private final int choiceIndex;

    public UserChoice(Question question, int choiceIndex) {
        this.question = question;
        this.choiceIndex = choiceIndex;
    }

    public Question getQuestion() {
        return question;
    }

    public int getChoiceIndex() {
        return choiceIndex;
    }

    public boolean isRight() {
        // For example, answer index 2 with choice 2 gives true, and with choice 0 gives false.
        return choiceIndex == question.getAnswerIndex();
    }
}
