/*
 * Converts AlertFields to and from JSON by handing each field to a nested adapter: title to
 * AlertExtrasAdapter, message to AlertSummaryAdapter, dismissAction to DismissActionAdapter and
 * secondaryAction to AlertLabelAdapter. fromJson fills local variables in whatever order the names
 * arrive and builds the object at the end. toJson writes all five names in the fixed list order.
 * Each nested adapter is wrapped in Adapters.nullable, so any field may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

internal object AlertFieldsAdapter : Adapter<AlertFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
    var title: AlertFields.Title? = null
    var message: AlertFields.Message? = null
    var errorCode: String? = null
    var dismissAction: AlertFields.DismissAction? = null
    var secondaryAction: AlertFields.SecondaryAction? = null
    // Results 0 to 4 match RESPONSE_NAMES in order, and any other result ends the loop. A field
    // that never arrives stays null, so an object holding only errorCode "E1" yields errorCode
    // "E1" and four nulls.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.nullable(Adapters.obj(AlertExtrasAdapter, true)).fromJson(reader, customScalarAdapters)
        1 -> message = Adapters.nullable(Adapters.obj(AlertSummaryAdapter, true)).fromJson(reader, customScalarAdapters)
        2 -> errorCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> dismissAction = Adapters.nullable(Adapters.obj(DismissActionAdapter)).fromJson(reader, customScalarAdapters)
        4 -> secondaryAction = Adapters.nullable(Adapters.obj(AlertLabelAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AlertFields(
      title = title,
      message = message,
      errorCode = errorCode,
      dismissAction = dismissAction,
      secondaryAction = secondaryAction
    )
  }

  /**
   * Writes only the five name and value pairs, in list order; no object start or end is written
   * here.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertFields
  ) {
    writer.name("title")
    Adapters.nullable(Adapters.obj(AlertExtrasAdapter, true)).toJson(writer, customScalarAdapters, value.title)
    writer.name("message")
    Adapters.nullable(Adapters.obj(AlertSummaryAdapter, true)).toJson(writer, customScalarAdapters, value.message)
    writer.name("errorCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    writer.name("dismissAction")
    Adapters.nullable(Adapters.obj(DismissActionAdapter)).toJson(writer, customScalarAdapters, value.dismissAction)
    writer.name("secondaryAction")
    Adapters.nullable(Adapters.obj(AlertLabelAdapter)).toJson(writer, customScalarAdapters, value.secondaryAction)
  }

  /**
   * The indices of this list drive the when branches in fromJson. Reordering it without changing
   * those branches would put values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "title",
    "message", 
    "errorCode",
    "dismissAction",
    "secondaryAction"
  )
  @JvmField
  val VERSION: Int = 8
}
