package app.payload

/**
 * A message received for an operation; id names the operation it belongs to, or is null when it
 * concerns none.
 */
interface Response {
    val id: String?
}
