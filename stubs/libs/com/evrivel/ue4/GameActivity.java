// Stand-in for the Unreal Engine embedding's GameActivity (the Java side of libUE4, shipped in the engine's
// AAR with its native library; neither is served or rebuilt here). It has no engine behind it: the commands
// and surface calls are accepted and do nothing, touches are not handled, and the OBB has no comment.
// Engine itself reports the engine unsupported when libUE4 does not load.
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Intent;
import android.view.Surface;

public class GameActivity {
    private static GameActivity instance;
    private static String commandline = "";
    private Activity activity;

    public GameActivity(Activity activity, String obbFilename, boolean propagateAlpha) {
        this.activity = activity;
        instance = this;
    }

    /** The current GameActivity; one without an activity when none was made. */
    public static synchronized GameActivity Get() {
        if (instance == null) instance = new GameActivity(null, null, false);
        return instance;
    }

    public void setActivity(Activity activity, String obbFilename, boolean propagateAlpha) {
        this.activity = activity;
    }

    public static void setCommandline(String line) {
        commandline = line == null ? "" : line;
    }

    public static void nativeMain(String commaArgs) {
    }

    public void nativeAppCommand(int command) {
    }

    public void nativeSetSurfaceOverride(Surface surface, int x, int y) {
    }

    public void nativeSetSurfaceViewInfo(int width, int height) {
    }

    public void nativeResumeMainInit() {
    }

    public String nativeGetObbComment() {
        return "";
    }

    public void nativeOnConfigurationChanged(boolean portrait) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void nativeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void nativeConsoleCommand(String command) {
    }

    public void AndroidThunkJava_ShowConsoleWindow(String text) {
    }

    /** 1 when the engine handled the touch; there is no engine, so 0. */
    public int nativeInputTouch(int deviceId, int type, int pointerId, int x, int y) {
        return 0;
    }

    public void nativeSetBackgroundRect(int left, int top, int right, int bottom) {
    }

    public void nativeSetWindowOffset(int x, int y) {
    }
}
