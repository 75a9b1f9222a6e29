package app.artwork2

import g5.c0_2

/**
 * Each of the 46 fields defaults to c0_2.a_2, so callers can pass by name only the fields they
 * set. Every field also counts in equals, hashCode and copy. Positional arguments and the
 * componentN functions follow declaration order, so inserting or reordering a field silently
 * changes which value a positional caller or destructuring sets or reads. The star projection lets
 * each field take any c0_2 type argument.
 */
data class PinotCapabilitiesByEntityTreatmentInput(
    val pinotAppIcon: c0_2<*> = c0_2.a_2,
    val irmaAppIcon: c0_2<*> = c0_2.a_2,
    val pinotAppIconBillboard: c0_2<*> = c0_2.a_2,
    val pinotPlayGameBillboard: c0_2<*> = c0_2.a_2,
    val pinotAwardsBillboard: c0_2<*> = c0_2.a_2,
    val pinotBannerWithTrailer: c0_2<*> = c0_2.a_2,
    val pinotBoxshotWithReminder: c0_2<*> = c0_2.a_2,
    val pinotBoxShot: c0_2<*> = c0_2.a_2,
    val pinotStandardBoxshot: c0_2<*> = c0_2.a_2,
    val irmaBoxShot: c0_2<*> = c0_2.a_2,
    val irmaStandardBoxshot: c0_2<*> = c0_2.a_2,
    val pinotBoxShotWithRank: c0_2<*> = c0_2.a_2,
    val pinotRankedAppIcon: c0_2<*> = c0_2.a_2,
    val pinotRankedBoxshot: c0_2<*> = c0_2.a_2,
    val pinotCharacterCircle: c0_2<*> = c0_2.a_2,
    val pinotContinueWatching: c0_2<*> = c0_2.a_2,
    val pinotDoubleWideBoxshot: c0_2<*> = c0_2.a_2,
    val pinotDownloadsForYouHeader: c0_2<*> = c0_2.a_2,
    val pinotEpisodicBillboard: c0_2<*> = c0_2.a_2,
    val pinotHorizontalArtworkWithPlayback: c0_2<*> = c0_2.a_2,
    val irmaHorizontalArtworkWithPlayback: c0_2<*> = c0_2.a_2,
    val pinotMobileAppIconDetailCard: c0_2<*> = c0_2.a_2,
    val pinotStandardBillboard: c0_2<*> = c0_2.a_2,
    val pinotReminderBillboard: c0_2<*> = c0_2.a_2,
    val pinotMobileAppIconBillboard: c0_2<*> = c0_2.a_2,
    val pinotCloudAppIconBillboard: c0_2<*> = c0_2.a_2,
    val pinotSuggestion: c0_2<*> = c0_2.a_2,
    val irmaSuggestion: c0_2<*> = c0_2.a_2,
    val pinotTallPanel: c0_2<*> = c0_2.a_2,
    val pinotTitleCardWithCharacter: c0_2<*> = c0_2.a_2,
    val pinotTrailerWithAppIcon: c0_2<*> = c0_2.a_2,
    val pinotTripleWideBoxshot: c0_2<*> = c0_2.a_2,
    val pinotPausedPlaybackAd: c0_2<*> = c0_2.a_2,
    val pinotEclipseSmallBoxshot: c0_2<*> = c0_2.a_2,
    val pinotPrelaunchBillboard: c0_2<*> = c0_2.a_2,
    val pinotSpecialLaunchBillboard: c0_2<*> = c0_2.a_2,
    val pinotEclipseExtraSmallContinueWatching: c0_2<*> = c0_2.a_2,
    val pinotSmallBoxshot: c0_2<*> = c0_2.a_2,
    val pinotTextCard: c0_2<*> = c0_2.a_2,
    val CREX_pinotConversationalCard: c0_2<*> = c0_2.a_2,
    val pinotStandardCard: c0_2<*> = c0_2.a_2,
    val pinotRankedCard: c0_2<*> = c0_2.a_2,
    val pinotStandardDestination: c0_2<*> = c0_2.a_2,
    val pinotStandardEpisodic: c0_2<*> = c0_2.a_2,
    val pinotStandardMobileAppIcon: c0_2<*> = c0_2.a_2,
    val pinotStandardCloudAppIcon: c0_2<*> = c0_2.a_2
)
