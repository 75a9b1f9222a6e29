/*
 * Persists SDK settings as JSON in locale preferences and keeps an in-memory copy. getSettings
 * returns the cached copy, loading and caching it on first use. loadSettings reads storage on
 * every call and returns the shared defaults when nothing usable is stored. Parsed values pass
 * through mergeSettings, so any field missing from the stored JSON takes its default. Failures
 * while saving or parsing are sent to the shared ErrorReporter and are not thrown.
 */
package app.session2

import android.content.Context
import app.artwork2.HomeScreenType
import app.artwork2.IdWrapper
import app.artwork2.StringScalar
import app.graphql.AndroidSdkConfig as NgpAndroidSdkConfig
import app.graphql.AppQoeConfig as NgpAppQoeConfig
import app.graphql.NgpFeatureEntitlements
import app.graphql.NgpSdkConfig
import app.graphql.OptionalFlag
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.JsonHelper
import com.netflix.mediaclient.Log

class SettingsStore(val context: Context) {

    /**
     * Filled by getSettings on its first call; reading it directly before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cachedSettings: NgpSdkConfig

    fun getSettings(): NgpSdkConfig {
        if (::cachedSettings.isInitialized) {
            return cachedSettings
        }

        val loaded = loadSettings()
        cachedSettings = loaded
        return loaded
    }

    /**
     * A null argument writes nothing. The settings are serialized with Gson, logged, and stored
     * under a fixed key. Any exception is reported together with the settings text and swallowed.
     * The cache is not updated here.
     */
    fun saveSettings(settings: NgpSdkConfig?) {
        val logTag = TokenFetchCoroutine.decode("")
        if (settings != null) {
            try {
                val helper = JsonHelper.gson
                val json = helper.toJson(settings)
                Log.debug(logTag, TokenFetchCoroutine.decode("") + json)
                LocalePreferences.write(context, TokenFetchCoroutine.decode(""), json)
            } catch (e: Exception) {
                reporter.logError(TokenFetchCoroutine.decode("") + settings, e)
            }
        }
    }

    fun loadSettings(): NgpSdkConfig {
        val stored = LocalePreferences.read(context, TokenFetchCoroutine.decode(""), null)
        // A missing value and a zero-length string both count as nothing stored.
        val isEmpty = stored == null || stored.length == 0

        if (isEmpty) {
            return DEFAULT_SETTINGS
        }

        val logTag = TokenFetchCoroutine.decode("")
        val message = TokenFetchCoroutine.decode("") + stored
        Log.debug(logTag, message)

        return try {
            // Fields that are absent from the JSON come back null, which is why the parsed result
            // is merged with the defaults.
            val parsed = JsonHelper.gson.fromJson(stored, NgpSdkConfig::class.java)
            mergeSettings(parsed, DEFAULT_SETTINGS)
        } catch (e: Exception) {
            reporter.logError(TokenFetchCoroutine.decode("") + stored, e)
            DEFAULT_SETTINGS
        }
    }

    companion object {
        /**
         * Shared default values, also used as the fallback for each field that mergeSettings finds
         * null.
         */
        val DEFAULT_SETTINGS: NgpSdkConfig = NgpSdkConfig(
            androidSdkConfig = NgpAndroidSdkConfig(
            isDeviceIdTokenDisabled = false,
                isSharedLogoutDisabled = false,
                isSsoDisabled = false,
                ssoRevokedAppPackages = emptyList()
            ),
            appQoeConfig = NgpAppQoeConfig(100, 0, 0, 0, 0, 0),
            ngpHomeExperience = HomeScreenType.OFFLINE_MENU,
            ngpPostLoginNavigation = IdWrapper.NONE,
            isRemoteDebugLoggerEnabled = false,
            isPlayerAttributionEnabled = false,
            isLegacyGamerProfileIdSupported = true,
            isLegacyGamerAccessTokenSupported = true,
            ngpFeatureEntitlements = NgpFeatureEntitlements(
                entitlements = listOf(OptionalFlag(StringScalar.DEFAULT, false))
            ),
        )

        /**
         * A single reporter, shared by this store and by GameSyncManager.
         */
        val reporter: ErrorReporter = ErrorReporter()

        /**
         * Builds a new config field by field, keeping each loaded value and using the default
         * where it is null. Example: stored JSON with only ngpHomeExperience set yields that
         * value, with every other field taken from the defaults. The Android sub-config is also
         * merged field by field, but from DEFAULT_SETTINGS rather than the defaults argument. A
         * null entitlements list becomes a single DEFAULT flag set to false.
         */
        fun mergeSettings(loaded: NgpSdkConfig, defaults: NgpSdkConfig): NgpSdkConfig {
            val loadedAndroidConfig = loaded.androidSdkConfig

            val mergedAndroidConfig = if (loadedAndroidConfig != null) {
                val defaultAndroidConfig = DEFAULT_SETTINGS.androidSdkConfig!!
                NgpAndroidSdkConfig(
                    isDeviceIdTokenDisabled = loadedAndroidConfig.isDeviceIdTokenDisabled ?: defaultAndroidConfig.isDeviceIdTokenDisabled,
                    isSharedLogoutDisabled = loadedAndroidConfig.isSharedLogoutDisabled ?: defaultAndroidConfig.isSharedLogoutDisabled,
                    isSsoDisabled = loadedAndroidConfig.isSsoDisabled ?: defaultAndroidConfig.isSsoDisabled,
                    ssoRevokedAppPackages = loadedAndroidConfig.ssoRevokedAppPackages ?: defaultAndroidConfig.ssoRevokedAppPackages
                )
            } else {
                DEFAULT_SETTINGS.androidSdkConfig
            }

            return NgpSdkConfig(
                androidSdkConfig = mergedAndroidConfig,
                appQoeConfig = loaded.appQoeConfig ?: defaults.appQoeConfig,
                ngpHomeExperience = loaded.ngpHomeExperience ?: defaults.ngpHomeExperience,
                ngpPostLoginNavigation = loaded.ngpPostLoginNavigation ?: defaults.ngpPostLoginNavigation,
                isRemoteDebugLoggerEnabled = loaded.isRemoteDebugLoggerEnabled ?: defaults.isRemoteDebugLoggerEnabled,
                isPlayerAttributionEnabled = loaded.isPlayerAttributionEnabled ?: defaults.isPlayerAttributionEnabled,
                isLegacyGamerProfileIdSupported = loaded.isLegacyGamerProfileIdSupported ?: defaults.isLegacyGamerProfileIdSupported,
                isLegacyGamerAccessTokenSupported = loaded.isLegacyGamerAccessTokenSupported ?: defaults.isLegacyGamerAccessTokenSupported,
                ngpFeatureEntitlements = NgpFeatureEntitlements(
                    entitlements = loaded.ngpFeatureEntitlements?.entitlements ?: listOf(OptionalFlag(StringScalar.DEFAULT, false))
                )
            )
        }

    }
}
