package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Eight required fields, no defaults; positional callers depend on this declaration order.
 */
public data class NGPAndroidSdkConfigParams(
    val memoryInMB: Optional,
    val manufacturer: Optional,
    val modelName: Optional,
    val osApi: Optional,
    val chipset: Optional,
    val chipsetHardware: Optional,
    val formFactor: Optional,
    val nrdpDeviceModel: Optional,
)
