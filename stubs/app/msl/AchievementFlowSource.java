// Stand-in for the maker's secure-message library's clock.
package app.msl;

public interface AchievementFlowSource {
    long currentTimeMillis();
}
