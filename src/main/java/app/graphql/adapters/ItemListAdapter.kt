/*
 * Converts a response object holding one list field to and from PublicUsersData with Apollo's JSON
 * reader and writer. fromJson loops over keys until selectName returns anything other than 0, then
 * builds the result. toJson writes the same key and hands the list to ResultWithOptionalsAdapter2,
 * one element at a time.
 */
package app.graphql.adapters

import app.graphql.PublicUsersData
import app.graphql.SessionState2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.unity3d.player.UnityPlayerActivity

internal object ItemListAdapter : Adapter<PublicUsersData> {

  /**
   * The key is produced by UnityPlayerActivity.adjustValue when the object is initialised. toJson
   * passes the same argument, so the keys read and written agree as long as that call gives equal
   * results.
   */
  private val RESPONSE_FIELDS = listOf(
    UnityPlayerActivity.adjustValue("00171D311B030B0C113B0308131D")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUsersData {
    var items: List<SessionState2>? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Each element is buffered through obj(true). Only the list itself may be null, and an
        // absent key also leaves items null.
        0 -> items = ResultWithOptionalsAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicUsersData(
      publicUsers = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUsersData) {
    writer.name(UnityPlayerActivity.adjustValue("00171D311B030B0C113B0308131D"))
    ResultWithOptionalsAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.publicUsers)
  }
}
