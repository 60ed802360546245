/*
 * Checks FlatStyle's concrete choices. Every special list cell renderer draws its text in the
 * special cell colour on the flat special background, with its image set as the image view's
 * background. Challenge attribute strings map to builder class names, and the house-ad layouts and
 * the background list are as expected. Rows are rendered through CellViewModelAdapter using the
 * model-less stub cells from CellViewModelAdapterTest.
 */
package jp.co.renmeto.quiz_kit.style;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.study.view_model.CellViewModelAdapter;
import jp.co.renmeto.quiz_kit.study.view_model.CellViewModelAdapterTest;
import jp.co.renmeto.quiz_kit.study.view_model.QKViewModelCellRenderer;

@RunWith(RobolectricTestRunner.class)
public class FlatStyleTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FlatStyle style = new FlatStyle();

    private <T> View render(QKViewModelCellRenderer<T> renderer) {
        ListView listView = new ListView(context);
        // A one-row adapter over a stub cell with no model, so each renderer must draw from
        // resources alone.
        CellViewModelAdapter adapter = new CellViewModelAdapter(Collections.singletonList(CellViewModelAdapterTest.cell(renderer)));
        listView.setAdapter(adapter);
        return adapter.getView(0, null, listView);
    }

    private void assertSpecialCell(View row, String text, int imageResId) {
        TextView name = row.findViewById(R.id.qk_study_object_cell_name);
        assertEquals(text, name.getText().toString());
        assertEquals(context.getColor(R.color.qk_challenge_list_special_cell_text_color), name.getCurrentTextColor());
        assertEquals(R.drawable.qk_flat_special_cell_background,
                shadowOf(row.findViewById(R.id.qk_study_object_cell).getBackground()).getCreatedFromResId());
        // The image is checked as the image view's background, not its drawable.
        assertEquals(imageResId,
                shadowOf(row.findViewById(R.id.qk_study_object_cell_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void specialCellsShowTheirTextOnTheFlatBackground() {
        assertSpecialCell(render(style.challengeListDeveloperMoreAppsCellRenderer()),
                "その他のアプリ", R.drawable.qk_challenge_list_developer_more_apps);
        assertSpecialCell(render(style.challengeListHTMLStudyContentCellRenderer()),
                "学習コンテンツ", R.drawable.qk_challenge_list_html_study_content);
        // The menu renderer takes its text from the given provider.
        assertSpecialCell(render(style.htmlMenuContentCellRenderer(() -> "ことわざ")),
                "ことわざ", R.drawable.qk_challenge_list_html_study_content);
        assertSpecialCell(render(style.drillChallengeListDeveloperMoreAppsCellRenderer()),
                "その他のアプリ", R.drawable.qk_challenge_list_developer_more_apps);
        assertSpecialCell(render(style.drillChallengeListHTMLStudyContentCellRenderer()),
                "学習コンテンツ", R.drawable.qk_challenge_list_html_study_content);
    }

    @Test
    public void builderClassMapsKanjiYomiAlone() {
        // Only the exact string KanjiYomi is renamed; longer or shorter strings come back
        // unchanged.
        assertEquals("ButtonKanjiYomi", style.getChallengeBuilderClass("KanjiYomi"));
        assertEquals("KanjiYomiTest", style.getChallengeBuilderClass("KanjiYomiTest"));
        assertEquals("Yomi", style.getChallengeBuilderClass("Yomi"));
    }

    @Test
    public void houseAdLayoutsAndDefaultBackground() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are inflated without a parent and must hold the name and image views that a
        // cell fills.
        for (int layoutResID : new int[]{style.drillHouseAdQuizCategoryLayoutResID(), style.drillHouseAdSubjectLayoutResID()}) {
            View view = inflater.inflate(layoutResID, null);
            assertNotNull(view.findViewById(R.id.qk_study_object_cell_name));
            assertNotNull(view.findViewById(R.id.qk_study_object_cell_image));
        }
        // This style's only background is quiz_1.
        assertArrayEquals(new int[]{R.drawable.quiz_1}, style.getBackgroundResIDs());
    }
}
