package app.graphql

import app.graphql.adapters.SaveSlotAdapter
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.NullableStringAdapter
import g5.StringAdapter
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
data class SessionMutation(val slotId: String, val titleId: String?, val base64Data: String, val checksum: String) : Mutation<ProgressSaveSlotData> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ProgressSaveSlotData> = SaveSlotAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, slotId)
    writer.name("titleId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, titleId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, base64Data)
    writer.name("checksum")
    StringAdapter.toJson(writer, customScalarAdapters, checksum)
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpProgressSaveSlot"
  }
}
