/*
 * Runs one account load for a given source: fetch the SDK config, store it, refresh locale
 * preferences, then have the owner apply the state change for that source. Errors are reported,
 * not rethrown, so callers carry on normally.
 */
package app.session2

import app.artwork.GraphQLArtworkRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.LocalePreferences

internal class LoadAccountCoroutine(private val source: SourceKey, private val owner: GameSyncManager) {
    private companion object {
        var accountPrefix: String = ""

        var logTag: String = ""

        var errorMessage: String = ""

        var illegalStateMessage: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings() {
            accountPrefix = TokenFetchCoroutine.decode("")
            logTag = TokenFetchCoroutine.decode("")
            errorMessage = TokenFetchCoroutine.decode("")
            illegalStateMessage = TokenFetchCoroutine.decode("")
        }
    }

    suspend operator fun invoke() {
        try {
            Log.debug(logTag, "${accountPrefix}${source.source}")
            // If the repository is not a GraphQLArtworkRepository, this cast throws, and the catch
            // below reports it.
            val sdkConfig = ConfigFetcher(owner.collectDeviceInfo(), owner.getGraphQLRepository() as GraphQLArtworkRepository).fetch()
            owner.settingsStoreHolder.value.saveSettings(sdkConfig)
            LocalePreferences.refresh(owner.appContext)
            // Reached only when the fetch and the save both succeeded; any earlier failure skips
            // it.
            owner.applyStateChange(source)
            if (owner.settingsStoreHolder.value.getSettings().isRemoteDebugLoggerEnabled == true) {
            }
        } catch (exception: Exception) {
            SettingsStore.reporter.logError(errorMessage, exception)
        }
    }
}
