/*
 * Keeps a map of string values encrypted in preferences storage. initialize reads one stored
 * entry, Base64-decodes it, decrypts it with AesGcmCipher and parses the JSON into values.
 * getValue and putValue then work on that in-memory JSONObject, and every changed put re-encrypts
 * the whole object through persist. initialize must run before any other method, because values
 * and cipher are set only there and are lateinit.
 */
package app.crypto2

import android.content.Context
import app.device.SignedDeviceId
import com.netflix.mediaclient.Log
import android.util.Base64
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.StringUtils
import com.unity3d.player.UnityPlayerActivity
import java.nio.charset.Charset
import org.json.JSONObject

class JsonSecureStore(
    context: Context,
    signedDeviceId: SignedDeviceId
) : SecureHandlerBase(context, signedDeviceId) {

    /**
     * Decrypted entries. Each key maps to the Base64 form of its value, so a value "ab" is held as
     * "YWI=".
     */
    lateinit var values: JSONObject
    /**
     * Built from the inherited config in initialize. The same instance then encrypts in persist.
     */
    lateinit var cipher: AesGcmCipher

    override fun initialize() {
        // Created first because the decrypt step below needs it.
        cipher = AesGcmCipher(config)
        var json: String? = null
        // Locks on this, the same monitor the @Synchronized methods use, so loading the blob
        // cannot interleave with a persist.
        synchronized(this) {
            val encoded = LocalePreferences.getString(context, storageKey, null)
            Log.debug(logTag, loadPrefix + encoded)
            // If nothing is stored yet, json stays null and the store starts empty.
            if (!StringUtils.isEmpty(encoded)) {
                try {
                    val decoded = Base64.decode(encoded, Base64.NO_WRAP)
                    val plain = cipher.decrypt(decoded)
                    json = String(plain, Charset.forName(charsetName))
                } catch (e: Throwable) {
                    // A failure in decoding, decrypting or charset conversion removes the stored
                    // entry, so the next load starts empty instead of failing again.
                    Log.errorWithThrowable(logTag, loadErrorMessage, e)
                    LocalePreferences.remove(context, storageKey)
                }
                Log.debug(logTag, decryptedPrefix)
            }
        }
        // A null or empty json, from a first run or a dropped entry, gives an empty JSONObject.
        values = if (!StringUtils.isEmpty(json)) {
            Log.debug(logTag, loadedPrefix)
            JSONObject(json)
        } else {
            Log.debug(logTag, emptyStoreMessage)
            JSONObject()
        }
    }

    @Synchronized
    fun getValue(key: String?): String? {
        if (key == null) {
            return null
        }
        // opt gives null for a missing key, and that null is returned.
        val encoded = values.opt(key) as String?
        if (encoded == null) return null
        // Reverses the Base64 that putValue applies. Bad Base64 or an unknown charset returns null
        // instead of throwing.
        return try {
            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
            String(decoded, Charset.forName(valueCharset))
        } catch (e: Throwable) {
            null
        }
    }

    @Synchronized
    fun putValue(key: String?, value: String?) {
        // A null key or value does nothing, so this method cannot delete a key.
        if (key == null || value == null) {
            return
        }
        try {
            val encoded = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
            // The comparison uses the encoded form, so storing the same text again skips both the
            // JSON update and the encrypt-and-write.
            val existing = values.opt(key) as String?
            if (StringUtils.isEqual(encoded, existing)) {
                Log.debugFormat(logTag, duplicateMessage, key)
                return
            }
            values.put(key, encoded)
            // Every real change rewrites the whole encrypted blob, not just this key.
            persist()
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    @Synchronized
    fun persist() {
        // Serializes all entries, encrypts them, Base64-encodes the result without line breaks and
        // saves it under storageKey, which initialize reads back.
        val json = values.toString()
        val plainBytes = json.toByteArray()
        Log.debug(logTag, savePrefix)
        val encrypted = cipher.encrypt(plainBytes)
        val encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        Log.debug(logTag, saveResultPrefix + encoded)
        LocalePreferences.putString(context, storageKey, encoded)
    }

    /**
     * Each constant is computed on first use by passing a hex string through
     * UnityPlayerActivity.adjustValue and then AesGcmCipher.decode. charsetName and valueCharset
     * go to Charset.forName, storageKey names the preferences entry, and the rest only feed Log
     * calls.
     */
    companion object {
        private val logTag by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("19132D1D262B3E3C351023060838261B2E2532352C3536")
            )
        }
        private val charsetName by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("22213456")
            )
        }
        private val loadPrefix by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("1B1A130A79726B2C313C3544536A262A2C243222277C38293A3A78")
            )
        }
        private val loadErrorMessage by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("31141B02262C6B3A3F6F3C1D062E6321372225332A32357A3E313B61352C3A2F1E6F")
            )
        }
        private val valueCharset by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("222134437B")
            )
        }
        private val loadedPrefix by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("3B1A130A2A262C6E11213400082327643C2E353231397229213B302466")
            )
        }
        private val emptyStoreMessage by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("2410111B312D6B3D24202217472E2A206F05191363392A332620272567")
            )
        }
        private val savePrefix by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("241404072D2F71")
            )
        }
        private val saveResultPrefix by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("0410111B312D183A3F3D3526080826172E3D33236374303B263174756F62")
            )
        }
        private val duplicateMessage by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("3C100B4E663B6B38312325174723306421242267203433343231266D663C3A7D152119552038170F4D")
            )
        }
        private val decryptedPrefix by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("1B1A130A79726B3E3C2E391C473E263C3B6B3C342C3268")
            )
        }
        private val storageKey by lazy {
            AesGcmCipher.decode(
                UnityPlayerActivity.adjustValue("070717081C3B2E2D253D352D143E2C362A")
            )
        }
    }
}
