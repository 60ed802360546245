/*
 * Defines the counts, name, image and style that a study-list row reads, and derives hasImage from
 * the image id.
 */
package jp.co.renmeto.quiz_kit.model;

import jp.co.renmeto.quiz_kit.style.QKStyle;

/**
 * Something the user studies, shown as a row of the study list.
 */
public abstract class StudyObject {

    public abstract int getClearedQuestionsCount();

    public abstract int getQuestionsCount();

    public abstract String getShortName();

    /**
     * @return a drawable resource id, 0 for none
     */
    public abstract int getImageResID();

    public abstract QKStyle getQkStyle();

    public boolean hasImage() {
        // An id of 0, meaning no image, gives false; any other id gives true.
        return getImageResID() != 0;
    }
}
