/*
 * Flat visual style that feeds the base style a default background and study object renderers on a
 * flat row layout. It also maps one challenge type name to a button variant and serves fixed
 * special cells for the more-apps and HTML study content entries. One base class does all the work
 * for those special cells in createView: it inflates a layout, paints a special background, image
 * and text color, and picks the text. The subclasses' bindView is empty, so such a cell never
 * changes after inflation. Four special renderers are static and shared by every FlatStyle
 * instance; the HTML menu renderer is built per call.
 */
package jp.co.renmeto.quiz_kit.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.renmeto.quiz_kit.feature.ResIdProvider;
import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.view_model.CellViewModel;
import jp.co.renmeto.quiz_kit.study.view_model.QKViewModelCellRenderer;
import jp.co.renmeto.quiz_kit.study.view_model.StudyObjectCellRenderer;
import jp.co.renmeto.quiz_kit.style.flat.R;

/**
* Flat style + image/text menu (Right arrow style)
*/
public class FlatStyle extends DefaultStyle {
    /**
     * These static renderers hold only their construction arguments, so one instance serves every
     * list that uses it.
     */
    public static final FlatStudyObjectCellRenderer studyObjectDeveloperMoreAppsCellRenderer;
    static {
        studyObjectDeveloperMoreAppsCellRenderer = new FlatStudyObjectCellRenderer(
                R.layout.qk_study_object_text_image_with_right_arrow_cell,
                R.string.qk_more_apps_cell_text,
                R.drawable.qk_challenge_list_developer_more_apps);
    }
    /**
     * Quiz-typed counterpart of the renderer above, using the challenge list layout with the same
     * text and image.
     */
    public static final FlatQuizCellRenderer challengeListDeveloperMoreAppsCellRenderer;
    static {
        challengeListDeveloperMoreAppsCellRenderer = new FlatQuizCellRenderer(
                R.layout.qk_challenge_list_text_image_cell_with_right_arrow,
                R.string.qk_more_apps_cell_text,
                R.drawable.qk_challenge_list_developer_more_apps);
    }

    public static final FlatStudyObjectCellRenderer studyObjectHTMLStudyContentCellRenderer;
    static {
        studyObjectHTMLStudyContentCellRenderer = new FlatStudyObjectCellRenderer(
                R.layout.qk_study_object_text_image_with_right_arrow_cell,
                R.string.qk_html_study_content_name,
                R.drawable.qk_challenge_list_html_study_content);
    }

    public static final FlatQuizCellRenderer challengeHTMLStudyContentCellRenderer;
    static {
        challengeHTMLStudyContentCellRenderer = new FlatQuizCellRenderer(
                R.layout.qk_challenge_list_text_image_cell_with_right_arrow,
                R.string.qk_html_study_content_name,
                R.drawable.qk_challenge_list_html_study_content);
    }

    /**
     * Constructor
     */
    public FlatStyle(){
        // The default background list holds a single image.
        this(new int[]{R.drawable.quiz_1});
    }

    public FlatStyle(int [] backgroundResIDs){
        // Both cell renderer arguments use the same flat row layout.
        super(backgroundResIDs,
                new StudyObjectCellRenderer(R.layout.qk_flat_study_object_row),
                new StudyObjectCellRenderer(R.layout.qk_flat_study_object_row));
    }

    @Override
    public String getChallengeBuilderClass(String attributeString) {

        // Only "KanjiYomi" is remapped, to "ButtonKanjiYomi"; any other attribute string is
        // returned as given.
        if(attributeString.equals("KanjiYomi")){
            return "ButtonKanjiYomi";
        }

        return attributeString;
    }

    @Override
    public int drillHouseAdQuizCategoryLayoutResID() {
        // Both ad cell kinds share one image-and-text cell layout.
        return R.layout.qk_style_image_text_study_object_cell;
    }

    @Override
    public int drillHouseAdSubjectLayoutResID() {
        return R.layout.qk_style_image_text_study_object_cell;
    }

