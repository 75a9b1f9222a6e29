/*
 * Wraps the single ngpCreateGamingWebSocketAccessToken field. fromJson reads it through
 * SocketTokenResultAdapter into a PlayerStatusInfo, and toJson writes it back under that name.
 */
package app.graphql.adapters

import app.graphql.PlayerStatusInfo
import app.graphql.SessionPayload
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GamingTokenAdapter : Adapter<SessionPayload> {

    private val FIELD_NAMES = listOf("ngpCreateGamingWebSocketAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionPayload {
        var payload: PlayerStatusInfo? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> payload = Adapters.obj(SocketTokenResultAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // The field is required: if it never appears, payload!! throws NullPointerException
        // instead of building a SessionPayload without a payload.
        return SessionPayload(
            payload = payload!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionPayload) {
        writer.name("ngpCreateGamingWebSocketAccessToken")
        // Reading and writing use the same Adapters.obj(SocketTokenResultAdapter, true) wrapper,
        // so both sides agree on the nested shape.
        Adapters.obj(SocketTokenResultAdapter, true).toJson(writer, customScalarAdapters, value.payload)
    }
}
