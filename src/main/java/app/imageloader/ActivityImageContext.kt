package app.imageloader

import android.app.Activity

/** The activity whose lifetime the images that it shows are loaded for. */
class ActivityImageContext(val activity: Activity)
