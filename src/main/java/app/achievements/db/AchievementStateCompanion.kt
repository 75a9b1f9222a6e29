/*
 * Groups helpers that map achievement states to and from integer codes, reading the code lists and
 * lookup map held by AchievementState.
 */
package app.achievements.db

internal object AchievementStateCompanion {
    /**
     * Flags are checked in priority order: hidden wins over everything, then notified, then
     * locked. For example, hidden=false, locked=true and notified=true gives UNLOCKED_NOTIFIED.
     */
    fun getStateFromFlags(hidden: Boolean, locked: Boolean, notified: Boolean): AchievementState {
        return when {
            hidden -> AchievementState.LOCKED_HIDDEN
            notified -> AchievementState.UNLOCKED_NOTIFIED
            locked -> AchievementState.LOCKED
            else -> AchievementState.UNLOCKED_NOTIFY_USER
        }
    }

    val unlockedCodes: List<Int>
        get() = AchievementState.UNLOCKED_CODES

    val lockedCodes: List<Int>
        get() = AchievementState.LOCKED_CODES

    val notifiedCodes: List<Int>
        get() = AchievementState.NOTIFIED_CODES

    val stateMap: Map<Int, AchievementState>
        get() = AchievementState.AchievementStateMap

    /**
     * Each check tests whether the state's code is in a list, so a state counts for every list
     * that contains its code.
     */
    fun isUnlocked(inState: AchievementState): Boolean = unlockedCodes.contains(inState.code)

    fun isLockedOrHidden(inState: AchievementState): Boolean = lockedCodes.contains(inState.code)

    fun isNotifiedState(inState: AchievementState): Boolean = notifiedCodes.contains(inState.code)

    fun isAwaitingServer(inState: AchievementState): Boolean = AchievementState.AWAIT_SERVER_CODES.contains(inState.code)

    /**
     * These compare the raw code directly instead of going through a list.
     */
    fun isStateThree(inState: AchievementState): Boolean = inState.code == 3

    fun isStateFour(inState: AchievementState): Boolean = inState.code == 4

    fun isStateFive(inState: AchievementState): Boolean = inState.code == 5

    fun isStateSix(inState: AchievementState): Boolean = inState.code == 6
}
