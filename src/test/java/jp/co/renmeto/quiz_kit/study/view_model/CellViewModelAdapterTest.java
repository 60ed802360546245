/*
 * Checks how CellViewModelAdapter turns cell view models into list rows. Each model's renderer
 * inflates and fills its row, and a recycled row goes back only to the renderer that created it.
 * The helpers build adapters over the given models on one shared ListView, and stub cells that
 * have a fixed renderer and no model. Other helpers read texts, text colours and resource ids from
 * the rows produced.
 */
package jp.co.renmeto.quiz_kit.study.view_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import jp.co.renmeto.quiz_kit.AppEnvironment;
import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.component.challenge.survival.activity.SurvivalRankingViewModel;
import jp.co.renmeto.quiz_kit.component.challenge.survival.model.SurvivalRanking;
import jp.co.renmeto.quiz_kit.model.QuizCategoryParam;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.ClickLocker;
import jp.co.renmeto.quiz_kit.style.QKStyle;

@RunWith(RobolectricTestRunner.class)
public class CellViewModelAdapterTest {

    /**
     * One locker shared by the cells built in this class; stub cells from cell() get their own.
     */
    private final ClickLocker clickLocker = new ClickLocker();
    /**
     * The running app's style, whose text colour and cell background the rendered rows must use.
     */
    private final QKStyle style = AppEnvironment.getInstance().getApp().getStyle();
    private final ListView listView = new ListView(RuntimeEnvironment.getApplication());

    private CellViewModelAdapter adapter(CellViewModel<?>... viewModels) {
        List<CellViewModel<?>> rows = Arrays.asList(viewModels);
        CellViewModelAdapter adapter = new CellViewModelAdapter(rows);
        // Attaching the adapter gives getView a real parent list.
        listView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Public so other tests can render any single renderer. getModel returns null, so only
     * renderers that draw fixed content can be exercised this way.
     */
    public static <T> CellViewModel<T> cell(QKViewModelCellRenderer<T> renderer) {
        return new CellViewModel<T>(new ClickLocker()) {
            @Override
            public QKViewModelCellRenderer<T> getCellRenderer() {
                return renderer;
            }

            @Override
            public T getModel() {
                return null;
            }

            @Override
            public void onFragmentAttached(Fragment fragment) {
            }
        };
    }

    private CellViewModel<StudyObject> textImageCell() {
        // A renderer that needs no model: its layout, text and image all come from resource ids.
        return cell(new TextImageObjectCellRenderer(R.layout.qk_study_object_text_image_with_right_arrow_cell,
                R.string.qk_more_apps_cell_text, R.drawable.qk_challenge_list_developer_more_apps));
    }

    private SurvivalRankingViewModel rankingCell(String name, int point) {
        // Ranking cells share this class's locker and the app style.
        return new SurvivalRankingViewModel(new SurvivalRanking(name, point), clickLocker, style);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int textColor(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static int cellBackground(View row) {
        return shadowOf(row.findViewById(R.id.qk_study_object_cell).getBackground()).getCreatedFromResId();
    }

    private static int image(View row) {
        // Reads the image view's source drawable, whereas FlatStyleTest reads the image view's
        // background.
        return shadowOf(((ImageView) row.findViewById(R.id.qk_study_object_cell_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void textImageCellShowsItsFixedTextAndImage() {
        View row = adapter(textImageCell()).getView(0, null, listView);
        assertEquals("その他のアプリ", text(row, R.id.qk_study_object_cell_name));
        assertEquals(R.drawable.qk_challenge_list_developer_more_apps, image(row));
    }

    @Test
    public void quizCategoryParamCellShowsScoreAndTitle() {
        StudyObject quiz = AppEnvironment.getInstance().getApp().getQuizzes().get(0);
        // The param supplies the name, score label and value, title label and value, and image.
        // String ids are resolved to text, while the two plain strings are shown as given.
        QuizCategoryParam param = new QuizCategoryParam(quiz, R.string.qk_html_study_content_name,
                R.string.qk_start, "120", R.string.qk_more_apps_cell_text, "名人",
                R.drawable.qk_challenge_list_html_study_content);
        // Anonymous subclass only to fill in onFragmentAttached, which this test never reaches.
        View row = adapter(new QuizCategoryParamViewModel(param, clickLocker) {
            @Override
            public void onFragmentAttached(Fragment fragment) {
            }
        }).getView(0, null, listView);

        assertEquals("学習コンテンツ", text(row, R.id.qk_study_object_cell_name));
        assertEquals("スタート", text(row, R.id.qk_study_study_quiz_category_param_score_name));
        assertEquals("120", text(row, R.id.qk_study_study_quiz_category_param_score_value));
        assertEquals("その他のアプリ", text(row, R.id.qk_study_study_quiz_category_param_title_name));
        assertEquals("名人", text(row, R.id.qk_study_study_quiz_category_param_title_value));
        assertEquals(R.drawable.qk_challenge_list_html_study_content, image(row));
        assertEquals(style.textColor, textColor(row, R.id.qk_study_study_quiz_category_param_title_value));
        assertEquals(style.cellBackgroundResID, cellBackground(row));
    }

    @Test
    public void survivalRankingRowsAreNumberedFromOne() {
        CellViewModelAdapter adapter = adapter(rankingCell("たろう", 300), rankingCell("はなこ", 250));
        View first = adapter.getView(0, null, listView);
        View second = adapter.getView(1, null, listView);
        // Numbering follows list order starting at one: positions 0 and 1 read 1. and 2.
        assertEquals("1.", text(first, R.id.qk_study_object_cell_index));
        assertEquals("2.", text(second, R.id.qk_study_object_cell_index));
        // The ranking's name fills the title value field and its point fills the score value
        // field.
        assertEquals("はなこ", text(second, R.id.qk_study_study_quiz_category_param_title_value));
        assertEquals("250", text(second, R.id.qk_study_study_quiz_category_param_score_value));
        assertEquals(style.textColor, textColor(second, R.id.qk_study_object_cell_index));
        assertEquals(style.cellBackgroundResID, cellBackground(second));
    }

    @Test
    public void recycledRowIsReusedOnlyByTheRendererThatMadeIt() {
        // Four rows: a text image cell, the style's more-apps cell, an HTML menu cell named by a
        // lambda, and the same more-apps cell again.
        CellViewModel<StudyObject> moreAppsCell = cell(style.challengeListDeveloperMoreAppsCellRenderer());
        CellViewModelAdapter adapter = adapter(textImageCell(), moreAppsCell,
                cell(style.htmlMenuContentCellRenderer(() -> "文法メニュー")), moreAppsCell);
        View textImageRow = adapter.getView(0, null, listView);

        // A row made by a different renderer is not reused even when offered as convertView; a new
        // row is inflated.
        View moreAppsRow = adapter.getView(1, textImageRow, listView);
        assertNotSame(textImageRow, moreAppsRow);
        assertEquals("その他のアプリ", text(moreAppsRow, R.id.qk_study_object_cell_name));

        View menuRow = adapter.getView(2, moreAppsRow, listView);
        assertNotSame(moreAppsRow, menuRow);
        assertEquals("文法メニュー", text(menuRow, R.id.qk_study_object_cell_name));

        // A row offered back to the renderer that made it is reused as the same object.
        assertSame(moreAppsRow, adapter.getView(3, moreAppsRow, listView));
    }
}
