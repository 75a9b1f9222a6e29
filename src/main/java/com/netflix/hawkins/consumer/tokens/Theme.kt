package com.netflix.hawkins.consumer.tokens

/**
 * The colour themes. Each [Token.Color] holds one value for each of them.
 */
enum class Theme {
    Dark,
    Light,
}
