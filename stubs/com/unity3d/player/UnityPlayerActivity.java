// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity, the activity of the game that loads this SDK.
// Unity itself is not rebuilt: this is a plain Activity, and adjustValue returns its argument unchanged
// (the code's hidden strings stay as they are; nothing is decoded here).
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {

    public static String adjustValue(String value) {
        return value;
    }
}
