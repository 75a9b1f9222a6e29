/*
 * Converts the response object carrying the single ngpLogin field to and from NgpLoginData, with
 * LoginResultAdapter handling the nested object. Reading stops once selectName returns anything
 * other than 0, and an absent key leaves ngpLogin null, just as a JSON null does. Writing always
 * emits the ngpLogin key, followed by the object or a JSON null.
 */
package app.graphql.adapters

import app.graphql.NgpLogin
import app.graphql.NgpLoginData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NgpLoginAdapter : Adapter<NgpLoginData> {

  private val RESPONSE_FIELDS = listOf(
    "ngpLogin",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginData {
    var ngpLogin: NgpLogin? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj(true) buffers the nested object so that LoginResultAdapter can rewind it. A JSON
        // null gives a null ngpLogin.
        0 -> ngpLogin = LoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLoginData(
      ngpLogin = ngpLogin
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginData) {
    writer.name("ngpLogin")
    LoginResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
  }
}
