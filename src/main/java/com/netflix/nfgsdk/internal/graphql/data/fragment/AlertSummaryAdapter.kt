/*
 * Deserializes and serializes AlertFields.Message. A name-selection loop first finds the required
 * __typename. After a rewind, ValuePairAdapter reads the localized-string fields. Writing puts
 * __typename first and the fragment fields after it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql3.ValuePairAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object AlertSummaryAdapter : a_2<AlertFields.Message> {
  private val TYPENAME_FIELDS: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AlertFields.Message = buildFrom(reader, customScalarAdapters)

  private inline fun buildFrom(reader: f_2, customScalarAdapters: m_2):
      AlertFields.Message {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        // If selectName returns 0 more than once, each read overwrites __typename, so the last
        // value wins.
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    // Without this rewind, ValuePairAdapter would start from the reader position the typename loop
    // ended at.
    reader.rewind()
    val _response_localizedString = ValuePairAdapter.fromJson(reader, customScalarAdapters)

    return AlertFields.Message(
      __typename = __typename,
      localizedStringFields = _response_localizedString
    )
  }

  private inline fun writeFields(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: AlertFields.Message,
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters,
      value.__typename)
    ValuePairAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: AlertFields.Message,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
