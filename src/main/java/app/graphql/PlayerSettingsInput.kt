/*
 * Defines a GraphQL mutation whose three constructor values become request variables, and
 * NgpLoginAdapter reads its response into NgpLoginData. The id, name, variable keys and parts of
 * the text form all come from UnityPlayerActivity.adjustValue. document always throws, so the
 * operation text cannot be read from this class. Equality and hash cover settings, filter and
 * mode.
 */
package app.graphql

import app.adapter.LoginRequestAdapter
import app.adapter.TokenResultAdapter
import app.artwork2.AcquisitionRecaptchaResult
import app.artwork2.InputMode
import app.artwork2.KeyedValue
import app.graphql.adapters.NgpLoginAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.nullable
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

// Mutation that writes its variables for the request
class PlayerSettingsInput(
    val settings: KeyedValue,
    val filter: AcquisitionRecaptchaResult?,
    val mode: InputMode,
) : Mutation<NgpLoginData> {
    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = UnityPlayerActivity.adjustValue("0B445E020A5657575F5B495F54435501044A43480E03594C50504B56465D0758505E5D16")

    override fun name(): String = UnityPlayerActivity.adjustValue("20171D2D01060E0B")

    override fun adapter(): Adapter<NgpLoginData> = NgpLoginAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Each key is written before its value, and the three pairs always go out in one fixed
        // order: settings, then filter, then mode.
        writer.name(UnityPlayerActivity.adjustValue("0D0208050B0F130C130203"))
        // settings cannot be null, so its adapter is used without a nullable wrapper.
        LoginRequestAdapter.instance.obj().toJson(
            writer,
            customScalarAdapters, settings,
        )

        writer.name(UnityPlayerActivity.adjustValue("1C150E001E15040D133C151E140215"))
        // nullable() lets a null filter be written as JSON null instead of reaching the non-null
        // adapter.
        TokenResultAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            filter,
        )

        writer.name(UnityPlayerActivity.adjustValue("1E020207070D022C11011E3E081404"))
        // mode is written as its raw value property directly, not through an adapter.
        writer.value(mode.value)
    }

    override fun document(): String =
        throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919").toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSettingsInput) return false

        if (settings != other.settings) return false
        if (filter != other.filter) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * A null filter adds 0 before the result is multiplied by 31 and mode's hash is added.
     */
    override fun hashCode(): Int {
        var result = settings.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20171D2D01060E0B3F1B040C15070E094D111C15090400150E041E1D4D") + settings +
            UnityPlayerActivity.adjustValue("42501F040D0017111106113F041D140B114F") + filter +
            UnityPlayerActivity.adjustValue("42501D1301070E09172713020F3D081D004F") + mode + ")"

    companion object
}
