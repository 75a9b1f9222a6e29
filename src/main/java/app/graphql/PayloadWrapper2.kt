package app.graphql

import com.unity3d.player.UnityPlayerActivity
import g5.a0_2

data class PayloadWrapper2(
    val payload: KeyedValue?
) : a0_2.a_2 {
    /**
     * The label is computed on every call. A missing payload prints as null.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015311B021F04001537091317151F5C"))
            .append(payload).append(')').toString()
}
