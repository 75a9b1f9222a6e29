package app.achievements.db;

public final class AchievementStateLookup {
    /**
     * Maps a stored code back to its AchievementState.
     */
    public static AchievementState getState(int index) {
        return AchievementState.Companion.getAchievementStateMap().get(index);
    }
}
