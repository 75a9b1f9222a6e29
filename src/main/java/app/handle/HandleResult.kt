/*
 * Holds one handle-fetch outcome: a status, plus an optional handle, retry delay and error text
 * that default to null or 0.
 */
package app.handle

import autohandle.FetchStatus

/** The result of Mutation execution and parsing.
 * */
data class HandleResult(
    val status: FetchStatus,
    val handle: String? = null,
    val retryMs: Int = 0,
    val errorDescription: String? = null,
) {
    override fun toString(): String =
        "Result(status=$status, handle=$handle, retryMs=$retryMs, errorDescription=$errorDescription)"
}
