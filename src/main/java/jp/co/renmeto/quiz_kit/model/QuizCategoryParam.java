/*
 * Wraps a category as a StudyObject with its own texts and image. The counts, short name and style
 * pass through to the category. Only the score values and the label and image ids come from the
 * constructor.
 */
package jp.co.renmeto.quiz_kit.model;

import jp.co.renmeto.quiz_kit.style.QKStyle;

/**
 * The score and title reached in a quiz category, with the labels and image to show them with.
 * Question counts, name and style are those of the category.
 */
public class QuizCategoryParam extends StudyObject {

    /**
     * Asked afresh on each call, so the counts follow the category's progress at that moment.
     */
    private final StudyObject category;
    /**
     * Kept apart from getShortName, which returns the category's name.
     */
    private final int nameResID;
    private final int scoreLabelNameResID;
    /**
     * Stored as given and not formatted here.
     */
    private final String scoreValueString;
    private final int scoreTitleLabelNameResID;
    private final String scoreTitleValueString;
    /**
     * This id, not the category's, decides hasImage.
     */
    private final int imageResID;

    public QuizCategoryParam(StudyObject category, int nameResID, int scoreLabelNameResID,
                             String scoreValueString, int scoreTitleLabelNameResID,
                             String scoreTitleValueString, int imageResID) {
        this.category = category;
        this.nameResID = nameResID;
        this.scoreLabelNameResID = scoreLabelNameResID;
        this.scoreValueString = scoreValueString;
        this.scoreTitleLabelNameResID = scoreTitleLabelNameResID;
        this.scoreTitleValueString = scoreTitleValueString;
        this.imageResID = imageResID;
    }

    public int getNameResID() {
        return nameResID;
    }

    public int getScoreLabelNameResID() {
        return scoreLabelNameResID;
    }

    public String getScoreValueString() {
        return scoreValueString;
    }

    public int getScoreTitleLabelNameResID() {
        return scoreTitleLabelNameResID;
    }

    public String getScoreTitleValueString() {
        return scoreTitleValueString;
    }

    @Override
    public int getImageResID() {
        return imageResID;
    }

    @Override
    public int getClearedQuestionsCount() {
        return category.getClearedQuestionsCount();
    }

    @Override
    public int getQuestionsCount() {
        return category.getQuestionsCount();
    }

    @Override
    public String getShortName() {
        return category.getShortName();
    }

    @Override
    public QKStyle getQkStyle() {
        return category.getQkStyle();
    }
}
