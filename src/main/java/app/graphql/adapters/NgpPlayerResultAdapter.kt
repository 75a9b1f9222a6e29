/*
 * Decodes a privacy-setting update result into PlayerPrivacyUpdate. It first reads one type-name
 * field, then rewinds the reader once per fragment and lets SettingAdapter or DescriptionAdapter8
 * read the same object when that fragment's type condition matches. Every key, type condition and
 * error text comes from UnityPlayerActivity.adjustValue at run time. toJson writes the type-name
 * field and then the fields of each non-null fragment into the same object, so the caller must
 * already have opened it.
 */
package app.graphql.adapters

import app.graphql.PlayerPrivacyUpdate
import app.graphql.SettingValue
import app.graphql.UpdatePrivacySettingError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

object NgpPlayerResultAdapter : Adapter<PlayerPrivacyUpdate> {
    /**
     * RESPONSE_NAMES holds a single name, so selectName returns 0 for it and any other result ends
     * the read loop below.
     */
    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPrivacyUpdate {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name stops decoding with IllegalStateException, because both fragment
        // checks below need it.
        if (typename == null) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005"))
        }

        var onUpdatePrivacySettingSuccess: SettingValue? = null
        var onUpdatePrivacySettingError: UpdatePrivacySettingError? = null

        // Each fragment reads the same object again when its type condition matches
        reader.rewind()
        // The condition is evaluated against the operation variables and the type name read above;
        // a type name that does not match leaves onUpdatePrivacySettingSuccess null.
        if (possibleTypes(UnityPlayerActivity.adjustValue("20373D3102001E00003E0204170F021E3A271E140C150B31150C040F1314320B15130C1C092318020D041416"))
                .evaluate(customScalarAdapters.variables(), typename)) {
            onUpdatePrivacySettingSuccess = SettingAdapter.fromJson(reader, customScalarAdapters)
        }

        // This second rewind is needed even when the first fragment matched, because
        // SettingAdapter may have moved the reader past the fields that DescriptionAdapter8 has to
        // read.
        reader.rewind()
        if (possibleTypes(UnityPlayerActivity.adjustValue("20373D3102001E00003E0204170F021E3A271E140C150B31150C040F1314320B15130C1C09351F130113"))
                .evaluate(customScalarAdapters.variables(), typename)) {
            onUpdatePrivacySettingError = DescriptionAdapter8.fromJson(reader, customScalarAdapters)
        }

        // Both fragment fields can be null when the type name matches neither condition; the
        // result still carries that type name.
        return PlayerPrivacyUpdate(
            __typename = typename,
            onUpdatePrivacySettingSuccess = onUpdatePrivacySettingSuccess,
            onUpdatePrivacySettingError = onUpdatePrivacySettingError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPrivacyUpdate) {
        // The key comes from the same adjustValue argument as RESPONSE_NAMES, so the name toJson
        // writes is the one fromJson looks for.
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onUpdatePrivacySettingSuccess != null) {
            SettingAdapter.toJson(writer, customScalarAdapters,
                    value.onUpdatePrivacySettingSuccess)
        }
        if (value.onUpdatePrivacySettingError != null) {
            DescriptionAdapter8.toJson(writer, customScalarAdapters,
                    value.onUpdatePrivacySettingError)
        }
    }
}
