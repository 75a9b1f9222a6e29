package platform.activity;

/**
 * The source of a foreground or background change: the tracker of the app's activities.
 */
public interface GameEvent {
}
