package app.errors

/** What a secure-message request carries, as the transport logs it. */
data class MslRequest(
    val path: String?,
    val method: String,
    val headers: Map<String, String>,
    val params: Map<String, String>?,
    val body: String?,
)
