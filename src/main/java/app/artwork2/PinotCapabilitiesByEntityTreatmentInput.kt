package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Each of the 46 fields defaults to Optional.Absent, so callers can pass by name only the fields they
 * set. Every field also counts in equals, hashCode and copy. Positional arguments and the
 * componentN functions follow declaration order, so inserting or reordering a field silently
 * changes which value a positional caller or destructuring sets or reads. The star projection lets
 * each field take any Optional type argument.
 */
data class PinotCapabilitiesByEntityTreatmentInput(
    val pinotAppIcon: Optional<*> = Optional.Absent,
    val irmaAppIcon: Optional<*> = Optional.Absent,
    val pinotAppIconBillboard: Optional<*> = Optional.Absent,
    val pinotPlayGameBillboard: Optional<*> = Optional.Absent,
    val pinotAwardsBillboard: Optional<*> = Optional.Absent,
    val pinotBannerWithTrailer: Optional<*> = Optional.Absent,
    val pinotBoxshotWithReminder: Optional<*> = Optional.Absent,
    val pinotBoxShot: Optional<*> = Optional.Absent,
    val pinotStandardBoxshot: Optional<*> = Optional.Absent,
    val irmaBoxShot: Optional<*> = Optional.Absent,
    val irmaStandardBoxshot: Optional<*> = Optional.Absent,
    val pinotBoxShotWithRank: Optional<*> = Optional.Absent,
    val pinotRankedAppIcon: Optional<*> = Optional.Absent,
    val pinotRankedBoxshot: Optional<*> = Optional.Absent,
    val pinotCharacterCircle: Optional<*> = Optional.Absent,
    val pinotContinueWatching: Optional<*> = Optional.Absent,
    val pinotDoubleWideBoxshot: Optional<*> = Optional.Absent,
    val pinotDownloadsForYouHeader: Optional<*> = Optional.Absent,
    val pinotEpisodicBillboard: Optional<*> = Optional.Absent,
    val pinotHorizontalArtworkWithPlayback: Optional<*> = Optional.Absent,
    val irmaHorizontalArtworkWithPlayback: Optional<*> = Optional.Absent,
    val pinotMobileAppIconDetailCard: Optional<*> = Optional.Absent,
    val pinotStandardBillboard: Optional<*> = Optional.Absent,
    val pinotReminderBillboard: Optional<*> = Optional.Absent,
    val pinotMobileAppIconBillboard: Optional<*> = Optional.Absent,
    val pinotCloudAppIconBillboard: Optional<*> = Optional.Absent,
    val pinotSuggestion: Optional<*> = Optional.Absent,
    val irmaSuggestion: Optional<*> = Optional.Absent,
    val pinotTallPanel: Optional<*> = Optional.Absent,
    val pinotTitleCardWithCharacter: Optional<*> = Optional.Absent,
    val pinotTrailerWithAppIcon: Optional<*> = Optional.Absent,
    val pinotTripleWideBoxshot: Optional<*> = Optional.Absent,
    val pinotPausedPlaybackAd: Optional<*> = Optional.Absent,
    val pinotEclipseSmallBoxshot: Optional<*> = Optional.Absent,
    val pinotPrelaunchBillboard: Optional<*> = Optional.Absent,
    val pinotSpecialLaunchBillboard: Optional<*> = Optional.Absent,
    val pinotEclipseExtraSmallContinueWatching: Optional<*> = Optional.Absent,
    val pinotSmallBoxshot: Optional<*> = Optional.Absent,
    val pinotTextCard: Optional<*> = Optional.Absent,
    val CREX_pinotConversationalCard: Optional<*> = Optional.Absent,
    val pinotStandardCard: Optional<*> = Optional.Absent,
    val pinotRankedCard: Optional<*> = Optional.Absent,
    val pinotStandardDestination: Optional<*> = Optional.Absent,
    val pinotStandardEpisodic: Optional<*> = Optional.Absent,
    val pinotStandardMobileAppIcon: Optional<*> = Optional.Absent,
    val pinotStandardCloudAppIcon: Optional<*> = Optional.Absent
)
