/*
 * Describes the Apollo mutation ResetPreferredLanguage, which takes no variables. A fixed
 * operation id identifies it, and it has no document text. ResetPreferredLanguageAdapter parses
 * its response into ResetPreferredLanguageData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ResetPreferredLanguageAdapter
import com.apollographql.apollo3.api.CompiledField

class ResetPreferredLanguageOperation() : Mutation<ResetPreferredLanguageData> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = "ab63c020-ddd5-4d7a-86b1-918ed9ed2825"

  override fun name(): String = "ResetPreferredLanguage"

  /**
   * This always throws, so the client must identify the mutation by id().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The body is empty because the mutation has no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<ResetPreferredLanguageData> = ResetPreferredLanguageAdapter.obj()
}
