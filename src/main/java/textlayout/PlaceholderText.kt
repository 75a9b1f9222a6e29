/*
 * Supplies sample text for line measurement: ten copies of one adjusted string, and that run twice
 * on separate lines.
 */
package textlayout

import com.unity3d.player.UnityPlayerActivity

object PlaceholderText {
    val repeatedText = UnityPlayerActivity.adjustValue("26").repeat(10)

    val doubleLineText = "$repeatedText\n$repeatedText"
}
