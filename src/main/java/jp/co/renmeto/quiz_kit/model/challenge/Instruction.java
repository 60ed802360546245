/*
 * Holds the name and HTML text that a challenge shows before its first question, as read from the
 * quiz's instruction object.
 */
package jp.co.renmeto.quiz_kit.model.challenge;

/**
 * What a challenge tells the user before its first question.
 */
public class Instruction {

    private final String name;
    /**
     * HTML body.
     */
    private final String text;

    public Instruction(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
