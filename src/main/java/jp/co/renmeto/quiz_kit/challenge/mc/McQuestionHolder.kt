/*
 * Lays out one multiple-choice question from a layout that holds a description view and a button
 * container. addButtons creates choiceCount buttons once, and showQuestion refills and re-enables
 * them for each question. onAnswered locks them and colours the result. Taps go back to
 * ChallengeActivity.onChoiceSelected with the button's index.
 */
package jp.co.renmeto.quiz_kit.challenge.mc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.html.RubyHTMLQuestionDescriptionView
import jp.co.renmeto.quiz_kit.model.challenge.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * A multiple-choice question: its description and one button per choice.
 */
open class McQuestionHolder(
    private val challengeActivity: ChallengeActivity,
    layoutResId: Int,
    private val choiceCount: Int) {

    val context: Context = challengeActivity

    val view: View = challengeActivity.layoutInflater.inflate(layoutResId, null)

    /**
     * Null when the layout has no such view; showQuestion fills it only when it is a
     * RubyHTMLQuestionDescriptionView.
     */
    val questionDescriptionView: View? = view.findViewById(R.id.qk_challenge_question_description)

    private val choiceButtons = ArrayList<Button>()

    /**
     * Call it once: every call appends another choiceCount buttons.
     */
    open fun addButtons(challenge: Challenge) {
        val buttonsView: ViewGroup = view.findViewById(R.id.qk_challenge_choice_buttons)
        for (index in 0 until choiceCount) {
            choiceButtons.add(Button(context).apply {
                // Each button keeps its own index, which becomes the UserChoice's choiceIndex.
                setOnClickListener { challengeActivity.onChoiceSelected(index) }
                buttonsView.addView(this)
            })
        }
    }

    open fun showQuestion(question: Question) {
        (questionDescriptionView as? RubyHTMLQuestionDescriptionView)?.showHtml(question.description)
        choiceButtons.forEachIndexed { index, button ->
            button.text = question.choices[index]
            // Undoes the disabled state and colours left by the previous onAnswered.
            button.isEnabled = true
            button.setBackgroundResource(R.color.qk_challenge_choice_background)
        }
    }

    /**
     * Disables the choices and marks the right one, and the chosen one when it is wrong.
     */
    open fun onAnswered(challenge: Challenge, userChoice: UserChoice) {
        choiceButtons.forEach { it.isEnabled = false }
        // For example, with answer 2 and choice 0, button 2 turns right and button 0 wrong;
        // choosing 2 colours only button 2. answerIndex must be below choiceCount.
        choiceButtons[userChoice.question.answerIndex]
            .setBackgroundResource(R.color.qk_challenge_choice_right_background)
        if (!userChoice.isRight) {
            choiceButtons[userChoice.choiceIndex]
                .setBackgroundResource(R.color.qk_challenge_choice_wrong_background)
        }
    }
}
