package app.jallenor

import platform.activity.ActivityTracker

/**
 * What the access service keeps beside its decisions: the activity tracker of the game.
 */
class PlayerAccessStore(val tracker: ActivityTracker)
