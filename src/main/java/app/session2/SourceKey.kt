/*
 * Defines three fixed source keys, each carrying a string built at class load by passing an
 * adjusted value through TokenFetchCoroutine.decode.
 */
package app.session2

import com.unity3d.player.UnityPlayerActivity

internal sealed class SourceKey(val source: String) {
    object PrimarySource : SourceKey(TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue("")))
    object SecondarySource : SourceKey(TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue("")))
    object TertiarySource : SourceKey(TokenFetchCoroutine.decode(UnityPlayerActivity.adjustValue("")))
}
