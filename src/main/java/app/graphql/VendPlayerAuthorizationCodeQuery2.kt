/*
 * Mutation with no variables whose reply is read as VendPlayerAuthorizationData through
 * AuthCodeHolderAdapter. It holds no state and does not override equals, so separate instances
 * never compare equal. rootField passes "Mutation" to compiledRoot, and document always throws.
 */
package app.graphql

import app.graphql.adapters.AuthCodeHolderAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class VendPlayerAuthorizationCodeQuery2 : Mutation<VendPlayerAuthorizationData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Nothing to serialize
  }

  override fun adapter(): Adapter<VendPlayerAuthorizationData> = AuthCodeHolderAdapter.obj()

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "55768acb-7e0e-4c64-9b7d-ac6ed4183dd5"

  override fun name(): String = "NgpVendPlayerAuthorizationCode"
}
