package app.startup

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.StringUtils
import environment.ApiStack
import app.enums.NetworkSpeedProfileLookup
import org.json.JSONException
import org.json.JSONObject
import stackswitch.StackChangeHandler
import java.util.Locale

public class TestParamsLoader(val context: Context) {
    // Specify a list of keys that contain test parameters used by tests
    val testParamKeys = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events"
    )

    init {
        Log.debug("nf_TestParamsLoader", "Logging test preferences at AutomationUtils constructor()")
        // Log all key-value pairs in the shared preferences map to console logs
        logPreferences()
        // Apply the test parameters to ensure user preferences have correct values
        applyTestParams()
        // Initialize the receiver
        registerReceiver()
    }

    fun applyTestParams() {
        // Parse test params from preferences if found, and load into a JSONObject.
        val testParamsStr = LocalePreferences.getString(context, "test_params", null)
        var testParams: JSONObject? = null
        if (testParamsStr != null) {
            testParams = try {
                JSONObject(testParamsStr)
            } catch (jsonException: JSONException) {
                Log.debug("nf_TestParamsLoader", "Unable to parse automation test params: $jsonException")
                JSONObject()
            }
        } else {
            Log.debug("nf_TestParamsLoader", "Automation test params not found")
        }

        // Iterate through the keys of the test params, if they exist
        if (testParams != null) {
            for (testParamKey in testParamKeys) {
                // If no value exists, remove it from shared prefs map
                val valueStr = testParams.optString(testParamKey)
                if (valueStr.isEmpty()) {
                    LocalePreferences.remove(context, testParamKey)
                } else {
                    // Add the key to shared prefs map - if it already exists, it will be overwritten
                    LocalePreferences.putString(context, testParamKey, valueStr)
                }
            }
        }

        // Update client preferences for network speed
        val automatedNetworkSpeedPrefValue = LocalePreferences.getString(
            context,
            "network_speed", null
        )
        if (!StringUtils.isEmpty(automatedNetworkSpeedPrefValue)) {
            val networkProfileChoice =
                NetworkSpeedProfileLookup.fromValue(
                    automatedNetworkSpeedPrefValue!!.toInt()
                )
            LocalePreferences.putInt(
                context,
                "debug_network_speed_key",
                networkProfileChoice.value
            )
            LocalePreferences.applyChanges(context)
        }

        // Update client preferences for Stack
        val automatedStackPrefValue = LocalePreferences.getString(context, "stack", null)
        if (!StringUtils.isEmpty(automatedStackPrefValue)) {
                val stackNameUpper = automatedStackPrefValue!!.uppercase(Locale.ENGLISH)
                var found = -1
                for ((index, stack) in ApiStack.values().withIndex()) {
                    if (StringUtils.safeEquals(stackNameUpper, stack.name)) {
                        found = index
                        break
                    }
                }
                if (found in 0..3) {
                    val currentStack = ApiStack.current(context)
                    if (found != currentStack.index) {
                        StackChangeHandler.beforeStackChange(context)
                        Log.debug("nf_TestParamsLoader", "changeApiStack setting stack to: $automatedStackPrefValue")
                        LocalePreferences.putInt(context, "api_stack_preference", found)
                    } else {
                        val info = "launchStackChoice: $found is already the current stack setting. Nothing to do."
                        Log.debug("nf_TestParamsLoader", info)
                    }
                } else {
                    val info = "bad userStack choice - ignore $automatedStackPrefValue"
                    Log.debug("nf_TestParamsLoader", info)
                }
        }

        // Update client preferences for country and language
        val automatedCountryPrefValue = LocalePreferences.getString(context, "country", null)
        if (!StringUtils.isEmpty(automatedCountryPrefValue)) {
            LocalePreferences.putString(
                context,
                "debug_override_preference_country",
                automatedCountryPrefValue!!.uppercase(Locale.ENGLISH)
            )
        }
        val automatedLanguagePrefValue = LocalePreferences.getString(context, "language", null)
        if (!StringUtils.isEmpty(automatedLanguagePrefValue)) {
            LocalePreferences.putString(
                context,
                "debug_override_preference_language",
                automatedLanguagePrefValue!!.uppercase(Locale.ENGLISH)
            )
        }
    }

    fun logPreferences() {
        val preferencesMap: Map<String, *> =
            context.getSharedPreferences("nfxpref", 0).all
        Log.debug(
            "nf_TestParamsLoader",
            if (preferencesMap.isEmpty()) "Preferences map is empty" else "Logging preferences map:"
        )
        for ((key, value) in preferencesMap) {
            Log.debug("nf_TestParamsLoader", "$key: $value")
        }
    }

    fun registerReceiver() {
        Log.warn("nf_TestParamsLoader", "Registering testPreferencesLoader receiver")
        // Register a new intent filter to capture the automation prefs load broadcast
        val intentFilter = IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD")
        val receiver = TestParamsReceiver(this)
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
