package org.zalleren.girls.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zalleren.girls.Game;

@RunWith(RobolectricTestRunner.class)
public class LoginResultListenerTest {

    @Test
    public void loginResultReachesTheScripts() throws Exception {
        Game.launch();

        LoginResultListener.getInstance().onFinished(0, new JSONObject()
                .put("uid", "u1").put("user_name", "hana").put("session_id", "s9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1", SdkManager.getUid());
        assertEquals("s9", SdkManager.getSessionId());
        assertEquals("loginJavaCallBack", Cocos2dxLuaJavaBridge.calls.get(0)[0]);
        JSONObject sent = new JSONObject(Cocos2dxLuaJavaBridge.calls.get(0)[1]);
        assertEquals("u1", sent.getString("uid"));
        assertEquals("hana", sent.getString("user_name"));
        assertEquals("s9", sent.getString("session_id"));

        Cocos2dxLuaJavaBridge.calls.clear();
        LoginResultListener.getInstance().onFinished(0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
    }
}
