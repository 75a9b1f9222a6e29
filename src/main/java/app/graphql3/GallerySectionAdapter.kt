/*
 * Maps the single optional entities field between JSON and GallerySection, passing the nested
 * object to SectionAdapter.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GallerySectionAdapter : Adapter<GallerySection> {

    private val RESPONSE_KEYS = listOf(
        "entities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GallerySection {

        var entities: app.graphql3.Section? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) buffers the entities object so SectionAdapter can rewind inside it.
                // nullable() turns a JSON null into a null field.
                0 -> entities = SectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GallerySection(
            entities = entities
        )

    }

    /**
     * Writes entities either as null or as a nested object. The enclosing object's braces are left
     * to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GallerySection) {
        writer.name("entities")
        SectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)

    }
}
