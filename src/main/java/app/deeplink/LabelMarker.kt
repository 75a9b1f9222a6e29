package app.deeplink

import com.unity3d.player.UnityPlayerActivity

/**
 * A singleton marker whose string form is a fixed label.
 */
public object LabelMarker {

    /**
     * The label is recomputed by adjustValue on every call, never cached.
     */
    public override fun toString(): String = UnityPlayerActivity.adjustValue("3A190004011413")
}
