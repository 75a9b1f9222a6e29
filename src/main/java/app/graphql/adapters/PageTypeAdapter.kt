/*
 * Reads a page object's __typename and, when the page-type condition holds, its sections through
 * PageSectionsAdapter, returning both as a KeyedValueReference. The key field carries the typename
 * and the value field carries the sections.
 */
package app.graphql.adapters

import app.graphql.KeyedValueReference
import app.graphql3.ConfigurationHolder
import app.graphql3.PageSectionsAdapter
import g5.Adapter
import g5.Adapters
import g5.BooleanExpressions
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PageTypeAdapter : Adapter<KeyedValueReference> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedValueReference {
        // key holds the __typename string, not a map key.
        var key: String? = null
        var value: ConfigurationHolder? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        checkNotNull(key) { "__typename was not found" }

        reader.rewind()

        // The twelve type names, the operation variables and the key go to BooleanExpressions.a.
        // Sections are read only when it returns true; otherwise value is null.
        value = if (BooleanExpressions.a(BooleanExpressions.c(
                "CREX_PinotConversationalQuerySearchPage",
                "PinotDefaultBrowsePage",
                "PinotDefaultEntitySearchPage",
                "PinotDefaultGamesSdkHomePage",
                "PinotDefaultGamesSdkPage",
                "PinotDefaultHomePage",
                "PinotDefaultMobileFeedsPage",
                "PinotDefaultPostPlayPage",
                "PinotDefaultPrePlayPage",
                "PinotDefaultPreQuerySearchPage",
                "PinotDefaultQuerySearchPage",
                "PinotPausedPlaybackAdPage"
            ), customScalarAdapters.variables(), key)) PageSectionsAdapter.fromJson(reader, customScalarAdapters)
        else null

        return KeyedValueReference(
            key = key,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedValueReference) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.key)
        // A null value writes just __typename, matching what fromJson produces when the condition
        // is false.
        if (value.value != null) {
            PageSectionsAdapter.toJson(writer, customScalarAdapters, value.value!!)
        }


    }
}
