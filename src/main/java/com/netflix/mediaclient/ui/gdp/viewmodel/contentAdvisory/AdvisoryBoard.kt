package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The boards that rate games; each has its own rating and advisory icons. */
enum class AdvisoryBoard {
    ACB,
    BBFC,
    BR_PLAY,
    BRAZIL,
    ES,
    ESRB,
    GRAC,
    GRAC_18,
    GRAC_19,
    IARC,
    KFCB,
    KMRB,
    NICAM,
    NZ,
    PEGI,
    USK,
    ZA;

    companion object {
        /** The board of this name, in any case; null for a board that has no icons here. */
        fun getAdvisoryBoard(name: String): AdvisoryBoard? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
