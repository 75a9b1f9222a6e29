/*
 * A horizontal, wrap-content layout that holds a flag image. updateFlag loads that image with
 * Glide from the URL that CountryFlagUtils builds for a country code. For accessibility, it
 * reports itself as a Button with a fixed content description.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import app.ui.holders.CountryFlagHolder

/**
 * A view showing the flag image for a country code.
 */
class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val flagImage: NetflixImageView

    init {
        val binding = CountryFlagHolder.inflate(LayoutInflater.from(context), this)
        flagImage = binding.flagImage
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // override default content description of the button.
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Accessibility services announce this LinearLayout as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    /**
     * Each call starts a new Glide load into the same image view, which replaces any earlier
     * request for it.
     */
    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage)
    }
}
