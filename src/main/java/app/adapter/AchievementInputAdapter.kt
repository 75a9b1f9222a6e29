/*
 * Serializes AchievementMarkAsReadInput as outgoing data only: toJson writes its two string
 * fields, and fromJson never builds a value.
 */
package app.adapter

import app.artwork2.AchievementMarkAsReadInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AchievementInputAdapter : Adapter<AchievementMarkAsReadInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementMarkAsReadInput {
        // Reading always fails here: newFieldError gets the reader and the adapters, each with its
        // parameter name, plus the message, and the result is thrown.
        throw FieldErrorFactory.newFieldError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementMarkAsReadInput
    ) {
        // No beginObject or endObject is written, so the caller must already have opened the
        // enclosing object; each name call has to come before its value, achievementName first,
        // then idempotentKey.
        writer.name("achievementName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
