package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context

/**
 * The state of the service agreement notice that the sign-in screen shows once; the app's one
 * instance comes from getInstance (StringDecryptor builds it).
 */
class DefaultSettingsHolderT(val application: Application) {
    var serviceAgreementEnabled = false
    var serviceAgreementNotified = false
    var firstCheckPassed = true
    var secondCheckPassed = true
    var thirdCheckPassed = true

    companion object {
        @JvmStatic
        var instance: DefaultSettingsHolderT? = null

        @JvmStatic
        fun getInstance(context: Context): DefaultSettingsHolderT = StringDecryptor(null).getInstance(context)
    }
}
