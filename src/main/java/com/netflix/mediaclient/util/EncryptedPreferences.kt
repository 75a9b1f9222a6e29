package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import com.netflix.mediaclient.util.StringDecryptor.Companion.decrypt

class EncryptedPreferences(val context: Context) {

    companion object {
        @JvmStatic
        fun createPrefs(prefs: EncryptedPreferences): SharedPreferences {
            val context = prefs.context
            val masterKey: String = a4.b_2.c(a4.b_2.a)

            return a4.a_2.a(
                decrypt(""),
                masterKey,
                context,
                a4.a_2.d_2.AES256_SIV,
                a4.a_2.e_2.AES256_GCM
            )
        }
    }

    private val prefs: SharedPreferences by lazy {
        createPrefs(this)
    }
}
