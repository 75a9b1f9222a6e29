/*
 * Maps an AlertFields.SecondaryAction to and from JSON. Its only field, label, goes through
 * SecondaryLabelAdapter wrapped by b_2.b and b_2.c, and reading and writing use the same wrapping.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object AlertLabelAdapter : a_2<AlertFields.SecondaryAction> {
  private val LABEL_FIELDS: List<String> = listOf(
    "label",
  )

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AlertFields.SecondaryAction = buildFrom(reader, customScalarAdapters)

  private inline fun buildFrom(reader: f_2, customScalarAdapters: m_2):
      AlertFields.SecondaryAction {
    // Unlike the typename adapters, there is no check here. If the scan ends before a "label"
    // name, the action is built with label = null.
    var label: AlertFields.SecondaryLabel? = null

    while (true) {
      when (reader.selectName(LABEL_FIELDS)) {
        0 -> label = b_2.b(b_2.c(SecondaryLabelAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return AlertFields.SecondaryAction(
      label = label
    )
  }

  private inline fun writeFields(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: AlertFields.SecondaryAction,
  ) {
    // The label name is written every time, even when value.label is null.
    writer.name("label")
    b_2.b(b_2.c(SecondaryLabelAdapter, true)).toJson(writer, customScalarAdapters,
        value.label)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: AlertFields.SecondaryAction,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
