package org.zalleren.girls;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.zalleren.girls.sdk.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the game's Lua scripts: values stored here are read by the scripts through
 * getkeyValue, and runOnUiThread calls a Lua global function by name.
 */
public class LJavaBridge {

    private static final String TAG = "LJavaBridge";

    private static final Map<String, String> keyValues = new HashMap<String, String>();

    public static void setkeyValue(String key, String value) {
        Log.d(TAG, key + "=" + value);
        keyValues.put(key, value);
    }

    public static String getkeyValue(String key) {
        return keyValues.get(key);
    }

    public static void runOnUiThread(final String luaFunctionName, final String argument) {
        SdkManager.getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, argument);
            }
        });
    }

    /**
     * Makes the text of a JSON object from key, value pairs: assemStr("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}.
     */
    public static String assemStr(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
