package app.achievements.db;

public final class AchievementStateLookup {
    /**
     * Maps a stored int to AchievementState by its position in entries, so reordering entries
     * changes what stored rows mean.
     */
    public static AchievementState getState(int index) {
        return (AchievementState) AchievementState.entries.asList().get(index);
    }
}
