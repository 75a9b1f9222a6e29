/*
 * Holds the handle returned by a social operation, possibly null.
 */
package com.netflix.games.social.network

data class SocialOperationByHandleResult(
        val handle: String?
)
