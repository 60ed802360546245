/*
 * Shows a challenge's instruction as a modal alert dialog whose body is HTML rendered in a
 * WebView. showInstruction reads the instruction from the activity's challenge, inflates the
 * instruction layout, and passes its WebView to HtmlMcHelper.loadHtmlPage along with the shared
 * sans-serif style sheet before showing the dialog. isEnabled only reports the mutable enabled
 * flag.
 */
package jp.co.renmeto.quiz_kit.challenge.html

import android.app.AlertDialog
import android.webkit.WebView
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.instruction.InstructionHandler
import jp.co.renmeto.quiz_kit.challenge.html_mc.HtmlMcHelper

/**
 * HTMLを表示するシンプルな指示ダイアログ。
 */
class InstructionDialog : InstructionHandler {

    @Suppress("MemberVisibilityCanBePrivate")
    var enabled: Boolean = true

    override fun showInstruction(challengeActivity: ChallengeActivity) {
        val instruction = challengeActivity.challenge.instruction
        // A challenge without an instruction shows nothing.
        if (instruction != null) {
            val builder = AlertDialog.Builder(challengeActivity)
            builder.setTitle(instruction.name)
            challengeActivity.layoutInflater.inflate(R.layout.qk_challenge_html_instruction, null).let { contentView ->
                val webView: WebView = contentView.findViewById(R.id.qk_challenge_html_instruction_web_view)
                HtmlMcHelper.loadHtmlPage("",
                    webView = webView,
                    headerContents = HtmlMcHelper.getStyleSheet(),
                    bodyContents = instruction.text)
                builder.setView(contentView)
            }
            // The listener is empty, so pressing the button only closes the dialog.
            builder.setPositiveButton(R.string.qk_start) { _, _ -> }
            builder.show()
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

}
