/*
 * Maps the response data of the preferred-language reset, whose single field
 * ngpPlayer_resetPreferredLanguage is read and written through ConditionalTypenameAdapter. The
 * result is nullable, so a null or missing field gives data with resetPreferredLanguage null.
 */
package app.graphql.adapters

import app.graphql.PlayerResetPreferredLanguageResult
import app.graphql.ResetPreferredLanguageData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ResetPreferredLanguageAdapter: Adapter<ResetPreferredLanguageData> {
      private val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_resetPreferredLanguage")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData {
        var resetPreferredLanguage: PlayerResetPreferredLanguageResult? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Unlike most obj calls in these files, this one passes true as the second argument to
            // Adapters.obj. toJson passes the same value, so both directions handle the nested
            // object the same way.
            0 -> resetPreferredLanguage = Adapters.nullable(Adapters.obj(ConditionalTypenameAdapter,
                true)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return ResetPreferredLanguageData(
          resetPreferredLanguage = resetPreferredLanguage
        )
      }

      /**
       * The same wrapped adapter as in fromJson is used so that the written form matches what is
       * read.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData) {
        writer.name("ngpPlayer_resetPreferredLanguage")
        Adapters.nullable(Adapters.obj(ConditionalTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
      }
}
