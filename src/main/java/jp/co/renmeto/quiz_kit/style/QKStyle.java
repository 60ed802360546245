/*
 * Abstract description of the app's look that each concrete style fills in. It maps a challenge
 * attribute string to a builder class name, gives the layout ids of house-ad cells, and supplies
 * the renderers for the special rows of the challenge and drill lists. The two public fields are
 * defaults that plain cells use and that a style may reassign.
 */
package jp.co.renmeto.quiz_kit.style;

import android.graphics.Color;

import jp.co.renmeto.quiz_kit.feature.ResIdProvider;
import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.view_model.QKViewModelCellRenderer;

/**
 * The app's look: cell colours, sounds and the renderers of its special cells.
 */
public abstract class QKStyle {

    /**
     * Plain cells draw their text in this colour; black unless a style changes it.
     */
    public int textColor = Color.BLACK;

    public int cellBackgroundResID = android.R.color.white;

    /**
     * @return the raw sound resource ids loaded when the app starts
     */
    public abstract int[] requiredSoundResIDs();

    public abstract String getChallengeBuilderClass(String attributeString);

    public abstract int drillHouseAdQuizCategoryLayoutResID();

    public abstract int drillHouseAdSubjectLayoutResID();

    public abstract QKViewModelCellRenderer<StudyObject> challengeListDeveloperMoreAppsCellRenderer();

    public abstract QKViewModelCellRenderer<StudyObject> challengeListHTMLStudyContentCellRenderer();

    public abstract QKViewModelCellRenderer<StudyObject> htmlMenuContentCellRenderer(ResIdProvider resIdProvider);

    public abstract QKViewModelCellRenderer<Quiz> drillChallengeListDeveloperMoreAppsCellRenderer();

    public abstract QKViewModelCellRenderer<Quiz> drillChallengeListHTMLStudyContentCellRenderer();
}
