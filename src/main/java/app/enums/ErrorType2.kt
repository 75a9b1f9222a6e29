package app.enums

/** The network speed profiles that a test may set ([ErrorTypeLookup]); DEFAULT is the device's own network. */
enum class ErrorType2(val value: Int) { DEFAULT(0) }
