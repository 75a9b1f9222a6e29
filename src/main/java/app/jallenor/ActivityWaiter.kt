package app.jallenor

/**
 * Waits for activities through the tracker of the game's activities.
 */
class ActivityWaiter(val tracker: Any)
