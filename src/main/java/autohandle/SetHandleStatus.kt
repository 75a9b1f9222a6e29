package autohandle

/**
 * How a check of a handle's availability, or the saving of a handle, ended.
 */
enum class SetHandleStatus {
    SUCCESS,
    AVAILABLE,
    UNAVAILABLE,
    REJECTED,
    INVALID_HANDLE,
    MODERATION_ERROR,
    VALIDATION_ERROR,
    NO_NETWORK,
    UNAUTHENTICATED,
    AUTH_ERROR,
    GRAPHQL_ERROR,
    ERROR,
    FAILED,
    UNKNOWN,
    UNKNOWN_RESPONSE
}
