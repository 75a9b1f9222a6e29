package config

/** The kind of answer a logging request takes. */
enum class Defaults {
    BYTE_ARRAY,
}
