/*
 * Response pairing an optional id with a payload map that is never null.
 */
package app.payload

class NonNullIdMapPayload(
    override val id: String?,
    val payload: Map<String, Any>
) : Response
