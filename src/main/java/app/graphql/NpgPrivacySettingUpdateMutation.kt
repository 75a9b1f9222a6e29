/*
 * Apollo mutation that sends a PrivacyUpdateSettingInput and reads the reply into
 * UpdatePrivacySettingData through UpdatePrivacySettingAdapter. There is no document text, so id()
 * and name() identify it.
 */
package app.graphql

import app.adapter.SettingScopeAdapter
import app.artwork2.PrivacyUpdateSettingInput
import app.graphql.adapters.UpdatePrivacySettingAdapter
import com.apollographql.apollo3.api.CompiledField

/**
 * GraphQL Mutation Operation.
 */
internal data class NpgPrivacySettingUpdateMutation(@JvmField val input: PrivacyUpdateSettingInput) : g5.w_2<UpdatePrivacySettingData> {
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = "08dd456d-4160-4bf7-8d66-37e4eb5b5228"

    override fun name() = "NpgPrivacySettingUpdate"

    override fun adapter(): g5.a_2<UpdatePrivacySettingData> = g5.b_2.d(UpdatePrivacySettingAdapter, false, 1, null)

    override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
        writer.name("input")
        // The request input is serialized with SettingScopeAdapter, a different adapter from the
        // response one, and is written as a whole object under the single variable name input.
        g5.b_2.d(SettingScopeAdapter, false, 1, null).toJson(writer, customScalarAdapters, input)
    }

    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
