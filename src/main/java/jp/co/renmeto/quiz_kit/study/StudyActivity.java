/*
 * Lists every quiz as a row and opens ChallengeActivity for the tapped quiz. Each row is an
 * anonymous StudyObjectViewModel over one quiz, drawn by the style's renderer through
 * CellViewModelAdapter. A shared ClickLocker lets one tap through until the list resumes, and
 * resuming also redraws the rows so they show the progress made.
 */
package jp.co.renmeto.quiz_kit.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.renmeto.quiz_kit.App;
import jp.co.renmeto.quiz_kit.AppEnvironment;
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity;
import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.model.StudyObject;
import jp.co.renmeto.quiz_kit.study.view_model.CellViewModelAdapter;
import jp.co.renmeto.quiz_kit.study.view_model.QKViewModelCellRenderer;
import jp.co.renmeto.quiz_kit.study.view_model.StudyObjectViewModel;
import jp.co.renmeto.quiz_kit.style.DefaultStyle;

/**
 * The study list: one row per quiz; a tap starts that quiz's challenge.
 */
public class StudyActivity extends Activity {

    private final ClickLocker clickLocker = new ClickLocker();
    private CellViewModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = AppEnvironment.getInstance().getApp();
        DefaultStyle style = app.getStyle();

        // Rows follow the App's quiz order, so a row's list position is the quiz index passed to
        // ChallengeActivity.
        List<StudyObjectViewModel> rows = new ArrayList<>();
        for (Quiz quiz : app.getQuizzes()) {
            // All rows share one ClickLocker.
            rows.add(new StudyObjectViewModel(clickLocker) {
                @Override
                public QKViewModelCellRenderer<StudyObject> getCellRenderer() {
                    // The adapter reuses a row only for the same renderer instance, so reuse
                    // depends on this returning one instance each time.
                    return style.getStudyObjectCellRenderer();
                }

                @Override
                public StudyObject getModel() {
                    return quiz;
                }

                @Override
                public void onFragmentAttached(Fragment fragment) {
                }
            });
        }
        adapter = new CellViewModelAdapter(rows);

        ListView listView = new ListView(this);
        // Uses the style's first background id; an empty array would throw.
        listView.setBackgroundResource(style.getBackgroundResIDs()[0]);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A double tap starts one challenge, because the second lock() returns false until
            // onResume unlocks it.
            if (clickLocker.lock()) {
                startActivity(new Intent(this, ChallengeActivity.class)
                        .putExtra(ChallengeActivity.EXTRA_QUIZ_INDEX, position));
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the list to taps when the user comes back from a challenge.
        clickLocker.unlock();
        // Rows show the progress made in a challenge.
        adapter.notifyDataSetChanged();
    }
}
