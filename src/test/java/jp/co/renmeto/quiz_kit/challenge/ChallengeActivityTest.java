/*
 * Drives ChallengeActivity under Robolectric for two quizzes of the bundled content: one with an
 * instruction, pinyin, an image and sounds, and one with none of these. The helpers build the
 * activity from an intent that carries the quiz index, then read back its views. They return the
 * HTML last loaded into the question description's WebView, the choice buttons, the header's sound
 * button and the index text. The tests cover the instruction dialog, the ruby toggles, the header,
 * the answer colours and the timed move to the next question, which happens only once the main
 * looper is advanced.
 */
package jp.co.renmeto.quiz_kit.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import jp.co.renmeto.quiz_kit.AppEnvironment;
import jp.co.renmeto.quiz_kit.R;
import jp.co.renmeto.quiz_kit.challenge.html.InstructionDialog;
import jp.co.renmeto.quiz_kit.challenge.html_mc.RubyHtmlMcQuestionView;

@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {

    /** The content's quiz with an instruction, pinyin, an image and sounds. */
    private static final int PINYIN_QUIZ = 0;
    /** The content's quiz without any of those. */
    private static final int KANA_QUIZ = 1;

    /**
     * Returns an unstarted controller, so a test can change the activity before setup runs its
     * lifecycle.
     */
    private static ActivityController<ChallengeActivity> build(int quizIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class)
                .putExtra(ChallengeActivity.EXTRA_QUIZ_INDEX, quizIndex);
        return Robolectric.buildActivity(ChallengeActivity.class, intent);
    }

    private static ChallengeActivity start(int quizIndex) {
        // setup takes the activity through create, start and resume, so the first question is
        // already on screen.
        return build(quizIndex).setup().get();
    }

    private static String descriptionPage(ChallengeActivity activity) {
        ViewGroup description = activity.findViewById(R.id.qk_challenge_question_description);
        // The description holds a container whose first child is the WebView. The test reads the
        // HTML last passed to loadDataWithBaseURL, not a rendered page.
        WebView webView = (WebView) ((ViewGroup) description.getChildAt(0)).getChildAt(0);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static Button choice(ChallengeActivity activity, int index) {
        return (Button) ((ViewGroup) activity.findViewById(R.id.qk_challenge_choice_buttons)).getChildAt(index);
    }

    private static PlaySoundImageButton playSoundButton(ChallengeActivity activity) {
        // The sound button has no id of its own, so it is found among the children of the header
        // that holds the index text.
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.qk_challenge_question_index).getParent();
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof PlaySoundImageButton) {
                return (PlaySoundImageButton) header.getChildAt(i);
            }
        }
        // Null when the header holds no PlaySoundImageButton.
        return null;
    }

    private static String indexText(ChallengeActivity activity) {
        return ((TextView) activity.findViewById(R.id.qk_challenge_question_index)).getText().toString();
    }

    private static int backgroundResId(View view) {
        // Works only for drawables inflated from a resource, since the shadow records the id they
        // were created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int backgroundColor(View view) {
        // The cast requires the background to be a plain ColorDrawable, as the choice buttons'
        // backgrounds are.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void waitForNextQuestion() {
        // Advances the main looper clock by one second so delayed posts run, such as the move to
        // the next question after an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void instructionDialogShowsTheQuizInstructionUntilStart() {
        start(PINYIN_QUIZ);

        // The dialog opens during setup, so the latest shown dialog is the instruction dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("中国語の単語", shadowOf(dialog).getTitle().toString());
        WebView webView = dialog.findViewById(R.id.qk_challenge_html_instruction_web_view);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("正しい答えを選んでください。"));
        // The instruction page must embed the shared head contents from the app's HTML config.
        assertTrue(page.contains(AppEnvironment.getInstance().getHtmlConfig().getCommonHeadContents()));
        // Relative references in the page resolve against the app's drawable resources.
        assertEquals("file:///android_res/drawable/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);

        Button startButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("スタート", startButton.getText().toString());
        startButton.performClick();
        // Idling lets the dismissal that the click triggers run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noInstructionDialogWithoutInstructionOrWhenDisabled() {
        // The kana quiz has no instruction, so no dialog is shown.
        start(KANA_QUIZ);
        assertNull(ShadowDialog.getLatestDialog());

        // Building without setup lets the instruction handler be disabled before the activity is
        // created; after setup the dialog would already be up.
        ActivityController<ChallengeActivity> controller = build(PINYIN_QUIZ);
        ((InstructionDialog) controller.get().getInstructionHandler()).setEnabled(false);
        controller.setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rubyButtonsToggleRubyAndHideWhileAnswered() {
        ChallengeActivity activity = start(PINYIN_QUIZ);
        RubyHtmlMcQuestionView questionView = activity.getQuestionView();
        Button kana = questionView.getKanaButton();
        Button pinyin = questionView.getPinyinButton();
        assertEquals("カナ", kana.getText().toString());
        assertEquals("ピンイン", pinyin.getText().toString());
        // The kana button sits at the bottom left of its relative layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) kana.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        // Both readings start visible: the page carries the kana ruby text and no hiding rule.
        assertTrue(descriptionPage(activity).contains("<rt>がくせい</rt>"));
        assertFalse(descriptionPage(activity).contains("visibility: hidden"));
        // The thin background marks a reading that is shown and the thick menu background marks
        // one that is hidden, as the clicks below confirm.
        assertEquals(R.drawable.qk_theme_thin_round_background, backgroundResId(kana));
        assertEquals("学生", choice(activity, 0).getText().toString());
        assertEquals("医生", choice(activity, 3).getText().toString());

        // Each button toggles only its own reading: kana hides, pinyin hides, then a second kana
        // click restores kana while pinyin stays hidden.
        kana.performClick();
        assertTrue(descriptionPage(activity).contains("ruby.kana rt { visibility: hidden; }"));
        assertEquals(R.drawable.qk_theme_thick_menu_round_background, backgroundResId(kana));
        pinyin.performClick();
        assertTrue(descriptionPage(activity).contains("ruby.pinyin rt { visibility: hidden; }"));
        assertEquals(R.drawable.qk_theme_thick_menu_round_background, backgroundResId(pinyin));
        kana.performClick();
        assertFalse(descriptionPage(activity).contains("ruby.kana rt { visibility: hidden; }"));
        assertEquals(R.drawable.qk_theme_thin_round_background, backgroundResId(kana));

        // Answering hides both ruby buttons until the next question appears.
        choice(activity, 0).performClick();
        assertEquals(View.INVISIBLE, kana.getVisibility());
        assertEquals(View.INVISIBLE, pinyin.getVisibility());

        // After the delay the buttons come back, the index moves from 1 / 3 to 2 / 3, and the page
        // shows the second question's pinyin.
        waitForNextQuestion();
        assertEquals(View.VISIBLE, kana.getVisibility());
        assertEquals(View.VISIBLE, pinyin.getVisibility());
        assertEquals("2 / 3", indexText(activity));
        assertTrue(descriptionPage(activity).contains("péngyou"));
    }

    @Test
    public void kanaOnlyQuizHasNoPinyinButton() {
        RubyHtmlMcQuestionView questionView = start(KANA_QUIZ).getQuestionView();
        assertNotNull(questionView.getKanaButton());
        // A quiz without pinyin gets no pinyin button, so the getter returns null.
        assertNull(questionView.getPinyinButton());
    }

    @Test
    public void headerShowsIndexAndPlaysQuestionSoundWithoutResultEffect() {
        ChallengeActivity activity = start(PINYIN_QUIZ);
        assertEquals("1 / 3", indexText(activity));
        PlaySoundImageButton button = playSoundButton(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        // The sound button is pinned to the top right of the header.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qk_challenge_question_icon).getVisibility());

        // The click plays the question's own sound through the shared SoundPool.
        button.performClick();
        android.media.SoundPool soundPool = AppEnvironment.getInstance().getSoundPool();
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.qk_sample_sound));

        // It takes two answers with a wait between them to reach and answer the second question,
        // and neither answer plays the right or wrong effect sound.
        choice(activity, 0).performClick();
        waitForNextQuestion();
        choice(activity, 0).performClick();
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.qk_challenge_question_answer_maru));
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.qk_challenge_question_answer_batsu));
        // The second question has no sound.
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void kanaQuizHeaderHasNoIcon() {
        // The kana quiz has no image, so the icon is removed from the layout rather than only
        // hidden.
        assertEquals(View.GONE, start(KANA_QUIZ).findViewById(R.id.qk_challenge_question_icon).getVisibility());
    }

    @Test
    public void wrongAnswerMarksBothChoicesAndTheLastAnswerFinishes() {
        ChallengeActivity activity = start(KANA_QUIZ);
        // The right choice is 1.
        choice(activity, 2).performClick();
        // A wrong pick turns its own button the wrong colour and the right choice the right
        // colour. It leaves the other choices plain and disables all four.
        assertEquals(activity.getColor(R.color.qk_challenge_choice_wrong_background), backgroundColor(choice(activity, 2)));
        assertEquals(activity.getColor(R.color.qk_challenge_choice_right_background), backgroundColor(choice(activity, 1)));
        assertEquals(activity.getColor(R.color.qk_challenge_choice_background), backgroundColor(choice(activity, 0)));
        for (int i = 0; i < 4; i++) {
            assertFalse(choice(activity, i).isEnabled());
        }
        // A wrong answer does not count as cleared.
        assertEquals(0, activity.getChallenge().getQuiz().getClearedQuestionsCount());

        waitForNextQuestion();
        // The next question re-enables every choice and resets its colour.
        assertTrue(choice(activity, 2).isEnabled());
        assertEquals(activity.getColor(R.color.qk_challenge_choice_background), backgroundColor(choice(activity, 2)));
        choice(activity, 0).performClick();
        // The kana quiz has two questions, so this right answer on the last one makes the cleared
        // count 1.
        assertEquals(1, activity.getChallenge().getQuiz().getClearedQuestionsCount());
        assertFalse(activity.isFinishing());
        waitForNextQuestion();
        // The activity finishes only after the post-answer delay, not on the click itself.
        assertTrue(activity.isFinishing());
    }
}
