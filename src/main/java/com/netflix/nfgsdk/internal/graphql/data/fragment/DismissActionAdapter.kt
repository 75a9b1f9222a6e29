/*
 * Reads and writes DismissAction, whose only field is label. The label is passed to
 * AlertDetailsAdapter through Adapters.obj with true and wrapped as nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

internal object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
    var label: AlertFields.DismissLabel? = null
    // The first result other than 0 ends the loop. If the object has no label, the DismissAction
    // is built with a null label.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = Adapters.nullable(Adapters.obj(AlertDetailsAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AlertFields.DismissAction(
      label = label
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertFields.DismissAction
  ) {
    writer.name("label")
    Adapters.nullable(Adapters.obj(AlertDetailsAdapter, true)).toJson(writer, customScalarAdapters, value.label)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "label"
  )
  @JvmField
  val VERSION: Int = 8
}
