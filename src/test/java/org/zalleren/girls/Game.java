package org.zalleren.girls;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Launches the game's activity for a test and reads what reached the scripts. */
public final class Game {

    public static GirlsActivity launch() {
        GirlsActivity activity = Robolectric.buildActivity(GirlsActivity.class).setup().get();
        // Bugly's crash handler would end the test JVM on any uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Cocos2dxLuaJavaBridge.calls.clear();
        return activity;
    }

    /** The arguments of each call of that Lua function, oldest first. */
    public static List<String> calls(String luaFunctionName) {
        List<String> arguments = new ArrayList<String>();
        for (String[] call : Cocos2dxLuaJavaBridge.calls) {
            if (call[0].equals(luaFunctionName)) {
                arguments.add(call[1]);
            }
        }
        return arguments;
    }
}
