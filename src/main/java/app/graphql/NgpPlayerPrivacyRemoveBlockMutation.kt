/*
 * Mutation carrying one PlayerIdInput variable, written under the name "input" by the adapter from
 * CredentialsAdapter.instance.obj(). The reply is read as RemovePlayerBlockData through
 * RemovePlayerBlockAdapter. Two instances are equal, and hash alike, exactly when their inputs are
 * equal. document always throws, so only id and name identify the operation.
 */
package app.graphql

import app.adapter.CredentialsAdapter
import app.artwork2.PlayerIdInput
import app.graphql.adapters.RemovePlayerBlockAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class NgpPlayerPrivacyRemoveBlockMutation(
  val input: PlayerIdInput
) : Mutation<RemovePlayerBlockData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key is written before the value so the writer nests the input object under it.
    writer.name("input")
    CredentialsAdapter.instance.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<RemovePlayerBlockData> = RemovePlayerBlockAdapter.obj()

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerPrivacyRemoveBlockMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "e8750433-4980-43bd-895d-d8080d715f90"

  override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

  override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"
}
