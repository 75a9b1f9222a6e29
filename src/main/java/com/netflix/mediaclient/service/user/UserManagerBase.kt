/*
 * Gives subclasses the account manager, the package name and the app context, all taken once from
 * the given AccountAgent when the object is built.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import app.drm.AuthService

abstract class UserManagerBase constructor(
    handler: Handler,
    @JvmField val userComponents: AccountAgent,
    @JvmField val configProvider: AuthService
) {
    @JvmField
    val userManager: UserAccountManager = userComponents.userAccountManager

    @JvmField
    val appPackageName: String = userManager.appPackageName

    @JvmField
    val context: Context = userComponents.appContext
}
