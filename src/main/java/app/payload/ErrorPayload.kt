/*
 * Wraps a failure's Throwable as a Response whose id is always null.
 */
package app.payload

class ErrorPayload(val cause: Throwable) : Response {
    override val id: String? = null
}
