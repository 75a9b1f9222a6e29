/*
 * Exposes two shared values of SocialNrtsSubscriber through instance methods: its ECHO_ENABLED
 * flag and its MESSAGE_CATEGORY string.
 */
package app.social3

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Accessors for the shared settings of [SocialNrtsSubscriber].
 */
class SocialDefaults private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    fun isSocialTestMode(): Boolean {
        return SocialNrtsSubscriber.ECHO_ENABLED
    }

    fun socialDefaultValue(): String {
        return SocialNrtsSubscriber.MESSAGE_CATEGORY
    }
}
