/*
 * Converts a UpiConfiguration to and from a JSON object with one optional handleConfiguration
 * field, handing the nested value to ConfigurationHandleAdapter under two g5.b_2 wrappers.
 */
package app.graphql3

public object HandleConfigurationAdapter : g5.a_2<UpiConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf("handleConfiguration")

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): UpiConfiguration {
    var handleConfiguration: HandleConfiguration2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Cast to the nullable HandleConfiguration2?, so an absent field leaves null, which
        // UpiConfiguration accepts.
        0 -> handleConfiguration = g5.b_2.b(g5.b_2.c(ConfigurationHandleAdapter, true)).fromJson(reader, customScalarAdapters) as HandleConfiguration2?
        else -> break
      }
    }
    return UpiConfiguration(handleConfiguration = handleConfiguration)
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: UpiConfiguration
  ) {
    // The field name is written even when the value is null; the wrapper chain receives that null.
    writer.name("handleConfiguration")
    g5.b_2.b(g5.b_2.c(ConfigurationHandleAdapter, true)).toJson(writer,
        customScalarAdapters, value.handleConfiguration)
  }
}
