package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/** Base of the SDK's popup views: a row of views on a rounded background in [getBackgroundColor]. */
open class NotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    open fun getBackgroundColor(): Int = Color.DKGRAY

    init {
        gravity = Gravity.CENTER_VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            cornerRadius = 4f * padding
            setColor(getBackgroundColor())
        }
    }
}
