package app.achievements.db

/**
 * Where one stored achievement stands. Rows keep [code], and mergeEntries keeps the higher code
 * when a stored row and an incoming one differ.
 */
enum class AchievementState(val code: Int) {
    LOCKED(1),
    LOCKED_HIDDEN(2),
    UNLOCKED_AWAIT_SERVER_NOTIFY(3),
    UNLOCKED_NOTIFIED(4),
    LOCKED_AWAIT_SERVER_UNLOCK(5),
    UNLOCKED_NOTIFY_USER(6);

    companion object {
        val UNLOCKED_CODES = listOf(3, 4, 5, 6)

        val LOCKED_CODES = listOf(1, 2)

        /** The states whose unlock the server already holds. */
        val NOTIFIED_CODES = listOf(3, 4, 6)

        /** The states that wait for a receipt to reach the server. */
        val AWAIT_SERVER_CODES = listOf(3, 5)

        val AchievementStateMap: Map<Int, AchievementState> = entries.associateBy { it.code }

        fun defaultPrimaryStates(): List<Int> = UNLOCKED_CODES

        fun defaultSecondaryStates(): List<Int> = LOCKED_CODES

        fun outlinedValues(): List<Int> = LOCKED_CODES

        fun filledValues(): List<Int> = UNLOCKED_CODES
    }
}
