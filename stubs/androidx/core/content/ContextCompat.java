/*
 * Stand-in for androidx.core's ContextCompat, which no registry reached here serves: only the
 * member this project calls, handing on to the platform.
 */
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        // Calls Context.getColor directly, which needs API 23, unlike androidx, which falls back
        // to Resources.getColor on older releases.
        return context.getColor(id);
    }
}
