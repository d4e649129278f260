/*
 * Keeps SDK session state in static fields and offers static entry points for login, payment, push
 * tags and device utilities. The SDK-facing methods here either do nothing, only log, or return
 * fixed values; the real work is in the device helpers. uid, sessionId, userName and the
 * login/init flags are plain static fields written by setters and read by getters, with no
 * synchronization. setCurrentActivity must run before setClipboard, verifyStoragePermissions and
 * isHaveStorgePermission, which use the stored activity, while the OBB, version-code and telephony
 * methods go through SdkManager.getGameActivity() instead.
 */
package base.org.hygame.girls.sdk;

import android.Manifest;
import android.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import base.org.hygame.girls.ImagePicker;
import base.org.hygame.girls.VoiceHelper;

import org.zalleren.girls.sdk.SdkManager;

public class BaseSdkManager {

    public static final String TAG = "BaseSdkManager";

    public static String uid;
    public static String sessionId;
    public static String userName;//用户名称
    /**
     * Null until setCurrentActivity stores an activity; getGameActivity, setClipboard and both
     * storage-permission methods read it from here.
     */
    public static Activity _gameActivity = null;
    public static boolean isSdkInt = false;
    public static boolean isSdkLogin = false;
    public static boolean _isNeedLogout = false;
    /**
     * Reads as 100 until setBatteryVal is called; any int is stored as given, with no range check.
     */
    private static int _batteryVal = 100;
    public static boolean isReqSdkInit = false;


    public static boolean isSdkLogin() {
        return isSdkLogin;
    }

    public static void setSdkLogin(boolean valueIsSdkLogin) {
        isSdkLogin = valueIsSdkLogin;
    }

    /**
     * Empty here, as are initSdk, logout, createFloatButton, destroyFloatButton and destory, so
     * calling them changes no state.
     */
    public static void login() {

    }


    public static void initSdk(R.string luaFuncName, int luaFunc) {
    }

    public static boolean isSdkInit() {

        return isSdkInt;
    }


    public static void setSdkInt(boolean valueIsSdkInt) {
        isSdkInt = valueIsSdkInt;
    }

    public static void logout() {

    }

    public static void createFloatButton() {

    }

    public static void destroyFloatButton() {

    }

    /**
     * Only writes a log line; no payment is started and no result callback is ever sent.
     */
    public static void payWithStrOrderId(String order_num, float pay_value,
                                         String role_id, String role_name, short zone_id) {
        Log.e("BaseSdkManager", "pay calling...zone_id=" + "zone_id="
                + zone_id + "#product_id=" + order_num);
    }


    public static void exitSDK() {
        Log.d(TAG, "exitSDK calling...");
    }


    public static void destory(){

    }

    public static void setCurrentActivity(Activity game_activity) {
        Log.e("sdk_java", "setCurrentActivity calling...");
        _gameActivity = game_activity;
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        BaseSdkManager.uid = uid;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        BaseSdkManager.sessionId = sessionId;
    }

    public static String getUserName() {
        return userName;
    }


    public static void setUserName(String userName) {
        BaseSdkManager.userName = userName;
    }

    public static Activity getGameActivity() {
        return _gameActivity;
    }

    /**
     * json_str is ignored and the result is always true.
     */
    public static boolean sendLoginRsp(final String json_str) {

        return true;
    }

    public static boolean isReqSdkInit() {
        return isReqSdkInit;
    }

    public static void setReqSdkInit(boolean isReqSdkInit) {
        BaseSdkManager.isReqSdkInit = isReqSdkInit;
    }

    public static boolean isNeedLogout() {
        return _isNeedLogout;
    }

    public static void setIsNeedLogout(boolean isLogout) {
        BaseSdkManager._isNeedLogout = isLogout;
    }

    /**
     * Fixed empty result; addGeTuiTag and clearGeTuiTags do nothing, and pushGeTuiTags always
     * returns 0.
     */
    public static String getGeTuiCid() {
        return "";
    }

    public static void addGeTuiTag(String value_str) {

    }

    public static int pushGeTuiTags() {
        return 0;
    }

    public static void clearGeTuiTags() {

    }


    public static String getObbFloderPath() {
        return SdkManager.getGameActivity().getObbDir().getPath();
    }

    /**
     * Built as "main." + versionCode + "." + package + ".obb", e.g. package com.a.b with
     * versionCode 12 gives "main.12.com.a.b.obb". If the package lookup fails, the version is left
     * out and the result becomes "main..com.a.b.obb".
     */
    public static String getObbFileName() {
        String obb_file_name = "main.";
        String pkName = SdkManager.getGameActivity().getPackageName();
        try {
            obb_file_name = obb_file_name + SdkManager.getGameActivity().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        obb_file_name = obb_file_name + "." + pkName + ".obb";
        return obb_file_name;
    }

    //获取游戏版本号，对应Android
    public static int getPackageVersionCode() {
        String pkName = SdkManager.getGameActivity().getPackageName();
        // Stays 0 when the package lookup throws, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            versionCode = SdkManager.getGameActivity().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static void pickImage(float width, float height) {
        // The casts truncate toward zero, so 99.9 becomes 99.
        ImagePicker.getInstance().openPhoto((int) width,(int) height);
    }


    public static void initVoice(String timeMax, String frontTimeout, String backTimeout, String netTimeout, String simpleRate, String language, String accent, String isPunctuation) {
        VoiceHelper.getInstance().initVoice(timeMax, frontTimeout, backTimeout, netTimeout, simpleRate, language, accent, isPunctuation);
    }

    public static void startRecord() {
        VoiceHelper.getInstance().startRecord();
    }

    public static void stopRecord() {
        VoiceHelper.getInstance().stopRecord();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);
    }

    public static int getBatteryVal() {
        return _batteryVal;
    }

    public static void setBatteryVal(int _battery_val) {
        BaseSdkManager._batteryVal = _battery_val;
    }

    public static void setClipboard(String msg) {
        // Without a prior setCurrentActivity the call silently does nothing; the clip is stored
        // under the label "text".
        if (_gameActivity != null) {
            //获取剪贴板管理器：
            ClipData data = ClipData.newPlainText("text", msg);
            ClipboardManager clipboard = (ClipboardManager) _gameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置内容到剪贴板
            clipboard.setPrimaryClip(data);
        }
    }

    public static String getIMEI() {
        TelephonyManager tm = (TelephonyManager) SdkManager.getGameActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The platform call requires phone-state permission and can return null; getPHONENUM below
        // behaves the same way.
        return tm.getDeviceId();
    }

    public static String getPHONENUM() {
        TelephonyManager tm = (TelephonyManager) SdkManager.getGameActivity().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }


    /**
     * Passed to requestPermissions, so the grant result comes back to the activity's permission
     * callback under request code 1.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write are requested in one prompt, although only write is checked before
     * prompting.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions() {

        // Below API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the activity from setCurrentActivity; if none is set, the permission check
            // receives null.
            Activity activity = getGameActivity();

            // Check if we have write permission
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        }
    }

    public static boolean isHaveStorgePermission() {

        // Starts true, so devices below API 23 always report the permission as held.
        boolean isHave = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = getGameActivity();

            // Check if we have write permission
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                isHave = false;
            }
        }
        return isHave;
    }
}
