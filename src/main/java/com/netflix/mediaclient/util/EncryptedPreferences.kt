/*
 * Wraps a Context and builds EncryptedSharedPreferences from it the first time the private prefs
 * property is read.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.util.StringDecryptor.Companion.decrypt

class EncryptedPreferences(val context: Context) {

    companion object {
        @JvmStatic
        fun createPrefs(prefs: EncryptedPreferences): SharedPreferences {
            val context = prefs.context
            // Returns a Keystore key alias, creating an AES-256-GCM key on the first call and
            // reusing it on later ones.
            val masterKey: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            // Key names use deterministic AES256-SIV, so the same key always maps to the same
            // stored name, while values use AES256-GCM.
            return EncryptedSharedPreferences.create(
                decrypt(""),
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    /**
     * Built once per instance on first access, so the Keystore and file work is deferred until the
     * preferences are needed.
     */
    private val prefs: SharedPreferences by lazy {
        createPrefs(this)
    }
}
