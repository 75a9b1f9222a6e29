/*
 * Groups eight device fields, each an Apollo Optional, so any field can be left Absent or sent
 * Present, including Present null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class NGPAndroidSdkConfigParams(
    val memoryInMB: Optional<Int?>,
    val manufacturer: Optional<String?>,
    val modelName: Optional<String?>,
    val osApi: Optional<Int?>,
    val chipset: Optional<String?>,
    val chipsetHardware: Optional<String?>,
    val formFactor: Optional<String?>,
    val nrdpDeviceModel: Optional<String?>,
)
