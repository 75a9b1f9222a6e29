package prirorex

/**
 * The kinds of queued cloud save requests; a queue entry stores the ordinal.
 */
enum class OperationType {
    SAVE,
    DELETE,
    READ,
    RESOLVE_CONFLICT_LOCAL,
    RESOLVE_CONFLICT_REMOTE,
    GET_IDS
}
