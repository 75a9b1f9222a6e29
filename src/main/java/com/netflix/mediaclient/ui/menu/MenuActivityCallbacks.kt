package com.netflix.mediaclient.ui.menu

/**
 * What the menu activity asks of the menu fragment that it shows. A verified PIN means the
 * profile switch went through, so the profiles are read again; a refused one changes nothing.
 */
interface MenuActivityCallbacks {
    fun fetchProfilesList()

    fun refreshProfilesList()

    fun willStartHandleCreationFlow(): Boolean

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun onPinVerified() = refreshProfilesList()

    fun onPinFailure() {}
}
