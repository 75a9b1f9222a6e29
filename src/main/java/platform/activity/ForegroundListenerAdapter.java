package platform.activity;

/**
 * Empty bodies for both callbacks, so subclasses override only the event they need.
 */
public abstract class ForegroundListenerAdapter implements ForegroundListener {
    @Override // platform.activity.ForegroundListener
    public void onBackground(GameEvent gameEvent) {
    }

    @Override // platform.activity.ForegroundListener
    public void onForeground(GameEvent gameEvent) {
    }
}
