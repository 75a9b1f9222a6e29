package imageloader

import android.app.Activity
import app.imageloader.ActivityImageContext

/** Builds the image context of an activity. */
class GameAdapter {
    companion object {
        fun from(activity: Activity): Any = ActivityImageContext(activity)
    }
}
