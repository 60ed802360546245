/*
 * Static helpers that prepare and fill TextViews; neither U nor its nested UI class can be
 * instantiated.
 */
package jp.co.renmeto.quiz_kit.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Utilities.
 */
public final class U {

    private U() {
    }

    public static final class UI {

        private UI() {
        }

        /**
         * Keeps a cell's text on one line, ending a long one with an ellipsis. A layout may lack the
         * view, so null is skipped.
         */
        public static void setupTextView(TextView textView) {
            if (textView != null) {
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        /**
         * Unlike setupTextView, this does no null check, so textView must exist.
         */
        public static void setText(TextView textView, String text) {
            textView.setText(text);
        }
    }
}
