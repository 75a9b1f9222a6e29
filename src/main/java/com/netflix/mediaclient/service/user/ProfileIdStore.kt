package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * The ids of the account's profiles, kept on the device.
 */
class ProfileIdStore private constructor(private val context: Context) {
    fun setProfileIds(profileIds: Set<String?>) {
        context.getSharedPreferences("profile_ids", Context.MODE_PRIVATE).edit()
            .putStringSet("ids", profileIds.filterNotNull().toSet()).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ProfileIdStore(context.applicationContext)
    }
}
