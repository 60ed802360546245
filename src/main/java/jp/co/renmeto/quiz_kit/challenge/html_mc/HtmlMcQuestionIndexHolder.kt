/*
 * Question header holder for HTML multiple-choice challenges. It shows the question index text and
 * places its play-sound button in the holder's own view. The result effect is switched off at
 * construction, and each updateQuestion refreshes the index after the parent's update.
 */
package jp.co.renmeto.quiz_kit.challenge.html_mc

import android.widget.TextView
import jp.co.renmeto.quiz_kit.AppEnvironment
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.IconQuestionResultEffectViewHolder
import jp.co.renmeto.quiz_kit.challenge.PlaySoundImageButton
import jp.co.renmeto.quiz_kit.model.challenge.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question

class HtmlMcQuestionIndexHolder(
    challengeActivity: ChallengeActivity,
    resId: Int,
    hasIcon: Boolean, hasSound: Boolean, hasEffect: Boolean)
    : IconQuestionResultEffectViewHolder(challengeActivity, resId, hasIcon, hasSound, hasEffect) {

    private val questionIndexView: TextView = view.findViewById(R.id.qk_challenge_question_index)

    init {
        setResultEffectEnabled(false)
    }

    override fun updateQuestion(challengeActivity: ChallengeActivity, challenge: Challenge, question: Question?) {
        super.updateQuestion(challengeActivity, challenge, question)
        // The index string comes from the app type, so its wording depends on the running app
        // rather than on this holder.
        questionIndexView.text = AppEnvironment.getInstance().app.appType.getChallengeQuestionIndexString(
            questionIndexView.context,
            challenge)
    }

    override fun createPlaySoundButton(): PlaySoundImageButton {
        // The button is attached to the view before it is returned, so callers must not add it to
        // another parent.
        return HtmlMcHelper.createPlaySoundButton(view.context).also { button ->
            view.addView(button)
        }
    }

}
