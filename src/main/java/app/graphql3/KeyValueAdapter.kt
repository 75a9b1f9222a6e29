/*
 * Reads and writes a ServiceConfig: fromJson fills two fields by their RESPONSE_FIELDS index, and
 * toJson writes both values back in the same order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

object KeyValueAdapter : g5.a_2<ServiceConfig> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): ServiceConfig {
    var content: String? = null
    var key: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Index 0 is the adjustValue name at the head of RESPONSE_FIELDS, and its value becomes
        // ServiceConfig.url.
        0 -> content = g5.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> key = g5.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields that never arrive stay null, since neither one is required.
    return ServiceConfig(
      url = content,
      key = key,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: ServiceConfig) {
    writer.name(UnityPlayerActivity.adjustValue("1B0201"))
    g5.b_2.i.toJson(writer, customScalarAdapters, value.url)
    writer.name(UnityPlayerActivity.adjustValue("051514"))
    g5.b_2.i.toJson(writer, customScalarAdapters, value.key)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    UnityPlayerActivity.adjustValue("1B0201"),
    "key",
  )
}
