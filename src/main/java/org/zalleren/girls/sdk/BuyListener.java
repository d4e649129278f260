/*
 * Passes a finished purchase on to the game. onPayFinished takes originalJson and signature from
 * the billing result map, stores both as LJavaBridge key-values, and then fires googlePayCallBack
 * on the UI thread so the game can read them. getInstance creates one shared instance on first
 * use, and SdkManager.buy passes that instance to the billing helper.
 */
package org.zalleren.girls.sdk;

import android.util.Log;

import com.example.android.trivialdrivesample.util.PayListener;

import java.util.Map;

import org.zalleren.girls.LJavaBridge;

public class BuyListener implements PayListener {

    private static final String TAG = "JNI_BuyResuleListener";

    private static BuyListener _instance = null;

    public static BuyListener getInstance() {
        if (_instance == null) {
            _instance = new BuyListener();
        }
        return _instance;
    }

    @Override
    public void onPayFinished(
            Map<String, String> paramMap) {
        // These stay empty only if reading the map throws, for example on a null map; a missing
        // key yields null instead.
        String originalJson = "";
        String signature = "";

        try {
            originalJson = paramMap.get("originalJson");
            signature = paramMap.get("signature");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " GPBACK  exception");
        }

        Log.d(TAG, "originalJson:" + originalJson + ";signature:" + signature);
        LJavaBridge.setkeyValue("originalJson", originalJson);
        LJavaBridge.setkeyValue("signature", signature);
        LJavaBridge.runOnUiThread("googlePayCallBack", "");
    }
}
