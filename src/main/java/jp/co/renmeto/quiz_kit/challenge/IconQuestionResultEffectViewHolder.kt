/*
 * Drives a question header: it shows or hides the quiz's icon, and adds a play-sound button when
 * asked. It hands that button each new question's sound and plays a result sound per answer. The
 * layout resource is inflated here, and the caller adds view to the screen.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import jp.co.renmeto.quiz_kit.AppEnvironment
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.model.challenge.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * A question header with the quiz's icon, a button that plays the question's sound, and a sound
 * for each answer's result.
 */
open class IconQuestionResultEffectViewHolder(
    challengeActivity: ChallengeActivity,
    resId: Int,
    hasIcon: Boolean, hasSound: Boolean, hasEffect: Boolean) {

    /**
     * Inflated without a parent, so the root's own layout params are dropped until a caller adds
     * it.
     */
    val view = challengeActivity.layoutInflater.inflate(resId, null) as ViewGroup

    /**
     * Starts from hasEffect; setResultEffectEnabled can switch it at any time.
     */
    private var resultEffectEnabled = hasEffect

    /**
     * createPlaySoundButton is open and runs during construction, so an override runs before the
     * subclass's own properties are set and must not use them.
     */
    @Suppress("LeakingThis")
    private val playSoundButton: PlaySoundImageButton? = if (hasSound) createPlaySoundButton() else null

    init {
        val iconView: ImageView = view.findViewById(R.id.qk_challenge_question_icon)
        if (hasIcon) {
            iconView.setImageResource(challengeActivity.challenge.quiz.imageResID)
        } else {
            // GONE, so the missing icon takes no space in the header.
            iconView.visibility = View.GONE
        }
    }

    open fun createPlaySoundButton(): PlaySoundImageButton =
        PlaySoundImageButton(view.context).also { view.addView(it) }

    fun setResultEffectEnabled(enabled: Boolean) {
        resultEffectEnabled = enabled
    }

    /**
     * Hands the play-sound button the question's sound, and hides it when there is none.
     */
    open fun updateQuestion(challengeActivity: ChallengeActivity, challenge: Challenge, question: Question?) {
        playSoundButton?.let { button ->
            button.soundResID = question?.soundResID ?: 0
            // INVISIBLE rather than GONE keeps the button's space, so the header does not shift
            // from question to question.
            button.visibility = if (button.soundResID != 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Plays the maru sound for a right answer and the batsu sound for a wrong one, while enabled.
     */
    fun showResultEffect(userChoice: UserChoice) {
        if (resultEffectEnabled) {
            // playSound only plays ids loaded in AppEnvironment, so these two raw sounds are heard
            // only if the style's requiredSoundResIDs includes them.
            AppEnvironment.getInstance().playSound(
                if (userChoice.isRight) {
                    R.raw.qk_challenge_question_answer_maru
                } else {
                    R.raw.qk_challenge_question_answer_batsu
                })
        }
    }
}
