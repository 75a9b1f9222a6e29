package app.alrenex

/**
 * The outcome of a cloud save operation. code is what the game receives as the error code of a
 * failed call: 0 for the outcomes that succeed, a distinct negative number for each other one.
 */
enum class SyncStatus(val code: Int) {
    SUCCESS(0),
    OK(0),
    SLOT_FOUND(0),
    NOT_FOUND(-1),
    SLOT_NOT_FOUND(-2),
    EMPTY_SLOT(-3),
    CONFLICT(-4),
    MISMATCH(-5),
    MISSING(-6),
    NO_LOCAL_SAVE(-7),
    NO_PROFILE_SELECTED(-8),
    PROFILE_CHANGED(-9),
    PROFILE_MISMATCH(-10),
    USER_AGENT_UNAVAILABLE(-11),
    BLOB_ENCODING_ERROR(-12),
    DATA_TOO_LARGE(-13),
    INVALID_DATA(-14),
    VALIDATION_ERROR(-15),
    SLOT_LIMIT_EXCEEDED(-16),
    STORAGE_FULL(-17),
    SERVER_ERROR(-18),
    ERROR(-19),
    FAILED(-20),
    UNKNOWN_ERROR(-21),
}
