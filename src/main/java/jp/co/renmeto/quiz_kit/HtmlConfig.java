/*
 * Carries the head markup read from the content file's commonHeadContents, unchanged, for building
 * HTML pages.
 */
package jp.co.renmeto.quiz_kit;

/**
 * Settings of the app's HTML pages.
 */
public class HtmlConfig {

    /**
     * Put into the head of every HTML page.
     */
    private final String commonHeadContents;

    public HtmlConfig(String commonHeadContents) {
        this.commonHeadContents = commonHeadContents;
    }

    public String getCommonHeadContents() {
        return commonHeadContents;
    }
}
