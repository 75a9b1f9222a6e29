/*
 * Defines a GraphQL mutation for a user's profile image, taking a user id and an optional image
 * key and always requesting the SQUARE_320 icon size. SsoLoginAdapter parses the response into
 * SingleDataWrapper, while the nested Data and NgpProfileImage classes describe a file plus a
 * theme colour. Identifiers, names and JSON keys come from UnityPlayerActivity.adjustValue, and
 * equality, hashing and toString all cover the same three values: userId, size and imageKey.
 */
package app.graphql

import app.artwork2.ProfileIconSize
import app.graphql.adapters.SsoLoginAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import g5.StringAdapter
import g5.obj
import g5.w_2
import k5.JsonWriter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField

class ProfileImageQuery(
    val userId: String,
    val imageKey: String?
) : w_2<SingleDataWrapper> {
    /**
     * Private and fixed, so callers cannot set it; every instance holds the same enum constant,
     * which makes it inert in equals and hashCode.
     */
    private val size = ProfileIconSize.SQUARE_320

    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = UnityPlayerActivity.adjustValue("0B460952580750075F564709504355555D1743120F07594C56501356155C070804050641")

    override fun name(): String = UnityPlayerActivity.adjustValue("20171D323D2E2B0A15071E")

    override fun adapter(): Adapter<SingleDataWrapper> = SsoLoginAdapter.obj()

    /**
     * Always throws IllegalStateException, so no query text can be read from this operation.
     */
    override fun document(): String = error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileImageQuery) return false

        if (userId != other.userId) return false
        if (size != other.size) return false
        // imageKey is nullable; != handles null on either side, so two null keys count as equal.
        if (imageKey != other.imageKey) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier chain, in which a null imageKey contributes 0; for example,
     * with userId hash h, size hash s and a null key, the result is 31*(31*h + s).
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("20171D323D2E2B0A15071E20141A00130C1D00581E120135080E17004D") + userId + UnityPlayerActivity.adjustValue("42501D1301070E09172713020F3D081D004F") + size + UnityPlayerActivity.adjustValue("4250010E0D000B004F") + imageKey + ")"
    }

    /**
     * Writes three variables in order: the user id as a plain string, the size as a fixed string,
     * then the image key.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UnityPlayerActivity.adjustValue("1D030235010A020B"))
        StringAdapter.toJson(writer, customScalarAdapters, userId)
        writer.name(UnityPlayerActivity.adjustValue("1E020207070D022C11011E3E081404"))
        // size is always SQUARE_320, so its raw value is written directly
        writer.value(UnityPlayerActivity.adjustValue("3D2138203C243856405E"))
        writer.name(UnityPlayerActivity.adjustValue("021F0E000204"))
        // NullableStringAdapter writes JSON null for an absent key, so the variable is present in
        // every request.
        NullableStringAdapter.toJson(writer, customScalarAdapters, imageKey)
    }

    data class Data(
        val ngpProfileImage: ProfileImageQuery.NgpProfileImage
    ) : Mutation.Data

    /**
     * file is typed Any, so its concrete type depends on how the response was parsed; themeColor
     * is a non-null string.
     */
    data class NgpProfileImage(
        val file: Any,
        val themeColor: String
    )

    companion object
}
