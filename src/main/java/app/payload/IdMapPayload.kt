/*
 * Response carrying an optional id and an optional string-keyed payload map.
 */
package app.payload

class IdMapPayload(
    override val id: String?,
    val payload: Map<String, Any>?
) : Response
