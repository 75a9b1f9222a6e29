/*
 * Wraps a GraphQL mutation that takes a SyntheticAllocationPayload and whose result
 * AllocateSyntheticTestsAdapter reads as AllocatedTests. Its id, name, toString prefix and
 * variable key all come from UnityPlayerActivity.adjustValue applied to hex constants, so the
 * literal text does not appear here. serializeVariables writes the input under that key through
 * AppVersionInfoAdapter, and equality and hashing depend only on input.
 */
package app.graphql

import app.adapter.AppVersionInfoAdapter
import app.artwork2.SyntheticAllocationPayload
import app.graphql.adapters.AllocateSyntheticTestsAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.obj
import g5.w_2
import k5.JsonWriter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField

class LeaderboardQuery(
    val input: SyntheticAllocationPayload
) : w_2<AllocatedTests> {
    /**
     * The root is the Mutation type, not Query, because this operation is a mutation.
     */
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = UnityPlayerActivity.adjustValue("5A4854525F515F555F5D115F53435506511343480E560C4C5F03420D145A005D54025140")

    override fun name(): String = UnityPlayerActivity.adjustValue("2F1C010E0D00130021171E19090B150E06260B031912")

    override fun adapter(): Adapter<AllocatedTests> = AllocateSyntheticTestsAdapter.obj()

    /**
     * Always throws IllegalStateException with a message produced by adjustValue, so no query text
     * is available.
     */
    override fun document(): String = error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardQuery) return false

        // Equality falls back on the payload's own equals, so instances with equal payloads
        // compare equal.
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("2F1C010E0D00130021171E19090B150E06260B0319122314130406071F03490F111721131A1150") + input + ")"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UnityPlayerActivity.adjustValue("0F001D250F1506"))
        // The payload goes through AppVersionInfoAdapter's toJson, so its JSON shape is whatever
        // that adapter writes.
        AppVersionInfoAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * Response shape: allocateSyntheticTests is non-null and carries a non-null ttl string.
     */
    data class Data(
        val allocateSyntheticTests: LeaderboardQuery.AllocateSyntheticTests
    ) : Mutation.Data

    data class AllocateSyntheticTests(
        val ttl: String
    )

    companion object
}
