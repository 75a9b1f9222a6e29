package app.artwork2

import g5.c0_2

/**
 * Eight required fields, no defaults; positional callers depend on this declaration order.
 */
public data class NGPAndroidSdkConfigParams(
    val memoryInMB: c0_2,
    val manufacturer: c0_2,
    val modelName: c0_2,
    val osApi: c0_2,
    val chipset: c0_2,
    val chipsetHardware: c0_2,
    val formFactor: c0_2,
    val nrdpDeviceModel: c0_2,
)
