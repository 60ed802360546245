/*
 * Keeps a single locked flag so that only the first of several quick taps opens a screen.
 */
package jp.co.renmeto.quiz_kit.study;

/**
 * Lets one tap open a screen, and keeps later taps from opening another until it is unlocked.
 */
public class ClickLocker {

    private boolean locked = false;

    /**
     * @return true when the tap may go on; false while locked
     */
    public boolean lock() {
        if (locked) {
            return false;
        }
        // The first caller gets true; every later call gets false until unlock.
        locked = true;
        return true;
    }

    public void unlock() {
        locked = false;
    }
}
