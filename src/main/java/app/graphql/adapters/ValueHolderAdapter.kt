/*
 * Reads and writes a single nested object through TypenameFragmentAdapter2 and wraps it in
 * PayloadWrapper. The field name comes from UnityPlayerActivity.adjustValue in both directions.
 * The nested object goes through obj(true), which buffers it before TypenameFragmentAdapter2 reads
 * it.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardPreviousOccurrence2
import app.graphql.PayloadWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.unity3d.player.UnityPlayerActivity

internal object ValueHolderAdapter : Adapter<PayloadWrapper> {

  private val RESPONSE_FIELDS = listOf(
    UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayloadWrapper {
    var payload: NgpLeaderboardPreviousOccurrence2? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // A JSON null or a missing key leaves payload null. The loop ends once selectName returns
        // anything other than 0.
        0 -> payload = TypenameFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PayloadWrapper(
      payload = payload
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayloadWrapper) {
    writer.name(UnityPlayerActivity.adjustValue("00171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D04"))
    // The key is written even when payload is null, followed by a JSON null.
    TypenameFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.payload)
  }
}
