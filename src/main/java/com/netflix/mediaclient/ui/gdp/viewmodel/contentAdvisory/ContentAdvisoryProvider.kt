/*
 * Chooses, by AdvisoryBoard, the CountryContentAdvisoryProvider that maps a rating or advisory id
 * to an icon resource. getProvider keeps one provider per board in a cache. The two icon methods
 * resolve a provider this way, hand the lookup to it and return its nullable Int.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

object ContentAdvisoryProvider {
    /**
     * getProvider fills this lazily. Nothing removes entries, so each board's provider lives as
     * long as this object.
     */
    private val providerCache = LinkedHashMap<AdvisoryBoard, CountryContentAdvisoryProvider>()
    private val defaultProvider = TwoLineContentAdvisoryProvider()

    // Providers are created once per board and cached; no board falls back to the default provider.
    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider =
            board?.let {
                providerCache[it] ?:
                (when (it) {
                    AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
                    AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
                    AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
                    AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
                    AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
                    AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
                    AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
                    AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
                    AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
                    AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
                    AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
                    AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
                    AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
                    AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
                    AdvisoryBoard.USK -> USKContentAdvisoryProvider()
                    AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
                    AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
                })
                        .let { provider ->
                            providerCache[it] = provider
                            providerCache[it] ?: defaultProvider
                        }
            } ?: defaultProvider

    /**
     * If ratingDetails has a null advisoryBoard, the default provider is used.
     */
    fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean = false
    ) = getProvider(ratingDetails.advisoryBoard).getRatingIconResource(
            context,
            ratingDetails,
            small
    )

    /**
     * Locale.US makes the result the same on every device: "violence" becomes "VIOLENCE", while a
     * Turkish default locale would turn i into a dotted capital I.
     */
    fun getAdvisoryIconResource(
        context: Context,
        board: AdvisoryBoard,
        iconId: String
    ) = getProvider(board).getAdvisoryIconResource(context, iconId.uppercase(Locale.US))
}
