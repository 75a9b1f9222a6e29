package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.b3_2
import androidx.core.view.c2_2
import androidx.core.view.s1_2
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

    @JvmStatic
    suspend fun awaitAppIcon(context: Context): String = suspendCancellableCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            val bmp = getAppIcon(context).toBitmap()
            val baos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            val encoded = ByteEncoding.encode(baos.toByteArray())

            cont.resume(encoded)
        }
    }

    @JvmStatic
    fun getTopInset(activity: Activity): Int {
        val top = activity.window.decorView.rootWindowInsets?.let {
            c2_2.x(it).e()?.d()
        }

        return top ?: 0
    }

    @JvmStatic
    fun setEdgeToEdge(activity: Activity) {
        s1_2.b(activity.window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowAttributesCompat.update(activity.window.attributes, 1)
        }

        val controller =
            b3_2(activity.window, activity.window.decorView)
        controller.a(c2_2.m_2.h())
        controller.d(2)
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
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
