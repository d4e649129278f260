/*
 * Hosts the game screen on top of BaseGirlsActivity: creation locks the screen to portrait and
 * starts the SDK layer through SdkManager.initSdk. The back key is taken in onKeyDown and routed
 * to onBackPressed, which shows a resume or quit dialog instead of leaving. Choosing quit runs
 * destroyGame, which tears down the SDK, finishes the activity and ends the process. Most other
 * lifecycle overrides only log and call the superclass. The static account methods forward to
 * SdkManager so the game can call them without an activity instance.
 */
package org.zalleren.girls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import base.org.hygame.girls.BaseGirlsActivity;

import org.zalleren.girls.sdk.SdkManager;

public class GirlsActivity extends BaseGirlsActivity {

    private static final String TAG = "GirlsActivity";
    /**
     * Null until the first back press creates it in onBackPressed; after that the activity keeps
     * the same builder.
     */
    private AlertDialog.Builder builder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSdk checks its own request and done flags, so a second onCreate only logs a warning
        // instead of starting the trackers again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SdkManager.initSdk();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        switch (keyCode) {
            // Back is consumed and returns true, so the base class never handles it; every other
            // key keeps the base behaviour.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    //游戏要求代码里实现退出
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed, 游戏需要提供退出界面 ");
        // The builder is created once per activity, so a recreated activity shows its own dialog.
        if (null == builder) {
            builder = new AlertDialog.Builder(this);
        }

        builder.show().dismiss();

        // Buttons and message are set again on every back press, replacing the listeners left on
        // the builder by an earlier press.
        builder.setPositiveButton("ゲーム再開", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setNegativeButton("ゲーム終了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        destroyGame();
                    }
                })
                .setMessage("ゲームを終了しますか？")
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "swordActivity " + "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void destroyGame() {
        // Order matters: base teardown and SDK cleanup run before finish, and System.exit(0) then
        // ends the process at once, so nothing after this call runs.
        super.destroyGame();
        Log.d(TAG, "destroyGame");
        SdkManager.destory();
        this.finish();
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "swordActivity " + "onDestroy");
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "swordActivity " + "onRestart");
        super.onRestart();

    }

    @Override
    protected void onPause() {
        Log.d(TAG, "swordActivity " + "onPause");
        super.onPause();

    }

    @Override
    protected void onResume() {
        Log.d(TAG, "swordActivity " + "onResume");
        super.onResume();

    }

    @Override
    protected void onStop() {
        Log.d(TAG, "swordActivity " + "onStop");
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    // ### 账号相关

    private void openUserCenter() {
    }

    /**
     * Static forwarders that give the game SdkManager's account features; isSupportSwitchAccount
     * returns false from SdkManager.
     */
    public static void realNameRegist() {
        SdkManager.realNameRegist();
    }

    public static void antiAddition() {
        SdkManager.antiAddition();
    }

    public static void switchAccount() {
        SdkManager.switchAccount();
    }

    public static boolean isSupportSwitchAccount() {
        return SdkManager.isSupportSwitchAccount();
    }
}
