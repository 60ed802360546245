/*
 * Builds the texts whose wording depends on the kind of app.
 */
package jp.co.renmeto.quiz_kit;

import android.content.Context;

import jp.co.renmeto.quiz_kit.model.challenge.Challenge;

/**
 * Texts that depend on the kind of app.
 */
public class AppType {

    /**
     * The current question's number and the question count, e.g. "2 / 5".
     */
    public String getChallengeQuestionIndexString(Context context, Challenge challenge) {
        // Position is zero-based, so position 1 of a five-question challenge gives 2 and 5 to the
        // format.
        return context.getString(R.string.qk_challenge_question_index_format,
                challenge.getPosition() + 1, challenge.getQuestions().size());
    }
}
