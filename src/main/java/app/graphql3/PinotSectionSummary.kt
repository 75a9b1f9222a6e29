/*
 * Holds a section page summary whose id is required. Every other field may be null, including the
 * untyped expiresTime, and toString prints fixed labels.
 */
package app.graphql3

import g5.t_2

data class PinotSectionSummary(
    val expiresTime: Any?,
    val id: String,
    val version: String?,
    val sessionId: String?,
    val displayString: String?,
    val trackingInfo: NamedRecord?
) : t_2 {
    override fun toString(): String =
        "PinotSectionListPageSummary(expiresTime=$expiresTime, id=$id, version=$version, sessionId=$sessionId" +
            ", displayString=$displayString, trackingInfo=$trackingInfo)"
}
