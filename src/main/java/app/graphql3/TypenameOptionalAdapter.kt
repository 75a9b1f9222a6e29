/*
 * Reads and writes PinotAppIconNode, whose fragment part exists only when the object's type name
 * matches PinotAppIconEntityTreatment. Reading finds the type name, rewinds, and on a match lets
 * PinotTileAdapter read the whole object. Writing emits the type name and then the fragment's
 * fields when a fragment is present.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads the __typename and, for a PinotAppIconEntityTreatment, the [PinotTile] fragment.
 */
object TypenameOptionalAdapter : Adapter<PinotAppIconNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconNode {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing type name throws IllegalStateException, before any rewind.
    checkNotNull(__typename) { "__typename was not found" }

    reader.rewind()
    // The read type name is checked against the listed type, with the request variables passed in.
    // For "PinotAppIconEntityTreatment" the fragment is read; for any other name it is null and no
    // further fields are read.
    val fragment: PinotAppIconEntityTreatmentFragment? = if(possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      PinotTileAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return PinotAppIconNode(
        __typename = __typename,
        pinotAppIconEntityTreatmentFragment = fragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotAppIconNode,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotAppIconNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing more, so the output holds just the type name, matching what
    // fromJson yields for a non-matching type.
    value.pinotAppIconEntityTreatmentFragment?.let{ PinotTileAdapter.toJson(writer, customScalarAdapters, it) }
  }

  private val responseNames: List<String> = listOf("__typename")
}
