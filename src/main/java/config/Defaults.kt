package config

/** What a logging request takes and gives: the default (no) parameters, an answer as bytes. */
enum class Defaults {
    DEFAULT,
    BYTE_ARRAY,
}
