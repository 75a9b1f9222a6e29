package app.ui;

/**
 * Told when one of the SDK's own screens comes over the game or leaves it.
 */
public interface UiListener {
    void onNetflixUiShown();

    void onNetflixUiHidden();
}
