/*
 * Multiple-choice question holder whose HTML description can toggle kana readings, and optionally
 * pinyin readings, through buttons overlaid on the description. The constructor flag picks the
 * layout and decides whether the pinyin button is created. addButtons creates the buttons after
 * the parent's own buttons, but only when the description view is a
 * RubyHTMLQuestionDescriptionView whose first child is a RelativeLayout. Otherwise both fields
 * stay null and every later call on them is skipped. showQuestion reveals the buttons and
 * onAnswered hides them, so they are usable only while a question is open.
 */
package jp.co.renmeto.quiz_kit.challenge.html_mc

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.html.RubyHTMLQuestionDescriptionView
import jp.co.renmeto.quiz_kit.challenge.mc.McQuestionHolder
import jp.co.renmeto.quiz_kit.model.challenge.Challenge
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.question.UserChoice

/**
 * カナ、ピンイン（中国語の表音文字）切り替えボタン付きHTML多肢選択問題
 */
class RubyHtmlMcQuestionView(
    challengeActivity: ChallengeActivity,
    private val showPinyinButton: Boolean
    ) : McQuestionHolder(
    challengeActivity,
    if (showPinyinButton) {
        R.layout.qk_challenge_ruby_html_mc_question_content
    } else {
        R.layout.qk_challenge_only_one_ruby_html_mc_question_content
    },
    4) {

    // Stays null until addButtons succeeds in creating it.
    private var kanaButton: Button? = null

    private var pinyinButton: Button? = null

    // A shown reading gets the thin round background and a hidden one gets the thick menu
    // background; a null button is ignored.
    private fun applyButtonStyle(button: Button?, selected : Boolean) {
        button?.setBackgroundResource(
            if (selected) {
                R.drawable.qk_theme_thin_round_background
            } else {
                R.drawable.qk_theme_thick_menu_round_background
            }
        )
    }

    // Returns null when the pinyin button was never created, including whenever showPinyinButton
    // is false.
    fun getPinyinButton() = pinyinButton

    fun getKanaButton() = kanaButton

    override fun showQuestion(question: Question) {
        kanaButton?.visibility = View.VISIBLE
        pinyinButton?.visibility = View.VISIBLE
        super.showQuestion(question)
    }

    override fun addButtons(challenge: Challenge) {
        super.addButtons(challenge)
        questionDescriptionView?.let { questionDescriptionView ->
            if (questionDescriptionView is RubyHTMLQuestionDescriptionView) {
                questionDescriptionView.getChildAt(0)?.let { contentView ->
                    if (contentView is RelativeLayout) {
                        val buttonSizePx = context.resources.getDimensionPixelSize(R.dimen.qk_button_size)
                        val marginPx = context.resources.getDimensionPixelSize(R.dimen.qk_padding_m)

                        // The ruby buttons are half as tall as the standard button size; for
                        // example, a 100 px size gives a 100×50 px kana button.
                        val buttonHeightPx = buttonSizePx/2
                        val rubyButtonLayoutParams = RelativeLayout.LayoutParams(buttonSizePx, buttonHeightPx)
                        rubyButtonLayoutParams.bottomMargin = marginPx
                        rubyButtonLayoutParams.leftMargin = marginPx
                        rubyButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        rubyButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                        kanaButton = Button(context).apply {
                            text = "カナ"
                            setBackgroundResource(R.drawable.qk_theme_thin_round_background)
                            // The text size is given in points at one twentieth of the button size
                            // in pixels, so 100 px yields 5 pt.
                            setTextSize(TypedValue.COMPLEX_UNIT_PT, buttonSizePx / 20f)
                            setTextColor(Color.WHITE)
                            setPadding(0, 0, 0, 0)
                            setOnClickListener {
                                questionDescriptionView.toggleKana()
                                // Restyles from the view's actual state after toggling, rather
                                // than assuming the toggle flipped it.
                                applyButtonStyle(kanaButton, questionDescriptionView.isKanaShown())
                            }
                            // Replaces the thin background set above with the style matching the
                            // current kana state.
                            applyButtonStyle(this, questionDescriptionView.isKanaShown())
                            contentView.addView(this, rubyButtonLayoutParams)
                        }

                        if (showPinyinButton) {
                            val pinyinButtonLayoutParams = RelativeLayout.LayoutParams(
                                (buttonSizePx * 1.7).toInt(),
                                buttonHeightPx
                            )
                            pinyinButtonLayoutParams.bottomMargin = marginPx
                            // Skips past the kana button: its left margin, plus its width, plus
                            // one more margin. For example, 10 + 100 + 10 = 120 px, with the
                            // pinyin button 170 px wide.
                            pinyinButtonLayoutParams.leftMargin = buttonSizePx + marginPx * 2
                            pinyinButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            pinyinButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                            pinyinButton = Button(context).apply {
                                text = "ピンイン"
                                setBackgroundResource(R.drawable.qk_theme_thin_round_background)
                                setTextSize(TypedValue.COMPLEX_UNIT_PT, buttonSizePx / 20f)
                                setTextColor(Color.WHITE)
                                setPadding(0, 0, 0, 0)
                                setOnClickListener {
                                    questionDescriptionView.togglePinyin()
                                    applyButtonStyle(pinyinButton, questionDescriptionView.isPinyinShown())
                                }
                                applyButtonStyle(this, questionDescriptionView.isPinyinShown())
                                contentView.addView(this, pinyinButtonLayoutParams)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAnswered(challenge: Challenge, userChoice: UserChoice) {
        super.onAnswered(challenge, userChoice)
        // INVISIBLE keeps the buttons' layout space, unlike GONE.
        kanaButton?.visibility = View.INVISIBLE
        pinyinButton?.visibility = View.INVISIBLE
    }

}
