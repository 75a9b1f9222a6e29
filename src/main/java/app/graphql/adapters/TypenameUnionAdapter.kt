/*
 * Decodes an NgpProgressSaveSlot, a result whose JSON shape depends on its __typename. fromJson
 * first scans for __typename. Then, for each of three fragment types, it rewinds the reader, and
 * if AdapterUtils.evaluate accepts the type name with the current variables, it lets that
 * fragment's adapter read the whole object. toJson writes __typename and then the fields of each
 * non-null fragment into the same object, always in the same fixed order.
 */
package app.graphql.adapters

import app.graphql.ErrorDescription2
import app.graphql.NgpProgressSaveSlot
import app.graphql.OnNgpProgressSaveSlotSuccess
import app.graphql.SlotConflictError
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.AdapterUtils
import g5.CustomScalarAdapters

object TypenameUnionAdapter : Adapter<NgpProgressSaveSlot> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpProgressSaveSlot {
    var typename: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without a type name no fragment could be chosen, so parsing fails here with an
    // IllegalStateException.
    checkNotNull(typename) { "__typename was not found" }

// Check if typename matches 'NGPProgress_SlotConflictError'
    reader.rewind()
    var slotConflictError: SlotConflictError? = null
    // Each fragment is tested separately against the type name. Several can be filled if typename
    // matches more than one possible type, and none if it matches none.
    if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPProgress_SlotConflictError"),
            customScalarAdapters.variables(), typename)) {
      slotConflictError = CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
    }

// Check if typename matches 'NGPProgress_SaveSlotSuccess'
    reader.rewind()
    var saveSlotSuccess: OnNgpProgressSaveSlotSuccess? = null
    // Each check uses its own literal type name, so adding a further fragment needs its own
    // rewind, evaluate call and adapter, following the same pattern.
    if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPProgress_SaveSlotSuccess"),
            customScalarAdapters.variables(), typename)) {
      saveSlotSuccess = SlotAdapter.fromJson(reader, customScalarAdapters)
    }

// Check if typename matches 'NGPProgress_ValidationError'
    reader.rewind()
    var validationError: ErrorDescription2? = null
    if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPProgress_ValidationError"),
            customScalarAdapters.variables(), typename)) {
      validationError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
    }

    // Fragments that did not match stay null. toJson depends on this, because it writes only the
    // fragments that are non-null.
    return NgpProgressSaveSlot(
      __typename = typename,
      slotConflictError = slotConflictError,
      saveSlotSuccess = saveSlotSuccess,
      validationError = validationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NgpProgressSaveSlot) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
// Check if typename matches 'NGPProgress_SlotConflictError'
    if (value.slotConflictError != null) {
      CurrentSnapshotAdapter.toJson(writer, customScalarAdapters, value.slotConflictError)
    }
// Check if typename matches 'NGPProgress_SaveSlotSuccess'
    if (value.saveSlotSuccess != null) {
      SlotAdapter.toJson(writer, customScalarAdapters, value.saveSlotSuccess)
    }
// Check if typename matches 'NGPProgress_ValidationError'
    if (value.validationError != null) {
      DescriptionAdapter.toJson(writer, customScalarAdapters, value.validationError)
    }
  }
}
