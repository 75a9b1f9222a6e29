/*
 * Reads and writes an AuthorizationCode as a JSON object holding one string field, "code".
 * fromJson picks it up with a selectName loop, and write emits it under the same name.
 */
package app.graphql.adapters

import app.graphql.AuthorizationCode
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

object CodeAdapter : Adapter<AuthorizationCode> {
  private val FIELD_NAMES = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationCode {
    var code: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If "code" never appears, the !! throws NullPointerException instead of building an
    // AuthorizationCode without a code.
    return AuthorizationCode(code!!)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationCode) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationCode) {
    write(writer, customScalarAdapters, value)
  }
}
