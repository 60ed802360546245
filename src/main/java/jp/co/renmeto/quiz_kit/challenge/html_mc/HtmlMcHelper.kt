/*
 * Builds HTML documents for question and instruction WebViews, and creates the play-sound button
 * used by HTML multiple-choice holders. loadHtmlPage wraps head and body fragments from the caller
 * in a fixed page shell, and getStyleSheet supplies one such head fragment. createPlaySoundButton
 * returns a button whose layout params only take effect once it is added to a RelativeLayout.
 */
package jp.co.renmeto.quiz_kit.challenge.html_mc

import android.content.Context
import android.webkit.WebView
import android.widget.RelativeLayout
import jp.co.renmeto.app_kit.isPresent
import jp.co.renmeto.quiz_kit.AppEnvironment
import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.PlaySoundImageButton
import java.util.Locale

object HtmlMcHelper {

    /**
     * HTMLページを表示。
     * @param pageURL ベースURL（空の場合は drawable リソースを基準にする）
     */
    fun loadHtmlPage(pageURL: String, webView: WebView, headerContents : String, bodyContents: String) =
        webView.loadDataWithBaseURL(
            if (!pageURL.isPresent()) {
                "file:///android_res/drawable/"
            } else {
                pageURL
            },
            String.format(Locale.JAPAN,"<!DOCTYPE html><head><meta charset='UTF-8'>" +
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0'>" +
                    "<style type='text/css'>\n" +
                    "body { margin: 0; padding: 0; background-color: transparent; font-family: serif;}\n" +
                    "* { \n -webkit-user-select: none; \n -webkit-touch-callout: none; \n }\n" +
                    "</style>\n" +
                    "%s%s</head><body>%s</body></html>",
                AppEnvironment.getInstance().htmlConfig.commonHeadContents,
                headerContents,
                bodyContents),
            "text/html", "UTF-8",
            null)

    fun getStyleSheet() : String {
        return "<style>\n" +
                "body {font-family: \"Helvetica Neue\", Arial, \"Hiragino Kaku Gothic ProN\", \"Hiragino Sans\", Meiryo,sans-serif;}\n" +
                "</style>\n"
    }

    fun createPlaySoundButton(context: Context) =
        PlaySoundImageButton(context).apply {
            val resources = context.resources
            val sizePx = resources.getDimensionPixelSize(R.dimen.qk_challenge_question_html_mc_play_sound_button_size)
            val layoutParams = RelativeLayout.LayoutParams(sizePx, sizePx)
            val marginPx = resources.getDimensionPixelSize(R.dimen.qk_challenge_question_html_mc_padding)
            layoutParams.topMargin = marginPx
            layoutParams.rightMargin = marginPx
            layoutParams.bottomMargin = marginPx
            // With the top and right margins, this rule pins the button to the parent's top-right
            // corner.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            setLayoutParams(layoutParams)
        }

}
