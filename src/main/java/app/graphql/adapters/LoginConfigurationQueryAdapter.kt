/*
 * Maps the query Data holding ngpLoginConfiguration and countries. fromJson reads both by their
 * position in RESPONSE_NAMES, write emits them in that order, and toJson only forwards to write.
 * ngpLoginConfiguration goes through LoginInputAdapter and countries through AuthDataAdapter, each
 * inside the same b_2 chain on read and write.
 */
package app.graphql.adapters

import app.graphql.NamedRef
import app.graphql.LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

internal object LoginConfigurationQueryAdapter : a_2<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): Data {
    var ngpLoginConfiguration: LoginConfiguration? = null
    var countries: List<NamedRef?>? = null
    // Stops at the first selectName result other than 0 or 1. A field that was never seen reaches
    // Data as null, since no assertion follows.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpLoginConfiguration =
            b_2.b(b_2.d(LoginInputAdapter, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        1 -> countries = b_2.b(b_2.a(b_2.b(b_2.d(AuthDataAdapter, false, 1, null)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      ngpLoginConfiguration = ngpLoginConfiguration,
      countries = countries
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: Data
  ) {
    writer.name("ngpLoginConfiguration")
    b_2.b(b_2.d(LoginInputAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        `data`.ngpLoginConfiguration)

    writer.name("countries")
    // Uses the same wrapper chain around AuthDataAdapter as the read path for countries.
    b_2.b(b_2.a(b_2.b(b_2.d(AuthDataAdapter, false, 1, null)))).toJson(writer, customScalarAdapters,
        `data`.countries)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Data
  ) {
    write(writer, customScalarAdapters, value)
  }
}
