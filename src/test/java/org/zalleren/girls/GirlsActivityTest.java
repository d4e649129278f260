package org.zalleren.girls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import java.security.Permission;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.zalleren.girls.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class GirlsActivityTest {

    @Test
    public void launcherStartsTheSdksOnce() {
        SdkManager.setReqSdkInit(false);
        SdkManager.setSdkInt(false);
        Cocos2dxLuaJavaBridge.calls.clear();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melbedor.jp");
        assertEquals(GirlsActivity.class.getName(), launch.getComponent().getClassName());
        GirlsActivity activity = Robolectric.buildActivity(GirlsActivity.class, launch).setup().get();
        Thread.setDefaultUncaughtExceptionHandler(null);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(SdkManager.isSdkInit());
        assertEquals("YES", LJavaBridge.getkeyValue("is_jp_google_pay"));
        assertEquals("login_logo_jp.png", LJavaBridge.getkeyValue("login_logo_name"));
        assertEquals("NO", LJavaBridge.getkeyValue("is_have_custom_three_part_login"));
        assertEquals(Arrays.asList("1"), Game.calls("initJavaCallBack"));

        SdkManager.initSdk();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Cocos2dxLuaJavaBridge.calls.size());
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        GirlsActivity activity = Game.launch();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ゲームを終了しますか？", shadowOf(dialog).getMessage());
        assertEquals("ゲーム終了", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // After a recreate the dialog belongs to the new activity, not the destroyed one.
        activity = Robolectric.buildActivity(GirlsActivity.class).setup().recreate().get();
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // System.exit would end the test JVM: it is refused here and its status kept.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("destroyGame did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }
}
