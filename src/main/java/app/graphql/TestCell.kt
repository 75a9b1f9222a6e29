/*
 * Pairs a test id with a cell number, both non-null Ints. toString joins them using strings
 * returned by UnityPlayerActivity.adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class TestCell(
    val testId: Int,
    val cell: Int
) {
    override fun toString(): String = UnityPlayerActivity.adjustValue("2F1C010E0D00130021171E19090B150E06260B0319491A0414113B0A4D") + testId + UnityPlayerActivity.adjustValue("42500E04020D5A") + cell + ')'
}
