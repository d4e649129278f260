package org.zalleren.girls.sdk;

import android.util.Log;

import org.zalleren.girls.LJavaBridge;
import org.json.JSONObject;

public class InitResuleListener {
    private static final String TAG = "JNI_InitResuleListener";

    private static InitResuleListener _instance = null;

    public static InitResuleListener getInstance() {
        if (_instance == null) {
            _instance = new InitResuleListener();
        }
        return _instance;
    }

    /**
     * Marks the SDKs as started and passes retCode to the scripts as a string; json is only
     * logged.
     */
    public void onFinished(int retCode, JSONObject json) {
        Log.d(TAG, "init finished, retCode=" + retCode + ", json: " + json);
        SdkManager.setSdkInt(true);
        LJavaBridge.runOnUiThread("initJavaCallBack", String.valueOf(retCode));
    }

}
