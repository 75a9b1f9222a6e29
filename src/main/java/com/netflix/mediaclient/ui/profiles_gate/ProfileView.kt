/*
 * Builds one profile tile by inflating the holder layout once in the constructor, keeping
 * references to its child views in public properties and attaching its root as this frame's child.
 * A companion holds message strings that initStrings fills through ProfilesGateFragment.decode,
 * starting when the companion is first initialised.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.holders.ProfileViewHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView

/*

 Custom view for a profile item in the profiles gate: avatar, profile name,
 profile handle with its icon, and a pin lock icon. Reported to accessibility
 services as a button.

*/

class ProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        fun initStrings(decrypt: Boolean) {
            // With decrypt true, the method first runs itself with false and then assigns all four
            // strings again, so decode is called twice per field.
            if(decrypt) {
                initStrings(false)
            }

            accessibilityNameMessage = ProfilesGateFragment.decode("")
            bindingMessage = ProfilesGateFragment.decode("")
            setterParamMessage = ProfilesGateFragment.decode("")
            contextParamMessage = ProfilesGateFragment.decode("")
        }

        private var contextParamMessage: String = ""
        private var setterParamMessage: String = ""
        private var accessibilityNameMessage: String = ""
        private var bindingMessage: String = ""

        /**
         * Runs once, when the companion class is first initialised, so the strings are assigned
         * before any code can read them.
         */
        init {
            initStrings(false)
        }
    }

    var avatar: NetflixImageView

    var profileName: NetflixTextView

    var profileHandle: NetflixTextView

    var profileHandleContainer: LinearLayout

    var profileHandleIcon: NetflixImageView

    var pinLock: NetflixImageView

    init {
        // Every property below is read from this single binding, so each one points at a view
        // inside the root that is added to this frame at the end of the block.
        val binding = ProfileViewHolder.inflate(LayoutInflater.from(context))

        avatar = binding.avatar
        profileName = binding.profileName
        profileHandle = binding.profileHandle
        profileHandleContainer = binding.profileHandleContainer
        profileHandleIcon = binding.iconHandle
        pinLock = binding.avatarPinLock

        addView(binding.root)
    }

    /**
     * Accessibility services treat the tile as a Button, while it is still laid out as a
     * FrameLayout.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}
