/*
 * Converts between Presence and an object with three optional fields. The first two names come
 * from UnityPlayerActivity.adjustValue, and the third is app. The fields are a NameString read by
 * NameStringAdapter, an untyped raw value, and a nested object handled by TypeTitleAdapter.
 */
package app.graphql.adapters

import app.adapter.NameStringAdapter
import app.artwork2.NameString
import app.graphql.AppItem
import app.graphql.Presence
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object ThreeFieldResultAdapter : Adapter<Presence> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Presence {
    var _nameString: NameString? = null
    var _rawValue: Any? = null
    var _app: AppItem? = null
    // Each selectName result picks a slot by position in RESPONSE_NAMES: 0 fills _nameString, 1
    // fills _rawValue and 2 fills _app. Fields may arrive in any order.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _nameString = Adapters.nullable(NameStringAdapter).fromJson(reader,
            customScalarAdapters)
        // NullableAnyAdapter keeps the value as Any?, so Presence receives it without conversion.
        1 -> _rawValue = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _app = Adapters.nullable(Adapters.obj(TypeTitleAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field that was never seen stays null, so all three Presence arguments may be null.
    return Presence(_nameString, _rawValue, _app)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Presence
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1D040C151B12"))
    Adapters.nullable(NameStringAdapter).toJson(writer, customScalarAdapters, value.status)
    // The raw value read at index 1 is written back from activeAt.
    writer.name(UnityPlayerActivity.adjustValue("0F13190818042611"))
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
    writer.name(UnityPlayerActivity.adjustValue("0F001D"))
    Adapters.nullable(Adapters.obj(TypeTitleAdapter, false)).toJson(writer,
        customScalarAdapters, value.app)
  }

  /**
   * The list order sets the when indexes above, so reordering entries would send values to the
   * wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("1D040C151B12"),
      UnityPlayerActivity.adjustValue("0F13190818042611"), "app")
}
