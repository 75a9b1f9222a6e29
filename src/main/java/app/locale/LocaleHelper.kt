/*
 * Produces the device's primary locale, with an extra tag suffix appended when its language
 * matches a stored prefix. The prefix, suffix and labels are kept as encoded strings and
 * XOR-decoded through decrypt when the object is first accessed, so they are set before
 * getDeviceLocale reads them.
 */
package app.locale

import android.content.Context
import android.os.LocaleList
import com.unity3d.player.UnityPlayerActivity
import java.util.Locale

object LocaleHelper {
    private lateinit var languagePrefix: String
    private lateinit var localeSuffix: String

    // Labels used in null-check messages
    private lateinit var languageCheckLabel: String
    private lateinit var resourcesCheckLabel: String
    private lateinit var contextCheckLabel: String
    var keyTable: CharArray? = null

    init {
        initStrings(false)
    }

    fun getDeviceLocale(ctx: Context): Locale {
        val resources = ContextResolver.resolve(ctx).getResources()
        val langList: LocaleList = resources.getConfiguration().getLocales()
        // Only the first, highest-priority entry of the configured locale list is examined.
        var locale: Locale = langList.get(0)
        val language: String = locale.getLanguage()
        // The prefix test ignores case; only on a match is the locale rebuilt from its full tag
        // with localeSuffix appended.
        if (language.startsWith(languagePrefix, true)) {
            val langTag: String = locale.toLanguageTag()
            locale = Locale.forLanguageTag(langTag + localeSuffix)
        }
        return locale
    }

    // XOR-decodes the string against a lazily generated key table
    fun decrypt(enc: String): String {
        var newKeyTable: CharArray? = keyTable
        // The key table is built on the first call and kept in keyTable, so later calls reuse it.
        if (newKeyTable == null) {
            newKeyTable = CharArray(32767)
            keyTable = newKeyTable
            var i = 0
            var prevSum = 3
            while (i < 32767) {
                // Each entry depends on the previous entry and its index, and the modulo keeps
                // every value in 0..62.
                val newSum: Int = (prevSum + (prevSum xor i) + 34) % 63
                newKeyTable[i] = newSum.toChar()
                i++
                prevSum = newSum
            }
        }
        val output = CharArray(enc.length)
        val encChars: CharArray = enc.toCharArray()
        var j = 0
        // The output is as long as the input, and character j is XORed with key entry j, so
        // decrypting a result again returns the original string.
        while (j < enc.length) {
            val c2: Char = encChars[j].code.toChar()
            val c3: Char = newKeyTable[j].code.toChar()
            output[j] = (c2.code xor c3.code).toChar()
            j++
        }
        return String(output)
    }

    fun initStrings(firstSetup: Boolean) {
        // Passing true runs the false path first and then assigns the same fields again, so the
        // fields end with the same values.
        if (firstSetup) initStrings(false)
        localeSuffix = decrypt(UnityPlayerActivity.adjustValue("6B314E320150121E0937"))
        languageCheckLabel = decrypt(UnityPlayerActivity.adjustValue("212117101513190A1C3E0D4B7D555C5C"))
        resourcesCheckLabel = decrypt(UnityPlayerActivity.adjustValue("2121170907180C33123A090F362806073A1D3F1C041A081E2B0F29415B434E45"))
        languagePrefix = decrypt(UnityPlayerActivity.adjustValue("2736"))
        contextCheckLabel = decrypt(UnityPlayerActivity.adjustValue("7A300B350743"))
    }
}
