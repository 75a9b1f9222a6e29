package mode

/** A setting that is on or off ([ModeSelector.fromBoolean]). */
enum class Mode { ON, OFF }
