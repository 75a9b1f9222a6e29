/*
 * Reads the result of removing a player block, which can have either of two GraphQL types.
 * fromJson first reads __typename. It then rewinds the reader once for each possible fragment and
 * lets that fragment's adapter read the whole object when the typename matches. toJson writes
 * __typename followed by the fields of whichever fragments are present, all in the same JSON
 * object.
 */
package app.graphql.adapters

import app.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError
import app.graphql.RemovePlayerBlockResult
import app.graphql.RemovePlayerBlockSuccess
import g5.Adapter
import g5.AdapterUtils
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerPrivacyResultAdapter: Adapter<RemovePlayerBlockResult> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * removeSuccess and notFoundError both start as null. At most the fragments whose type
       * condition matches are filled, and a typename that matches neither leaves both null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockResult {
        var typeName: kotlin.String? = null
        var removeSuccess: RemovePlayerBlockSuccess? = null
        var notFoundError: OnNgpPlayerPrivacyPlayerBlockNotFoundError? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Without __typename neither fragment can be chosen, so the read stops here with an
        // exception.
        if (typeName == null) {
          throw IllegalStateException("__typename was not found".toString())
        }

        // The first loop has already moved past __typename. Rewinding lets UnblockedIdAdapter read
        // the object from its start.
        reader.rewind()
        if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess"), customScalarAdapters.variables(), typeName)) {
          removeSuccess = UnblockedIdAdapter.fromJson(reader, customScalarAdapters)
        }

        // There is a second rewind because the success adapter may have consumed the object. Each
        // fragment check starts from the same position and is independent of the first.
        reader.rewind()
        if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError"), customScalarAdapters.variables(), typeName)) {
          notFoundError = DescriptionValueAdapter.fromJson(reader, customScalarAdapters)
        }

        return RemovePlayerBlockResult(
          __typename = typeName,
          removeSuccess = removeSuccess,
          notFoundError = notFoundError
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockResult) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each fragment writes its own fields into the current object, and only when it was read,
        // so an absent fragment adds nothing.
        if (value.removeSuccess != null) {
          UnblockedIdAdapter.toJson(writer, customScalarAdapters, value.removeSuccess)
        }
        if (value.notFoundError != null) {
          DescriptionValueAdapter.toJson(writer, customScalarAdapters, value.notFoundError)
        }
      }
}
