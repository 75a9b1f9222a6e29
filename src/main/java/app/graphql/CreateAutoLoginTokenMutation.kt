/*
 * Describes the createAutoLoginToken mutation. Fixed id() and name() strings identify it, and
 * adapter() wraps StringValueAdapter3 through b_2.d to produce AutoLoginTokenData. The single
 * tokenScope variable is written as its rawValue. Asking for the query text fails, because
 * document() always throws IllegalStateException.
 */
package app.graphql

import app.artwork2.TokenScope
import app.graphql.adapters.StringValueAdapter3
import g5.a_2
import g5.b_2
import g5.m_2
import g5.w_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class CreateAutoLoginTokenMutation(
    val tokenScope: TokenScope
) : w_2<AutoLoginTokenData> {
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = "f962c1ff-a091-4d76-8e8a-7260f2b045cc"
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "createAutoLoginToken"

    override fun adapter(): a_2<AutoLoginTokenData> = b_2.d(StringValueAdapter3)

    /**
     * Writes exactly one key, tokenScope, and does not pass customScalarAdapters on.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        writer.name("tokenScope")
        // The enum is written as its raw string value.
        writer.value(tokenScope.rawValue)
    }
}
