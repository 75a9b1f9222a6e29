/*
 * Describes one GraphQL mutation for the Apollo runtime, taking a single input variable and
 * reading the response into a ContainerWrapper through RemoveFriendAdapter. The operation is known
 * only by the fixed id and name in the companion object, because document() throws instead of
 * returning query text.
 */
package app.graphql

import app.adapter.ActionWrapperAdapter
import app.artwork2.StringValueInput
import app.graphql.adapters.RemoveFriendAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Mutation
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

public data class NgpFriendshipRemoveFriendMutation(
  public val input: StringValueInput,
) : Mutation<ContainerWrapper> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Throws IllegalStateException on every call, so callers must use id() and name() rather than
   * the query text.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<ContainerWrapper> = Adapters.obj(RemoveFriendAdapter)

  /**
   * Writes the variables as one input key whose value ActionWrapperAdapter encodes as a JSON
   * object; the writer must already be inside an object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    Adapters.obj(ActionWrapperAdapter).toJson(writer, customScalarAdapters, input)
  }

  public companion object {
    public const val OPERATION_ID: String = "8ae53546-f146-40fa-8c32-9f6a01a2e402"

    public const val OPERATION_NAME: String = "NgpFriendshipRemoveFriend"
  }
}
