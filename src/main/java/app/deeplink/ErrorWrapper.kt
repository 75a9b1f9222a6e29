/*
 * Holds a throwable as a failure value; its text is an adjustValue prefix, then the throwable,
 * then ')'.
 */
package app.deeplink

import com.unity3d.player.UnityPlayerActivity

data class ErrorWrapper(val throwable: Throwable) {
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("3D091E150B0C4F111A1C1F1A000C0D0258"))
            .append(throwable)
            .append(')')
            .toString()
}
