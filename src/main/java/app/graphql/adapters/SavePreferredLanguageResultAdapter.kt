/*
 * Reads and writes the result of saving a preferred language as a union keyed on __typename.
 * fromJson first reads only __typename. Then, for each of three outcome names, it rewinds the
 * reader and, if i_2.a accepts the name, parses the object with that outcome's adapter. The other
 * outcomes stay null. writeValue writes __typename and then delegates each non-null outcome to the
 * same adapter that read it.
 */
package app.graphql.adapters

import app.graphql.PreferredLanguageResult
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object SavePreferredLanguageResultAdapter : a_2<PreferredLanguageResult> {

    private val RESPONSE_NAMES = listOf(
        "__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PreferredLanguageResult {
        var __typename: String? = null
        // Only a result of 0 stores a value. Any other result from selectName ends this first
        // pass, so __typename is the only value taken here.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Reading stops with IllegalStateException when __typename is absent, because all three
        // branches test against it.
        check(__typename!=null) { "__typename was not found" }
        // Each rewind lets the next adapter read the object from the rewound position, instead of
        // after the fields the previous pass consumed.
        reader.rewind()
        val successResult =
                if (i_2.a(i_2.c("NGPPlayer_SavePreferredLanguageSuccess"), customScalarAdapters.variables(), __typename)) {
                    PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        val invalidError =
                if (i_2.a(i_2.c("NGPPlayer_PreferredLanguageInvalidError"), customScalarAdapters.variables(), __typename)) {
                    ShortDescriptionAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        val saveError =
                if (i_2.a(i_2.c("NGPPlayer_SavePreferredLanguageError"), customScalarAdapters.variables(), __typename)) {
                    DescriptionDataAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        return PreferredLanguageResult(
            typename = __typename,
            successResult = successResult,
            invalidError = invalidError,
            saveError = saveError
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PreferredLanguageResult) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: PreferredLanguageResult) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        if (value.successResult != null) {
            PreferredLanguageAdapter.toJson(writer, customScalarAdapters, value.successResult)
        }
        if (value.invalidError != null) {
            ShortDescriptionAdapter.toJson(writer, customScalarAdapters, value.invalidError)
        }
        if (value.saveError != null) {
            DescriptionDataAdapter.toJson(writer, customScalarAdapters, value.saveError)
        }
    }
}
