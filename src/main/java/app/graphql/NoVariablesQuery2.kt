/*
 * Describes a query with no variables whose result, a PayloadWrapper2, is read through
 * CurrentPlayerAdapter3. Its id, its name and the exception message in document() all come from
 * UnityPlayerActivity.adjustValue. Because these are expression-bodied functions, the strings are
 * computed again on every call rather than stored.
 */
package app.graphql

import app.graphql.adapters.CurrentPlayerAdapter3
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class NoVariablesQuery2(
) : e0_2<PayloadWrapper2> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = UnityPlayerActivity.adjustValue("5D420F56560053005F5E455A0443555E534643125E000F4C53541457445D570C52515510")
    /**
     * Always throws, and the message is built through adjustValue only at the moment of throwing.
     */
    override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

    override fun name(): String = UnityPlayerActivity.adjustValue("20171D271C08020B161D1804113C04040A1F031503050B0521171B0B1E0912")

    override fun adapter(): a_2<PayloadWrapper2> = b_2.d(CurrentPlayerAdapter3)

    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        // This query has no variables to write.
    }
}
