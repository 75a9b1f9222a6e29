package com.netflix.mediaclient.ui.gdp.viewmodel

/** How a game is played, which decides how its details page lays out its art. */
enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE;

    companion object {
        /** The code's hidden strings stay as they are: like UnityPlayerActivity.adjustValue, returns its argument. */
        fun PaB(value: String): String = value

        /** As [PaB]. */
        fun decodeString(value: String): String = value
    }
}
