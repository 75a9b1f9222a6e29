/*
 * Reads a polymorphic stat-submission result. It reads __typename first, then each of three
 * type-specific fragments whose possible type matches it, rewinding between reads. Fragments that
 * do not match stay null. toJson writes the typename followed by whichever fragments are present.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StatResultAdapter : Adapter<StatOutcome> {

    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    /**
     * Reads the same object up to four times, so the given reader must support rewind().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {

        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without __typename stops here with IllegalStateException, because no fragment
        // can be chosen without it.
        check(__typename != null) { "__typename was not found" }

        // Each fragment is read again from the start of the buffered object.
        reader.rewind()

        var submitSuccess: OnNGPStatSubmitStatValueAsIntSuccess? = null
        // evaluate is true when __typename is among the listed possible types. For example, the
        // typename NGPStat_ArchivedStatDefinitionError leaves this null and fills only
        // archivedError below.
        if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
            submitSuccess = AggregatedStatAdapter.fromJson(reader, customScalarAdapters)
        }

        // Resets again so the next fragment check starts at the first field, whether or not the
        // previous adapter read anything.
        reader.rewind()

        var unknownError: UnknownStatError? = null
        if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
            unknownError = TypenameOnlyAdapter3.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()

        var archivedError: OnArchivedStatDefinitionError? = null
        if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
            archivedError = TypenameOnlyAdapter2.fromJson(reader, customScalarAdapters)
        }

        return StatOutcome(
            typename = __typename,
            submitSuccess = submitSuccess,
            unknownError = unknownError,
            archivedError = archivedError
        )

    }

    /**
     * Fragment fields go into the same object after __typename, with no nesting, matching how
     * fromJson read them all from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.submitSuccess?.also { submitSuccess ->
            AggregatedStatAdapter.toJson(writer, customScalarAdapters, submitSuccess)
        }
        value.unknownError?.also { unknownError ->
            TypenameOnlyAdapter3.toJson(writer, customScalarAdapters, unknownError)
        }
        value.archivedError?.also { archivedError ->
            TypenameOnlyAdapter2.toJson(writer, customScalarAdapters, archivedError)
        }
    }
}
