/*
 * Converts SsoTokenRenewed to and from an object with one required string field. That field's name
 * comes from UnityPlayerActivity.adjustValue, with the same argument for reading and writing.
 */
package app.graphql.adapters

import app.graphql.SsoTokenRenewed
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SingleFieldAdapter : Adapter<SsoTokenRenewed> {
    private val responseNames: List<String> = listOf(UnityPlayerActivity.adjustValue("1D030235010A020B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoTokenRenewed {
        var text: String? = null
        while (reader.selectName(responseNames) == 0) {
            text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // If that field is absent, the loop assigns nothing and !! throws NullPointerException, so
        // a response without the token never yields an SsoTokenRenewed.
        return SsoTokenRenewed(ssoToken = text!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenRenewed) {
        writer.name(UnityPlayerActivity.adjustValue("1D030235010A020B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
}
