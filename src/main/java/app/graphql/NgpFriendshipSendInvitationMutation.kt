package app.graphql

import app.artwork2.SingleValueInput
import app.graphql.adapters.ResultHolderAdapter
import app.adapter.SingleValueAdapter
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
data class NgpFriendshipSendInvitationMutation(val input: SingleValueInput) : Mutation<ResultHolder> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ResultHolder> = ResultHolderAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    SingleValueAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpFriendshipSendInvitation"
  }
}
