/*
 * Builds the whole app once from the raw content JSON. setup creates the single instance, which
 * parses the quizzes and their questions into an App. It then loads every sound the style and the
 * questions need into one SoundPool and remembers each sound id under its raw resource id.
 * Everything else reaches the content and playSound through getInstance, so setup must have run
 * first.
 */
package jp.co.renmeto.quiz_kit;

import android.content.Context;
import android.media.SoundPool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.model.challenge.Instruction;
import jp.co.renmeto.quiz_kit.model.question.Question;
import jp.co.renmeto.quiz_kit.style.DefaultStyle;

/**
 * The app's content, style and sounds, set up once when the app starts.
 */
public class AppEnvironment {

    /**
     * Null until setup runs; each call to setup replaces it with a freshly read environment.
     */
    private static AppEnvironment instance;

    private final App app;
    private final HtmlConfig htmlConfig;
    /**
     * With two streams at most, two sounds can play at once, such as a question's sound and a
     * result sound.
     */
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2).build();
    /**
     * The sound id that soundPool gave each loaded raw resource id.
     */
    private final Map<Integer, Integer> soundIDs = new HashMap<>();

    public static AppEnvironment getInstance() {
        return instance;
    }

    /**
     * Reads the content file, then loads the style's sounds and the questions' sounds.
     */
    public static void setup(Context context, DefaultStyle style) {
        instance = new AppEnvironment(context, style);
    }

    private AppEnvironment(Context context, DefaultStyle style) {
        try {
            // The whole file is parsed at once; a missing required key throws JSONException, which
            // ends up as IllegalStateException.
            JSONObject content = new JSONObject(readRawText(context, R.raw.qk_content));
            htmlConfig = new HtmlConfig(content.getString("commonHeadContents"));
            List<Quiz> quizzes = new ArrayList<>();
            JSONArray quizArray = content.getJSONArray("quizzes");
            for (int i = 0; i < quizArray.length(); i++) {
                quizzes.add(readQuiz(context, quizArray.getJSONObject(i), style));
            }
            // The quiz list keeps the JSON array's order, so entry i in the file is the quiz index
            // i that other screens pass around.
            app = new App(new AppType(), style, quizzes);
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable content file", e);
        }

        // Sounds are loaded after the try block because they need app's questions to exist;
        // SoundPool loads them asynchronously, so a sound played right after setup may not be
        // heard yet.
        for (int resID : style.requiredSoundResIDs()) {
            loadSound(context, resID);
        }
        for (Quiz quiz : app.getQuizzes()) {
            for (Question question : quiz.getQuestions()) {
                // A question without a sound, or with a name that matches no raw resource, has id
                // 0 and loads nothing.
                if (question.getSoundResID() != 0) {
                    loadSound(context, question.getSoundResID());
                }
            }
        }
    }

    private static Quiz readQuiz(Context context, JSONObject json, DefaultStyle style) throws JSONException {
        // optJSONObject gives null when the key is absent or is not an object, and that leaves the
        // quiz without an instruction.
        JSONObject instructionJson = json.optJSONObject("instruction");
        Instruction instruction = instructionJson == null ? null
                : new Instruction(instructionJson.getString("name"), instructionJson.getString("text"));

        List<Question> questions = new ArrayList<>();
        JSONArray questionArray = json.getJSONArray("questions");
        for (int i = 0; i < questionArray.length(); i++) {
            JSONObject questionJson = questionArray.getJSONObject(i);
            JSONArray choiceArray = questionJson.getJSONArray("choices");
            List<String> choices = new ArrayList<>();
            for (int c = 0; c < choiceArray.length(); c++) {
                choices.add(choiceArray.getString(c));
            }
            // The answer is taken as a choice index as it stands; nothing here checks it against
            // the number of choices.
            questions.add(new Question(questionJson.getString("description"), choices,
                    questionJson.getInt("answer"), resID(context, questionJson, "sound", "raw")));
        }
        // optBoolean gives false when "pinyin" is absent, and an absent or unknown "image" gives
        // image id 0.
        return new Quiz(json.getString("name"), resID(context, json, "image", "drawable"),
                json.optBoolean("pinyin"), instruction, questions, style);
    }

    /**
     * The id of the resource named under key, or 0 when the key or the resource is missing.
     */
    private static int resID(Context context, JSONObject json, String key, String type) {
        // For example, "sound": "x" with type "raw" looks up a raw resource named x in this app's
        // package; optString gives "" for an absent key, which skips the lookup.
        String name = json.optString(key);
        return name.isEmpty() ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private static String readRawText(Context context, int resID) {
        InputStream in = context.getResources().openRawResource(resID);
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException
            // instead.
            return scanner.useDelimiter("\\A").next();
        }
    }

    private void loadSound(Context context, int resID) {
        // Priority 1 is the value SoundPool's docs suggest. The same resource id loaded twice is
        // replaced in the map by its newer sound id.
        soundIDs.put(resID, soundPool.load(context, resID, 1));
    }

    /**
     * Plays a raw sound that was loaded at the start; any other id plays nothing.
     */
    public void playSound(int resID) {
        Integer soundID = soundIDs.get(resID);
        if (soundID != null) {
            // Plays at full volume on both sides, with priority 0, no loop and normal rate.
            soundPool.play(soundID, 1f, 1f, 0, 0, 1f);
        }
    }

    public App getApp() {
        return app;
    }

    public HtmlConfig getHtmlConfig() {
        return htmlConfig;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }
}
