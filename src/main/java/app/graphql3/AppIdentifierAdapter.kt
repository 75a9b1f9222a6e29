/*
 * Converts NavigateToAppStoreAction to and from JSON field by field. fromJson collects values by
 * their index in RESPONSE_NAMES until selectName returns any other index, and then builds the
 * action. toJson writes the two fields in a fixed order, with the label first.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

public object AppIdentifierAdapter : Adapter<NavigateToAppStoreAction> {
  /**
   * Order matters here: fromJson maps index 0 to the label and index 1 to packageName.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"), "packageName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NavigateToAppStoreAction {
    var label: String? = null
    var packageName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // label!! throws NullPointerException when the first field was never read, while a missing
    // packageName simply stays null.
    return NavigateToAppStoreAction(
      label!!,
      packageName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NavigateToAppStoreAction
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    // component1() is the action's first constructor property, written through the non-null
    // StringAdapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.component1())
    writer.name(UnityPlayerActivity.adjustValue("1E110E0A0F06022B130315"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
  }
}
