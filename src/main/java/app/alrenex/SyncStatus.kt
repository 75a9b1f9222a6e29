package app.alrenex

/**
 * The outcome of a cloud save operation. code is what the game receives as the error code of a
 * failed call: 0 for the outcomes that succeed, a distinct negative number for each other one.
 * The operations branch on the ordinal of the server's answer (0 not found, 1 conflict, 3 slot
 * not found, 4, 9 and 12 rejected saves), so the order of the constants counts.
 */
enum class SyncStatus(val code: Int) {
    NOT_FOUND(-1),
    CONFLICT(-4),
    SUCCESS(0),
    SLOT_NOT_FOUND(-2),
    SLOT_LIMIT_EXCEEDED(-16),
    OK(0),
    SLOT_FOUND(0),
    EMPTY_SLOT(-3),
    MISMATCH(-5),
    DATA_TOO_LARGE(-13),
    MISSING(-6),
    SERVER_ERROR(-18),
    VALIDATION_ERROR(-15),
    NO_LOCAL_SAVE(-7),
    NO_PROFILE_SELECTED(-8),
    PROFILE_CHANGED(-9),
    PROFILE_MISMATCH(-10),
    USER_AGENT_UNAVAILABLE(-11),
    BLOB_ENCODING_ERROR(-12),
    INVALID_DATA(-14),
    STORAGE_FULL(-17),
    ERROR(-19),
    FAILED(-20),
    UNKNOWN_ERROR(-21),
}
