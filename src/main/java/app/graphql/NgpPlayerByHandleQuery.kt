/*
 * Describes the Apollo query NgpPlayerByHandle, whose one variable is a ValuePairInput handle. The
 * client names the operation by its fixed id instead of sending document text. It writes the
 * handle through PairedBannerAdapter and parses the response into NgpPlayerData with
 * NgpPlayerAdapter.
 */
package app.graphql

import app.adapter.PairedBannerAdapter
import app.artwork2.ValuePairInput
import app.graphql.adapters.NgpPlayerAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

class NgpPlayerByHandleQuery(
  val handle: ValuePairInput
) : Query<NgpPlayerData> {
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = "69a0357b-d26b-48fe-9de5-3aba6d4df7cf"

  override fun name(): String = "NgpPlayerByHandle"

  /**
   * Calling document() always throws IllegalStateException, so senders must use id().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    // The field name has to be written before the value so that the handle lands under the
    // "handle" key of the variables object.
    PairedBannerAdapter.obj().toJson(writer, customScalarAdapters, handle)
  }

  override fun adapter(): Adapter<NgpPlayerData> = NgpPlayerAdapter.obj()

  /**
   * Two queries are equal when their handles are equal, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerByHandleQuery) return false
    if (handle != other.handle) return false
    return true
  }

  override fun hashCode(): Int = handle.hashCode()

  override fun toString(): String = "NgpPlayerByHandleQuery(handle=$handle)"
}
