/*
 * Holds the device and store requirements for one app package, each optional except the package
 * name, and renders them as one line of text. toString joins six labels built at runtime with the
 * field values in declaration order and ends with ')', so a null value prints as the word null.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class AppPackageInfo(
    val minMemoryGb: Int?,
    val minSdkVersion: Int?,
    val packageSizeInMb: Int?,
    val numProcessors: Int?,
    val packageName: String,
    val appStoreUrl: String?
) {
    // Labels are resolved at runtime through adjustValue.
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("2F1E09130108032C1C1D040C0D0200130C1D00580008002C02081D1C092A0353") + minMemoryGb +
            UnityPlayerActivity.adjustValue("425000080032030E240B021E08010F5A") + minSdkVersion +
            UnityPlayerActivity.adjustValue("42501D000D0A0602173D191704270F2A074F") + packageSizeInMb +
            UnityPlayerActivity.adjustValue("425003140331150A110B031E0E1C125A") + numProcessors +
            UnityPlayerActivity.adjustValue("42501D000D0A0602172011000453") + packageName +
            UnityPlayerActivity.adjustValue("42500C111E32130A000B251F0D53") + appStoreUrl + ')'
}
