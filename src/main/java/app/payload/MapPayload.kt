/*
 * Response with an optional payload map and an id fixed to null.
 */
package app.payload

class MapPayload(val payload: Map<String, Any>?) : Response {
    override val id: String? = null
}
