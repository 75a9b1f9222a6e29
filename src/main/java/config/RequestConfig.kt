package config

/** The kinds of request whose common parameters the SDK adds. */
enum class RequestConfig { DEFAULT }
