/*
 * Handles a login result. It marks the SDK as logged in, stores uid, user_name and session_id in
 * SdkManager, and then sends the same three values to the game's loginJavaCallBack through
 * LJavaBridge on the UI thread. retCode is only logged and never checked. One shared instance
 * comes from getInstance.
 */
package org.zalleren.girls.sdk;

import android.util.Log;

import org.zalleren.girls.LJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultListener {
    private static final String TAG = "JNI_LoginResultListener";

    private static LoginResultListener _instance = null;

    public static LoginResultListener getInstance() {
        if (_instance == null) {
            _instance = new LoginResultListener();
        }
        return _instance;
    }

    public void onFinished(int retCode, JSONObject json) {
        Log.d(TAG, "login finished, retCode=" + retCode);
        Log.d(TAG, "login finished, json: " + json);
        try {
            Log.d(TAG, "login SUCCESS");
            // The login flag is set before the fields are read. A missing key throws
            // JSONException, a non-String value throws ClassCastException and a null json throws
            // NullPointerException. In each case the flag stays true and no callback is sent.
            SdkManager.setSdkLogin(true);

            SdkManager.setUid((String) json.get("uid"));
            SdkManager.setUserName((String) json.get("user_name"));
            SdkManager.setSessionId((String) json.get("session_id"));

            // assemStr takes alternating key and value arguments, and the values are read back
            // from what SdkManager just stored.
            LJavaBridge.runOnUiThread("loginJavaCallBack", LJavaBridge.assemStr(
                    "uid", SdkManager.getUid(),
                    "user_name", SdkManager.getUserName(),
                    "session_id", SdkManager.getSessionId()
                    ));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parse login response exception");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " login  exception");
        }
    }

}