    @Override
    public QKViewModelCellRenderer<StudyObject> challengeListDeveloperMoreAppsCellRenderer() {
        return studyObjectDeveloperMoreAppsCellRenderer;
    }

    @Override
    public QKViewModelCellRenderer<StudyObject> challengeListHTMLStudyContentCellRenderer() {
        return studyObjectHTMLStudyContentCellRenderer;
    }

    @Override
    public QKViewModelCellRenderer<StudyObject> htmlMenuContentCellRenderer(ResIdProvider resIdProvider) {
        // Unlike the shared static renderers, this one is built on each call because its text
        // comes from the provider's name string.
        return new FlatStudyObjectCellRenderer(
                R.layout.qk_study_object_text_image_with_right_arrow_cell,
                resIdProvider.getName(),
                R.drawable.qk_challenge_list_html_study_content);
    }

    @Override
    public QKViewModelCellRenderer<Quiz> drillChallengeListDeveloperMoreAppsCellRenderer() {
        return challengeListDeveloperMoreAppsCellRenderer;
    }

    @Override
    public QKViewModelCellRenderer<Quiz> drillChallengeListHTMLStudyContentCellRenderer() {
        return challengeHTMLStudyContentCellRenderer;
    }

    /**
     * Holds a cell's fixed layout, text and image. It is not a renderer itself; each subclass adds
     * the interface and its own empty bindView.
     */
    private static abstract class FlatCellRendererBase{

        private int layoutResId;
        private int textResId;
        private int imageResId;
        private String text;

        public FlatCellRendererBase(int layoutResId,
                                    int textResId,
                                    int imageResId){

            this.layoutResId = layoutResId;
            this.textResId = textResId;
            this.imageResId = imageResId;
            text = "";
        }

        /**
         * String variant: textResId is forced to 0 so that createView falls back to the string.
         */
        public FlatCellRendererBase(int layoutResId,
                                    String text,
                                    int imageResId){

            this.layoutResId = layoutResId;
            this.textResId = 0;
            this.text = text;
            this.imageResId = imageResId;
        }

        public View createView(ViewGroup parent, LayoutInflater inflater) {

            View view = inflater.inflate(layoutResId, parent, false);

            // All three IDs must exist in the layout, because the lookups are used with no null
            // check.
            View cellView = view.findViewById(R.id.qk_study_object_cell);
            TextView nameView = view.findViewById(R.id.qk_study_object_cell_name);
            ImageView imageView = view.findViewById(R.id.qk_study_object_cell_image);

            cellView.setBackgroundResource(R.drawable.qk_flat_special_cell_background);
            // The image is applied as the view's background, not as its image content.
            imageView.setBackgroundResource(imageResId);
            nameView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.qk_challenge_list_special_cell_text_color));

            // A nonzero resource ID wins; the int constructor leaves the text empty, and the
            // String constructor sets the ID to 0.
            if(textResId != 0) {
                nameView.setText(textResId);
            }
            else{
                nameView.setText(text);
            }

            return view;
        }
    }

    private static final class FlatStudyObjectCellRenderer extends FlatCellRendererBase
            implements QKViewModelCellRenderer<StudyObject>{

        public FlatStudyObjectCellRenderer(int layoutResId,
                                           int textResId,
                                           int imageResId){
            super(layoutResId, textResId, imageResId);
        }

        public FlatStudyObjectCellRenderer(int layoutResId,
                                           String text,
                                           int imageResId){
            super(layoutResId, text, imageResId);
        }

        /**
         * Empty because the cell's content was fixed in createView.
         */
        @Override
        public void bindView(View view, CellViewModel<StudyObject> vm, int position) {
        }
    }

    private static final class FlatQuizCellRenderer extends FlatCellRendererBase
            implements QKViewModelCellRenderer<Quiz>{

        public FlatQuizCellRenderer(int layoutResId,
                                           int textResId,
                                           int imageResId){
            super(layoutResId, textResId, imageResId);
        }

        /**
         * Empty for the same reason: nothing from the Quiz model is shown.
         */
        @Override
        public void bindView(View view, CellViewModel<Quiz> vm, int position) {
        }
    }
}
