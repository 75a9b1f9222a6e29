/*
 * Converts BlockFields to and from a JSON object whose single field, block, is handed to
 * BlockDataAdapter wrapped by g5.b_2.d, with the same wrapper used for reading and writing.
 */
package app.graphql3

public object BlockFieldsAdapter : g5.a_2<BlockFields> {
  private val RESPONSE_NAMES: List<String> = listOf("block")

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): BlockFields {
    var block: BlockData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> block = g5.b_2.d(BlockDataAdapter, false).fromJson(reader,
            customScalarAdapters) as BlockData
        else -> break
      }
    }
    // The !! throws a NullPointerException when the object had no block field, because BlockFields
    // needs a non-null block.
    return BlockFields(block = block!!)
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: BlockFields
  ) {
    writer.name("block")
    g5.b_2.d(BlockDataAdapter, false).toJson(writer, customScalarAdapters,
        value.block)
  }
}
