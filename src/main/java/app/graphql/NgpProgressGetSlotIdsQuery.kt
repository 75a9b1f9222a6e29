/*
 * Describes the NgpProgressGetSlotIds query, which has no variables. The id() and name() methods
 * return fixed strings, and adapter() wraps ProgressSlotsAdapter through b_2.d to yield
 * ProgressSlotsData. Calling document() always throws IllegalStateException.
 */
package app.graphql

import app.graphql.adapters.ProgressSlotsAdapter
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

/**
 * Has no constructor parameters, but as a plain class two instances compare by identity, not by
 * value.
 */
class NgpProgressGetSlotIdsQuery(
) : e0_2<ProgressSlotsData> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "a15797ac-6b9c-475a-8274-7d1e00e0bc25"
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpProgressGetSlotIds"

    override fun adapter(): a_2<ProgressSlotsData> = b_2.d(ProgressSlotsAdapter)

    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        // This query has no variables to write.
    }
}
