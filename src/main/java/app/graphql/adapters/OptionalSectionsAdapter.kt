package app.graphql.adapters

import app.graphql.AddPlayerBlockResult
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads the add-player-block result: __typename first, then each fragment whose type matches it,
 * from the same object.
 */
object OptionalSectionsAdapter : Adapter<AddPlayerBlockResult> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockResult {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    reader.rewind()
    val success = if (possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      BlockedIdAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val selfBlock = if (possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(customScalarAdapters.variables(), typename)) {
      WrappedStringAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val duplicate = if (possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(customScalarAdapters.variables(), typename)) {
      ValueOnlyAdapter2.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val notFound = if (possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
      DescriptionAdapter3.fromJson(reader, customScalarAdapters)
    } else null

    return AddPlayerBlockResult(typename, success, selfBlock, duplicate, notFound)
  }

  /**
   * The fragment fields go into the same object after __typename; null fragments write nothing.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.successResult?.let { BlockedIdAdapter.toJson(writer, customScalarAdapters, it) }
    value.selfBlockError?.let { WrappedStringAdapter.toJson(writer, customScalarAdapters, it) }
    value.duplicateError?.let { ValueOnlyAdapter2.toJson(writer, customScalarAdapters, it) }
    value.notFoundError?.let { DescriptionAdapter3.toJson(writer, customScalarAdapters, it) }
  }
}
