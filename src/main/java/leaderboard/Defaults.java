/*
 * Exposes one shared LeaderboardResultMapper, built with a null argument when the class loads.
 */
package leaderboard;

public abstract class Defaults {
    public static final LeaderboardResultMapper companion = new LeaderboardResultMapper(null);
}
