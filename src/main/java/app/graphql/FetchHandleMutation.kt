package app.graphql

import app.graphql.adapters.NestedObjectAdapter3
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.BooleanAdapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
data class FetchHandleMutation(val preferOnly: Boolean) : Mutation<NgpLoginResult> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<NgpLoginResult> = NestedObjectAdapter3.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("preferOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, preferOnly)
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpPlayerSuggestHandle"
  }
}
