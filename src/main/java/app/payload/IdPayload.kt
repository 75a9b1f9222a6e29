/*
 * Response that carries only an optional id and no payload.
 */
package app.payload

class IdPayload(override val id: String?) : Response
