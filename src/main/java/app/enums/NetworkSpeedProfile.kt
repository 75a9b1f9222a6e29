package app.enums

/** The network speed profiles that a test may set ([NetworkSpeedProfileLookup]); DEFAULT is the device's own network. */
enum class NetworkSpeedProfile(val value: Int) { DEFAULT(0) }
