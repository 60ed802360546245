/*
 * Runs its one Robolectric test from a plain main method. The test resolves the app's launcher
 * activity from the manifest, starts it, and prints the activity title followed by each study list
 * row's name and status. JUnitCore runs the test, any failure traces go to standard error, and the
 * exit code is 0 only when the test passed.
 */
package jp.co.renmeto.quiz_kit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric the way a phone's launcher does, and prints the study list's
 * rows. Run with: mvn -B -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the intent a launcher would send; its component's
        // class name is then loaded to build that activity.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        // Assumes the study list is the first child of the content frame; any other layout fails
        // the cast.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, so rows
            // outside the visible area are printed too.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.qk_study_object_cell_name)
                    + "  " + text(row, R.id.qk_study_object_cell_status));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
