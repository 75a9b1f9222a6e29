/*
 * Converts an NgpAccessCheckResult to and from a JSON object whose type name decides which of its
 * three parts are filled. fromJson first reads the single listed field to get that type name. It
 * then rewinds the reader once per part and lets SnapshotAdapter, SlotSnapshotAdapter or
 * DescriptionWrapperAdapter parse the same object when possibleTypes accepts the name; any part
 * that does not match stays null. write emits the type name and then lets each non-null part add
 * its own fields into the same object.
 */
package app.graphql.adapters

import app.graphql.NgpAccessCheckResult
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

object ActionResultAdapter : Adapter<NgpAccessCheckResult> {
  /**
   * Each name's position in this list is the branch number matched in fromJson, so reordering the
   * list means renumbering the when cases.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccessCheckResult {
    var typename: String? = null

    // The loop keeps going while selectName returns a listed index and stops on any other result.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing type name throws IllegalStateException here, before any part is read.
    check(typename != null) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }

    // Each fragment adapter reads the object again from its start
    reader.rewind()
    // A part is parsed only when possibleTypes, given the request variables and the type name,
    // evaluates to true.
    val snapshot_ActionResult = if (possibleTypes(UnityPlayerActivity.adjustValue("20373D311C0E0017171D033232020E13261D001601080D152217000102")).evaluate(customScalarAdapters.variables(), typename)) {
      SnapshotAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val slot_ActionResult = if (possibleTypes(UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332250B0D0211173D1C02153D140406171D03")).evaluate(customScalarAdapters.variables(), typename)) {
      SlotSnapshotAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val description_ActionResult = if (possibleTypes(UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332370F0D0E01131A19020F2B13150A00")).evaluate(customScalarAdapters.variables(), typename)) {
      DescriptionWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpAccessCheckResult(typename, snapshot_ActionResult, slot_ActionResult, description_ActionResult)
  }

  /**
   * No object is begun or ended here, so each part's fields land beside the type name in the
   * object the caller opened.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccessCheckResult) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.sessionInfo != null) {
      SnapshotAdapter.toJson(writer, customScalarAdapters, value.sessionInfo)
    }

    if (value.access != null) {
      SlotSnapshotAdapter.writeValue(writer, customScalarAdapters, value.access)
    }

    if (value.error != null) {
      DescriptionWrapperAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccessCheckResult) {
    write(writer, customScalarAdapters, value)
  }
}
