/*
 * Told by ActivityTracker when the app gains or loses all started activities.
 */
package platform.activity;

public interface ForegroundListener {
    void onBackground(GameEvent gameEvent);

    void onForeground(GameEvent gameEvent);
}
