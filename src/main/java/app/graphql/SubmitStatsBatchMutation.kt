/*
 * Defines a GraphQL mutation that sends a batch of StatSubmitInput items under one variable,
 * statsArray. ItemListAdapter2 reads the response into SubmitStatValuesData, and equality and hash
 * follow the list's contents.
 */
package app.graphql

import app.adapter.TripleStringAdapter
import app.artwork2.StatSubmitInput
import app.graphql.adapters.ItemListAdapter2
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.list
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class SubmitStatsBatchMutation(
    statsArray: ArrayList<StatSubmitInput>
) : Mutation<SubmitStatValuesData> {
    /**
     * Keeps the passed list itself, not a copy, behind the read-only List type. Later changes made
     * through the caller's ArrayList therefore change the sent variables and the hash.
     */
    val statsArray: kotlin.collections.List<StatSubmitInput> = statsArray

    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = "981a2843-c97f-4e7d-bcc3-5e7bc51e0647"

    override fun name(): String = "SubmitStatsBatch"

    override fun adapter(): Adapter<SubmitStatValuesData> = ItemListAdapter2.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("statsArray")
        // list() wraps the item adapter so the whole collection is written as one JSON array, with
        // each element passed through TripleStringAdapter; an empty list gives [].
        TripleStringAdapter.obj().list().toJson(writer, customScalarAdapters, statsArray)
    }

    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitStatsBatchMutation) return false

        if (statsArray != other.statsArray) return false

        return true
    }

    override fun hashCode(): Int = statsArray.hashCode()

    override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

    companion object
}
