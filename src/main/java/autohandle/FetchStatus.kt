package autohandle

/**
 * How a request for a suggested handle ended.
 */
enum class FetchStatus {
    SUCCESS,
    POOL_EXHAUSTED,
    FETCH_ERROR,
    UNKNOWN_RESPONSE,
    AUTH_ERROR,
    FAILED
}
