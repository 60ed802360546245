/*
 * Abstract base for study list cells whose model is a StudyObject; it only hands the ClickLocker
 * to CellViewModel.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.ClickLocker;

/**
 * A study list cell of a study object.
 */
public abstract class StudyObjectViewModel extends CellViewModel<StudyObject> {

    public StudyObjectViewModel(ClickLocker clickLocker) {
        super(clickLocker);
    }
}
