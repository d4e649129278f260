/*
 * Stand-in for the game engine's Lua bridge: the engine and its Lua scripts are not part of this
 * project. It logs each call of a Lua global function and keeps it, so that a run or a test can
 * see what reached the scripts.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    /** Each call as {function name, argument}, oldest first. */
    public static final List<String[]> calls = new ArrayList<String[]>();

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
        calls.add(new String[]{luaFunctionName, value});
    }
}
