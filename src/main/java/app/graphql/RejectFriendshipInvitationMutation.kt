/*
 * Defines the mutation that rejects a friendship invitation. It sends one input variable, and its
 * response is parsed into RejectInvitationData through RejectInvitationDataAdapter. No query text
 * is available, so the operation is described only by id() and name().
 */
package app.graphql

import app.adapter.ThrowingWrappedAdapter
import app.artwork2.StringValueInput
import app.graphql.adapters.RejectInvitationDataAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Mutation
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class RejectFriendshipInvitationMutation(
  val input: StringValueInput
) : Mutation<RejectInvitationData> {
  /**
   * Writes a single variable named input. The name must be written before the value for the JSON
   * object to be well formed. The value is serialized through ThrowingWrappedAdapter, wrapped by
   * Adapters.obj with false as its second argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    Adapters.obj(ThrowingWrappedAdapter, false).toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<RejectInvitationData> = Adapters.obj(RejectInvitationDataAdapter, false)

  /**
   * Always throws IllegalStateException, so callers must not ask for the document text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.RejectFriendshipInvitationMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * The hash comes from input.value alone, while equals compares the whole input object.
   */
  override fun hashCode(): Int = input.value.hashCode()

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "6c7b52f4-4194-4066-beb7-5d27bd7a2473"

  /**
   * The operation name differs from the class name, with an Ngp prefix and no Mutation suffix.
   */
  override fun name(): String = "NgpFriendshipRejectInvitation"

  override fun toString(): String = "NgpFriendshipRejectInvitationMutation(input=$input)"

  companion object
}
