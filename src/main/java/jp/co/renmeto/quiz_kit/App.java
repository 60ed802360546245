/*
 * Holds the app type, the style and the quiz list that AppEnvironment parses from the content
 * file. No setter exists, so the list's order is the quiz index that the study list and
 * ChallengeActivity share.
 */
package jp.co.renmeto.quiz_kit;

import java.util.List;

import jp.co.renmeto.quiz_kit.model.Quiz;
import jp.co.renmeto.quiz_kit.style.DefaultStyle;

/**
 * The app: its type, its style and its quizzes.
 */
public class App {

    private final AppType appType;
    private final DefaultStyle style;
    private final List<Quiz> quizzes;

    public App(AppType appType, DefaultStyle style, List<Quiz> quizzes) {
        this.appType = appType;
        this.style = style;
        this.quizzes = quizzes;
    }

    public AppType getAppType() {
        return appType;
    }

    public DefaultStyle getStyle() {
        return style;
    }

    public List<Quiz> getQuizzes() {
        return quizzes;
    }
}
