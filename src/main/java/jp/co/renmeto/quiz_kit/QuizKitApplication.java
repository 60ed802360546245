/*
 * Sets up AppEnvironment with FlatManualStyle when the process starts, before any activity runs.
 */
package jp.co.renmeto.quiz_kit;

import android.app.Application;

import jp.co.renmeto.quiz_kit.style.FlatManualStyle;

public class QuizKitApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.setup(this, new FlatManualStyle());
    }
}
