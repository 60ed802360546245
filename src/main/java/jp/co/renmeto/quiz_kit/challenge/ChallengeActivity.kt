/*
 * Runs one quiz. onCreate looks the quiz up by index in AppEnvironment's App and builds a
 * Challenge over it. It stacks the index header above the question view, adds the choice buttons
 * once, and shows the instruction, when enabled, together with the first question. Each tap goes
 * through onChoiceSelected: the Challenge records the answer, both views show the result, and
 * after a delay the next question follows or the activity finishes.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import jp.co.renmeto.quiz_kit.AppEnvironment
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.html.InstructionDialog
import jp.co.renmeto.quiz_kit.challenge.html_mc.HtmlMcQuestionIndexHolder
import jp.co.renmeto.quiz_kit.challenge.html_mc.RubyHtmlMcQuestionView
import jp.co.renmeto.quiz_kit.challenge.instruction.InstructionHandler
import jp.co.renmeto.quiz_kit.model.challenge.Challenge
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * One quiz's challenge, started with the quiz's index in the App as [EXTRA_QUIZ_INDEX]: its
 * instruction, then each question in turn; it finishes after the last.
 */
class ChallengeActivity : Activity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var challenge: Challenge
        private set

    val instructionHandler: InstructionHandler = InstructionDialog()

    lateinit var questionView: RubyHtmlMcQuestionView
        private set

    private lateinit var questionIndexHolder: HtmlMcQuestionIndexHolder

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs AppEnvironment.setup to have run. A missing extra falls back to index 0, and an
        // index past the last quiz throws IndexOutOfBoundsException.
        val quiz = AppEnvironment.getInstance().app.quizzes[intent.getIntExtra(EXTRA_QUIZ_INDEX, 0)]
        challenge = Challenge(quiz)
        questionIndexHolder = HtmlMcQuestionIndexHolder(this, R.layout.qk_challenge_html_mc_question_index,
            quiz.hasImage(), true, true)
        questionView = RubyHtmlMcQuestionView(this, quiz.hasPinyin())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(questionIndexHolder.view)
            // A height of 0 with weight 1 gives the question view all the height the header
            // leaves.
            addView(questionView.view, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        // The buttons must exist before showQuestion, which only fills buttons already added.
        questionView.addButtons(challenge)
        if (instructionHandler.isEnabled()) {
            // The instruction is shown without waiting, and the first question is shown right
            // after it.
            instructionHandler.showInstruction(this)
        }
        showQuestion()
    }

    private fun showQuestion() {
        val question = challenge.currentQuestion
        questionView.showQuestion(question)
        questionIndexHolder.updateQuestion(this, challenge, question)
    }

    /**
     * Records the tapped choice, shows its result, and a moment later the next question.
     */
    fun onChoiceSelected(choiceIndex: Int) {
        val userChoice = UserChoice(challenge.currentQuestion, choiceIndex)
        challenge.addUserChoice(userChoice)
        questionView.onAnswered(challenge, userChoice)
        questionIndexHolder.showResultEffect(userChoice)
        // The next step runs one second later on the main thread. moveToNextQuestion returns false
        // at the last question, so answering it ends the activity.
        handler.postDelayed({
            if (challenge.moveToNextQuestion()) {
                showQuestion()
            } else {
                finish()
            }
        }, NEXT_QUESTION_DELAY_MILLIS)
    }

    companion object {
        const val EXTRA_QUIZ_INDEX = "jp.co.renmeto.quiz_kit.QUIZ_INDEX"
        private const val NEXT_QUESTION_DELAY_MILLIS = 1000L
    }
}
