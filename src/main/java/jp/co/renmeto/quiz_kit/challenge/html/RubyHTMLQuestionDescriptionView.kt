/*
 * Loads the question HTML into a WebView and reloads the whole page whenever the HTML or a ruby
 * toggle changes. Hiding works by adding CSS rules to the page head.
 */
package jp.co.renmeto.quiz_kit.challenge.html

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import jp.co.renmeto.quiz_kit.challenge.html_mc.HtmlMcHelper

/**
 * Shows a question's HTML, whose ruby texts can be hidden: kana readings are marked
 * `<ruby class="kana">`, pinyin `<ruby class="pinyin">`.
 */
class RubyHTMLQuestionDescriptionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val webView = WebView(context)

    /**
     * Kept so that a toggle can reload the same page.
     */
    private var html = ""

    /**
     * Kana and pinyin both start shown.
     */
    private var kanaShown = true

    private var pinyinShown = true

    init {
        // The first child holds the WebView, so that buttons can be laid over the page.
        addView(RelativeLayout(context).apply {
            addView(webView, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun showHtml(html: String) {
        this.html = html
        reload()
    }

    fun toggleKana() {
        kanaShown = !kanaShown
        reload()
    }

    fun isKanaShown() = kanaShown

    fun togglePinyin() {
        pinyinShown = !pinyinShown
        reload()
    }

    fun isPinyinShown() = pinyinShown

    private fun reload() {
        // For example, with kana hidden and pinyin shown this gives one line, <style>ruby.kana rt
        // { visibility: hidden; }</style>; with both shown it is empty. visibility: hidden keeps
        // the space of the reading, so the base text does not move.
        val hiddenRubyStyles = listOfNotNull(
            "ruby.kana rt".takeUnless { kanaShown },
            "ruby.pinyin rt".takeUnless { pinyinShown }
        ).joinToString("") { "<style>$it { visibility: hidden; }</style>\n" }
        // The hiding rules come after the shared style sheet in the head.
        HtmlMcHelper.loadHtmlPage("",
            webView = webView,
            headerContents = HtmlMcHelper.getStyleSheet() + hiddenRubyStyles,
            bodyContents = html)
    }
}
