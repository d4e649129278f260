package org.zalleren.girls;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.zalleren.girls.sdk.SdkManager;

/**
 * The start: Robolectric, the Android host, launches the activity that the manifest's launcher
 * intent names, and this prints what reached the game's scripts. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melbedor.jp");
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(activity, launch).setup();
        System.out.println("Started " + launch.getComponent().getClassName() + "; SDKs started: " + SdkManager.isSdkInit());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("LJavaBridge") || item.tag.equals("Cocos2dxLuaJavaBridge")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
