package com.netflix.games.progression.achievements

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName

/**
 * The definition of an achievement.
 */
data class Achievement(
    /**
     * Name of the achievement.
     */
    @JvmField val name: String,

    /** Whether this achievement is locked or not. */
    @JvmField val isLocked: Boolean
) {
    @JvmName("getName")
    fun getName(): String = name

    @JvmName("isLocked")
    fun isLocked(): Boolean = isLocked
}
