package app.graphql

import app.graphql.adapters.LoginConfigurationQueryAdapter
import com.apollographql.apollo3.api.CompiledField
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
internal class LoginConfigurationQuery() : Query<NgpLoginConfigurationQuery.Data> {
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<NgpLoginConfigurationQuery.Data> = LoginConfigurationQueryAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpLoginConfiguration"
  }
}
