/*
 * Converts between JSON and AppPackageInfo. fromJson fills six nullable locals as keys are
 * matched, in whatever order they arrive, and builds the object once the loop ends. toJson emits
 * the six properties as name-value pairs in a fixed order, without opening or closing an object
 * itself.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public object AppInfoAdapter: g5.Adapter<AppPackageInfo> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): AppPackageInfo {
    var minDeviceLevel: kotlin.Int? = null
    var minSdkVersion: kotlin.Int? = null
    var downloadSize: kotlin.Int? = null
    var numProcessors: kotlin.Int? = null
    var appId: kotlin.String? = null
    var appStoreUrl: kotlin.String? = null

    while(true) {
      // selectName yields the position of the current key within NAMES, and the when branches
      // depend on that list's order. Reordering NAMES without renumbering the branches would send
      // values to the wrong locals. Any other result ends the loop.
      when(reader.selectName(NAMES)) {
        0 -> minDeviceLevel = g5.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> minSdkVersion = g5.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> downloadSize = g5.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> numProcessors = g5.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // appId is the only required field here. It uses the non-null StringAdapter, and the !!
        // below throws NullPointerException if the key never appeared.
        4 -> appId = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> appStoreUrl = g5.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Locals map to differently named properties: minDeviceLevel fills minMemoryGb, downloadSize
    // fills packageSizeInMb and appId fills packageName.
    return AppPackageInfo(
      minMemoryGb = minDeviceLevel,
      minSdkVersion = minSdkVersion,
      packageSizeInMb = downloadSize,
      numProcessors = numProcessors,
      packageName = appId!!,
      appStoreUrl = appStoreUrl
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: AppPackageInfo) {
    writer.name(UnityPlayerActivity.adjustValue("0319032C0B0C08170B2912"))
    g5.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
    writer.name(UnityPlayerActivity.adjustValue("031903320A0A3100001D19020F"))
    g5.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
    writer.name(UnityPlayerActivity.adjustValue("1E110E0A0F0602361B1415240F2303"))
    g5.NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
    writer.name(UnityPlayerActivity.adjustValue("000500311C0E0400011D1F1F12"))
    g5.NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
    writer.name(UnityPlayerActivity.adjustValue("1E110E0A0F06022B130315"))
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    writer.name(UnityPlayerActivity.adjustValue("0F001D321A0E1500271C1C"))
    g5.NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf(UnityPlayerActivity.adjustValue("0319032C0B0C08170B2912"), "minSdkVersion", UnityPlayerActivity.adjustValue("1E110E0A0F0602361B1415240F2303"), "numProcessors", UnityPlayerActivity.adjustValue("1E110E0A0F06022B130315"), "appStoreUrl")
}
