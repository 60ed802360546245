/*
 * Keeps the screen background resource ids and the study list row renderer given at construction
 * and returns them unchanged, and declares no sounds by default. Concrete subclasses still
 * implement the rest of QKStyle's abstract methods.
 */
package jp.co.renmeto.quiz_kit.style;

import jp.co.renmeto.quiz_kit.study.view_model.StudyObjectCellRenderer;

/**
 * A style with screen backgrounds and the study list's row renderer.
 */
public abstract class DefaultStyle extends QKStyle {

    private final int[] backgroundResIDs;
    private final StudyObjectCellRenderer studyObjectCellRenderer;

    /**
     * @param challengeListCellRenderer the row renderer of a quiz's challenge list, a list this app
     *                                  does not show
     */
    public DefaultStyle(int[] backgroundResIDs,
                        StudyObjectCellRenderer studyObjectCellRenderer,
                        StudyObjectCellRenderer challengeListCellRenderer) {
        // The array is stored as passed, not copied, so getBackgroundResIDs hands out the caller's
        // own array and later changes to it show through.
        this.backgroundResIDs = backgroundResIDs;
        this.studyObjectCellRenderer = studyObjectCellRenderer;
    }

    public int[] getBackgroundResIDs() {
        return backgroundResIDs;
    }

    public StudyObjectCellRenderer getStudyObjectCellRenderer() {
        return studyObjectCellRenderer;
    }

    /**
     * No sounds unless a style declares them.
     */
    @Override
    public int[] requiredSoundResIDs() {
        // A new zero-length array on each call, so no caller can alter what another receives.
        return new int[0];
    }
}
