/*
 * Drives StudyActivity, the list of quizzes, under Robolectric. Each row shows a quiz's name,
 * image and cleared count, with a red and grey bar weighted by progress. Tapping a row starts
 * ChallengeActivity with that quiz's index, and the ClickLocker blocks a second start until the
 * list resumes. A last test checks that every sound the style declares is loaded when the app
 * starts.
 */
package jp.co.renmeto.quiz_kit.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.co.renmeto.quiz_kit.AppEnvironment;
import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity;
import jp.co.renmeto.quiz_kit.style.FlatManualStyle;
import jp.co.renmeto.quiz_kit.style.QKStyle;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    private static ListView list(StudyActivity activity) {
        // The list is taken to be the first child of the content frame.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(StudyActivity activity, int position) {
        ListView list = list(activity);
        // A null convertView makes the adapter inflate a new row that is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static float weight(View row, int id) {
        return ((LinearLayout.LayoutParams) row.findViewById(id).getLayoutParams()).weight;
    }

    private static void tap(StudyActivity activity, int position) {
        ListView list = list(activity);
        // performItemClick calls the item click listener directly with the row, position and id;
        // no touch is simulated.
        list.performItemClick(row(activity, position), position, position);
    }

    @Test
    public void studyListShowsQuizzesAndTheirProgressAfterAChallenge() {
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class).setup();
        StudyActivity activity = controller.get();
        assertEquals(R.drawable.quiz_1, shadowOf(list(activity).getBackground()).getCreatedFromResId());
        // Two quizzes: the first has three questions and an image, the second has two questions
        // and no image.
        assertEquals(2, list(activity).getAdapter().getCount());

        View row = row(activity, 0);
        QKStyle style = AppEnvironment.getInstance().getApp().getStyle();
        TextView name = row.findViewById(R.id.qk_study_object_cell_name);
        assertEquals("中国語の単語", name.getText().toString());
        assertEquals(style.textColor, name.getCurrentTextColor());
        assertEquals(style.cellBackgroundResID,
                shadowOf(row.findViewById(R.id.qk_study_object_cell).getBackground()).getCreatedFromResId());
        assertEquals("0 / 3", text(row, R.id.qk_study_object_cell_status));
        // The bar weights split the row into cleared and remaining: 0 of 3 cleared gives red 0 and
        // grey 1.
        assertEquals(0f, weight(row, R.id.qk_study_object_cell_bar_red), 0f);
        assertEquals(1f, weight(row, R.id.qk_study_object_cell_bar_grey), 0f);
        assertEquals(R.drawable.quiz_1,
                shadowOf(((ImageView) row.findViewById(R.id.qk_study_object_cell_image)).getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) row(activity, 1).findViewById(R.id.qk_study_object_cell_image)).getDrawable());
        assertEquals("0 / 2", text(row(activity, 1), R.id.qk_study_object_cell_status));

        // The tap only records the start intent. The test then runs ChallengeActivity itself from
        // that intent, stopping the list first as a real screen switch would.
        tap(activity, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop();
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class, intent).setup().get();
        ((ViewGroup) challenge.findViewById(R.id.qk_challenge_choice_buttons)).getChildAt(0).performClick();
        // Restarting and resuming the list, then idling, lets it refresh after the one right
        // answer.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the row already attached to the list, so the check covers the list's own refreshed
        // view.
        View child = list(activity).getChildAt(0);
        assertEquals("1 / 3", text(child, R.id.qk_study_object_cell_status));
        // One of three cleared gives red 1/3 and grey 2/3, compared within 1e-6 for float
        // rounding.
        assertEquals(1f / 3f, weight(child, R.id.qk_study_object_cell_bar_red), 1e-6f);
        assertEquals(2f / 3f, weight(child, R.id.qk_study_object_cell_bar_grey), 1e-6f);
    }

    @Test
    public void secondTapOpensNothingWhileAChallengeOpens() {
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class).setup();
        StudyActivity activity = controller.get();
        // The first tap locks clicks, so the second tap starts nothing and only quiz 1 is
        // launched.
        tap(activity, 1);
        tap(activity, 0);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(ChallengeActivity.EXTRA_QUIZ_INDEX, -1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pausing and resuming releases the lock, so a later tap starts quiz 0.
        controller.pause().resume();
        tap(activity, 0);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra(ChallengeActivity.EXTRA_QUIZ_INDEX, -1));
    }

    @Test
    public void appStartLoadsTheStyleSounds() {
        SoundPool soundPool = AppEnvironment.getInstance().getSoundPool();
        // FlatManualStyle declares 21 sounds, and each must register as played on the shared
        // SoundPool without the test loading any of them.
        int[] soundResIDs = new FlatManualStyle().requiredSoundResIDs();
        assertEquals(21, soundResIDs.length);
        for (int resID : soundResIDs) {
            AppEnvironment.getInstance().playSound(resID);
            assertTrue(shadowOf(soundPool).wasResourcePlayed(resID));
        }
    }
}
