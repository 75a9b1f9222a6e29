/*
 * Reads the app icon and window geometry, and switches an activity's window to edge-to-edge, with
 * API level checks where newer window APIs are used. Every method is stateless and takes the
 * Context or Activity it works on.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import android.util.Base64
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object WindowUtils {

    @JvmStatic
    fun getAppIconResId(context: Context): Int = context.applicationInfo.icon

    @JvmStatic
    fun getAppIcon(context: Context): Drawable =
        context.applicationInfo.loadIcon(context.packageManager)

    /**
     * Runs the bitmap work on the IO dispatcher in a new scope, then resumes the caller with the
     * icon drawn to a bitmap, compressed as JPEG at quality 50 and Base64-encoded with NO_WRAP, so
     * the string has no line breaks.
     */
    @JvmStatic
    suspend fun awaitAppIcon(context: Context): String = suspendCancellableCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            val bmp = getAppIcon(context).toBitmap()
            val baos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            val encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)

            cont.resume(encoded)
        }
    }

    @JvmStatic
    fun getTopInset(activity: Activity): Int {
        // rootWindowInsets is null until the decor view is attached, and displayCutout is null
        // when the display has no cutout; both cases give 0.
        val top = activity.window.decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).displayCutout?.safeInsetTop
        }

        return top ?: 0
    }

    @JvmStatic
    fun setEdgeToEdge(activity: Activity) {
        // From here on, content is laid out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        // The short-edges cutout mode is set only on API 30 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val controller =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // Bars are hidden and come back temporarily when the user swipes from an edge.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        // API 30 and above read the current window bounds; older versions use the display metrics
        // width in pixels.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager
                .currentWindowMetrics
                .bounds
                .width()
        } else {
            activity.resources.displayMetrics.widthPixels
        }
    }

}
