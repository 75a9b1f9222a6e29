/*
 * Reads a SessionState2 whose parts are chosen by type conditions evaluated against a label that
 * is read first. After the label pass the reader is rewound, and three conditions, each tested
 * against the query variables and the label, decide whether PublicIdentityAdapter,
 * LocalizedErrorAdapter or LocalizedUserAdapter re-reads the whole object. Any part whose
 * condition fails stays null. writeValue writes the label and then merges the fields of each
 * non-null part into the same object.
 */
package app.graphql.adapters

import app.graphql.OnNgpPublicUserLookupError
import app.graphql.PublicUser
import app.graphql.ScopedPayload
import app.graphql.SessionState2
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import g5.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object ResultWithOptionalsAdapter2: Adapter<SessionState2> {
   /**
    * The single key comes from adjustValue; writeValue calls it with the same argument, so the
    * label is written under the same key it is read from.
    */
   private val FIELD_NAMES =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SessionState2 {
    var label: String? = null
    var primary: PublicUser? = null
    var secondary: ScopedPayload? = null
    var tertiary: OnNgpPublicUserLookupError? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // label is the value that every condition below is evaluated against, so it must be read
        // before any part.
        0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing label throws IllegalStateException before any part is read.
    check(label != null) {
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    reader.rewind()

    // Each condition is tested on its own, so this code does not make the parts mutually
    // exclusive: several can be filled from the same object, or none at all.
    primary = if (BooleanExpressions.evaluate(BooleanExpressions.c(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813")),
        customScalarAdapters.variables(), label)) {
       PublicIdentityAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // reader.rewind() sits before every conditional read. Keep one paired with each branch when adding
    // or reordering branches.
    reader.rewind()

    secondary = if (BooleanExpressions.evaluate(BooleanExpressions.c(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813200E13231D1B1E09241C130817")),
        customScalarAdapters.variables(), label)) {
       LocalizedErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()

    tertiary = if (BooleanExpressions.evaluate(BooleanExpressions.c(UnityPlayerActivity.adjustValue("20373D311B030B0C113B030813220E080E071E351F130113")),
        customScalarAdapters.variables(), label)) {
      LocalizedUserAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return SessionState2(
        label = label,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SessionState2,
  ) {
    ResultWithOptionalsAdapter2.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SessionState2,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    // Parts are written in the same order as they are read and only when present, so a read–write
    // round trip keeps the same set of parts.
    if (value.primary != null) {
      PublicIdentityAdapter.toJson(writer, customScalarAdapters,
          value.primary)
    }
    if (value.secondary != null) {
      LocalizedErrorAdapter.toJson(writer, customScalarAdapters,
          value.secondary)
    }
    if (value.tertiary != null) {
      LocalizedUserAdapter.toJson(writer, customScalarAdapters,
          value.tertiary)
    }
  }
}
