/*
 * Apollo mutation that carries one string variable and reads its response into
 * RevokePushConsentData through RevokePushConsentDataAdapter. Its id, operation name, variable
 * name, document() failure message and toString text all come from UnityPlayerActivity.adjustValue
 * calls, not from literals.
 */
package app.graphql

import app.graphql.adapters.RevokePushConsentDataAdapter
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.CompiledField

data class NamedStringQuery(@JvmField val value: String) : g5.w_2<RevokePushConsentData> {
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String =
        UnityPlayerActivity.adjustValue("0D145D52575657075F5D460C53435557014243110B50594C5504145C155C555B0704504B")

    override fun name(): String = UnityPlayerActivity.adjustValue("20171D330B17080E173E051E092D0E0916170004")

    override fun adapter(): g5.a_2<RevokePushConsentData> = g5.b_2.d(RevokePushConsentDataAdapter, false, 1, null)

    override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
        // The variable name must be written before toJson emits the value, or the writer would get
        // a value with no field name.
        writer.name(UnityPlayerActivity.adjustValue("1E051E092A04110C110B24020A0B0F"))
        g5.b_2.a.toJson(writer, customScalarAdapters, value)
    }

    /**
     * Always throws IllegalStateException with an adjustValue message, so this operation has no
     * text form to send.
     */
    override fun document(): String =
        error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

    /**
     * toString prints value, followed by a closing parenthesis.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20171D330B17080E173E051E092D0E091617000420141A00130C1D00581D141D0923000407130835010A020B4F") +
            value + ')'
}
