/*
 * Parses a page object whose concrete GraphQL type decides whether the PinotDefaultGamesSdkPage
 * fragment is filled. fromJson reads __typename and rewinds the buffered reader to the start of
 * the object. Only for a matching type does KeyedValueAdapter read the whole object again into
 * onPinotDefaultGamesSdkPage. toJson writes __typename first and appends the fragment only when it
 * is present.
 */
package app.graphql.adapters

import app.graphql.PinotGamesSdkMenuPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object PinotDefaultGamesPageAdapter : Adapter<PinotGamesSdkMenuPage> {

  private val RESPONSE_FIELDS = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPage {
    var __typename: kotlin.String? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message when the object has no __typename, so a page
    // is never built without its type.
    check(__typename != null) {
      "__typename was not found"
    }
    // Read the object again from the start for the fragment when the type matches.
    reader.rewind()

    // Example: a __typename of PinotDefaultGamesSdkPage yields a filled fragment, while any other
    // type yields a null onPinotDefaultGamesSdkPage.
    return PinotGamesSdkMenuPage(
      __typename = __typename,
      onPinotDefaultGamesSdkPage = if (possibleTypes("PinotDefaultGamesSdkPage").evaluate(customScalarAdapters.variables(), __typename)) app.graphql.adapters.KeyedValueAdapter.fromJson(reader, customScalarAdapters) else null
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    if (value.onPinotDefaultGamesSdkPage != null) {
      app.graphql.adapters.KeyedValueAdapter.toJson(writer, customScalarAdapters, value.onPinotDefaultGamesSdkPage)
    }}
}
