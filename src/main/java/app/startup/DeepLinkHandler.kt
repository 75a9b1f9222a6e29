/*
 * Inspects an incoming intent for deep link data and records it in the shared client Logger
 * context. handleIntent logs the intent's parts and picks a target from two string extras. It then
 * builds a data string from the intent URI plus a route parameter, taken from that target or else
 * from the URI's own query. It finishes by adding a DeepLinkInput and, when a target exists, a
 * DeepLinkSharedContext. Nothing is returned, so log lines and logger context are the only
 * effects.
 */
package app.startup

import android.content.Intent
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.unity3d.player.UnityPlayerActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Reads deep link data from an incoming intent and adds it to the client logging context.
 */
public object DeepLinkHandler {

    @JvmStatic
    public fun handleIntent(intent: Intent?) {
        val placeholder = UnityPlayerActivity.adjustValue("005F0C")
        // A null intent returns here, before any logging or context change.
        if (intent == null) return

        val logTag = UnityPlayerActivity.adjustValue("2A1508112208090E2106111F040A22080B060B0819")
        Log.debug(logTag, "Checking for deep link from other app")

        // Intent components
        val rawDataString = intent.dataString
        // The decoded string feeds only the debug message. A null data string becomes placeholder.
        // A failed decode, such as a malformed escape like a trailing %G1 raising
        // IllegalArgumentException, becomes a fixed prefix plus the raw string.
        val dataString = try {
            if (rawDataString != null) {
                URLDecoder.decode(rawDataString, UnityPlayerActivity.adjustValue("1B040B4C56"))
            } else {
                placeholder
            }
        } catch (e: UnsupportedEncodingException) {
            UnityPlayerActivity.adjustValue("3B1E1E141E110817060B14280F0D0E030C1C093515020B11130C1D004A4D") + rawDataString
        } catch (e: IllegalArgumentException) {
            UnityPlayerActivity.adjustValue("3B1E1E141E110817060B14280F0D0E030C1C093515020B11130C1D004A4D") + rawDataString
        }
        val categories = intent.categories?.toString() ?: placeholder
        val extras = intent.extras?.toString() ?: placeholder

        // Both the raw and the decoded data string are printed, and trimIndent runs on the whole
        // joined message.
        Log.debug(logTag, (UnityPlayerActivity.adjustValue("64504D414E414745524E504D41270F13001C1A7A4D414E414745524E504D414E414745520F131908010F5D45") +
            intent.action +
            UnityPlayerActivity.adjustValue("64504D414E414745524E504D414E414745071C195741") +
            intent.dataString +
            UnityPlayerActivity.adjustValue("64504D414E414745524E504D414E414745160B1302050B0532171B5450") +
            dataString +
            UnityPlayerActivity.adjustValue("64504D414E414745524E504D414E414745110F04080601130E00015450") +
            categories +
            UnityPlayerActivity.adjustValue("64504D414E414745524E504D414E4147451716041F001D5B47") +
            extras +
            UnityPlayerActivity.adjustValue("64504D414E41474552")).trimIndent())

        val unionRouterName = UnityPlayerActivity.adjustValue("1D1F18130D04")

        // The extra key unionRouterName is reused further down as the URI query parameter name.
        val intentRouteName = intent.getStringExtra(unionRouterName)
        val intentArgs = intent.getStringExtra(UnityPlayerActivity.adjustValue("1D180C130B0532101B0A"))

        // Determine the deep link target from the intent extras
        val dlTarget: DeepLinkTarget? = when {
            // The branches are checked in order. Empty arguments give no target even when the
            // route name would match. Any route name other than the accepted constant, compared
            // ignoring case, also gives null.
            StringUtils.isEmpty(intentArgs) -> {
                Log.debug(logTag, UnityPlayerActivity.adjustValue("2A1508114E0D0E0B194E1E02154E0708101C0A5E"))
                null
            }
            UnityPlayerActivity.adjustValue("1D1100141C000E").equals(intentRouteName, ignoreCase = true) -> {
                val t = DeepLinkTarget(intentRouteName, intentArgs)
                Log.debugFormat(logTag, UnityPlayerActivity.adjustValue("2A1508114E0D0E0B194E16021400055D45571D"), t)
                t
            }
            else -> {
                Log.debugFormat(logTag, UnityPlayerActivity.adjustValue("3D1F18130D04470C014E1E02154E121317170F1D040F094106150242500F141A414216"), intentRouteName.toString())
                null
            }
        }

        // clDataString starts as the full intent URI text, or stays empty when there is no URI.
        var clDataString = ""
        val intentData = intent.data
        if (intentData != null) {
            clDataString = intentData.toString()
        }

        // Append the target value, taken from the deep link target or else from the intent data's query parameters
        val dataLogTag = UnityPlayerActivity.adjustValue("0016320F0806340119311408041E3E0B0C1C05")
        val suffixWithQuery = UnityPlayerActivity.adjustValue("48")
        val suffixWithoutQuery = UnityPlayerActivity.adjustValue("51")
        val parameterPrefix = UnityPlayerActivity.adjustValue("1D1F18130D045A")

        if (dlTarget != null && !StringUtils.isEmpty(dlTarget.value)) {
            val dlPath: String? = dlTarget.value
            if (!StringUtils.isEmpty(dlPath)) {
                if (intentData != null) {
                    // Take a URI u that already has a query: the result is u + suffixWithQuery +
                    // parameterPrefix + path. With no query, suffixWithoutQuery replaces
                    // suffixWithQuery. With no URI at all, only parameterPrefix + path is left.
                    val suffix = if (!StringUtils.isEmpty(intentData.query)) suffixWithQuery else suffixWithoutQuery
                    clDataString += suffix
                }
                clDataString += parameterPrefix

                clDataString += dlPath
            }
        } else {
            var queryParams: List<String>? = null
            if (intentData != null) {
                try {
                    // Uri.getQueryParameters throws UnsupportedOperationException for a
                    // non-hierarchical URI such as a mailto: link. In that case the error is
                    // logged and no parameter is appended.
                    queryParams = intentData.getQueryParameters(unionRouterName)
                } catch (e: Throwable) {
                    Log.errorWithThrowable(dataLogTag, UnityPlayerActivity.adjustValue("0B021F0E1C411500061C190817070F00450101051F020B4101171D035009040B110B0C1C0550181307"), e)
                }
            }

            // When the parameter repeats, only its first value is used, and an empty first value
            // appends nothing.
            if (queryParams != null && queryParams.size > 0) {
                val queryParam = queryParams[0]
                if (!StringUtils.isEmpty(queryParam)) {
                    if (intentData != null) {
                        val suffix = if (!StringUtils.isEmpty(intentData.query)) suffixWithQuery else suffixWithoutQuery
                        clDataString += suffix
                    }
                    clDataString += parameterPrefix
                    clDataString += queryParam
                }
            }
        }

        // When there is no URI and no route parameter, the string stays empty and no DeepLinkInput
        // is added.
        if (!StringUtils.isEmpty(clDataString)) {
            val fullDataStr = clDataString
            Log.debugFormat(dataLogTag, UnityPlayerActivity.adjustValue("0A1508110208090E52021F0A06070F0045571D"), fullDataStr)
            Logger.INSTANCE.addContext(DeepLinkInput(false, fullDataStr, 1.0))
        }

        if (dlTarget != null) {
            // This context is added whenever a target was chosen, whether or not a DeepLinkInput
            // was added above.
            Logger.INSTANCE.addContext(DeepLinkSharedContext(dlTarget.type))
        }
    }
}
