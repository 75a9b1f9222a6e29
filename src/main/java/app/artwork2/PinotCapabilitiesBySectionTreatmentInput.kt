package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller sets only the sections that differ. Data
 * class equality and copy() cover all 25 fields, including irmaCreatorHome, which lacks the pinot
 * prefix.
 */
data class PinotCapabilitiesBySectionTreatmentInput (
    val pinotBanner: Optional = Optional.Absent,
    val pinotBillboard: Optional = Optional.Absent,
    val pinotCharacter: Optional = Optional.Absent,
    val pinotCreatorHome: Optional = Optional.Absent,
    val irmaCreatorHome: Optional = Optional.Absent,
    val pinotKidsFavorites: Optional = Optional.Absent,
    val pinotMultiColumnWithChevron: Optional = Optional.Absent,
    val pinotReminderHoverSoon: Optional = Optional.Absent,
    val pinotStandard: Optional = Optional.Absent,
    val pinotSuggestions: Optional = Optional.Absent,
    val pinotTallPanel: Optional = Optional.Absent,
    val pinotTextButtonWithChevron: Optional = Optional.Absent,
    val pinotTrailers: Optional = Optional.Absent,
    val pinotMultiHeadline: Optional = Optional.Absent,
    val pinotEmpty: Optional = Optional.Absent,
    val pinotContinueWatching: Optional = Optional.Absent,
    val pinotEclipseLarge: Optional = Optional.Absent,
    val pinotEclipseMedium: Optional = Optional.Absent,
    val pinotEclipseMediumGames: Optional = Optional.Absent,
    val pinotEclipseSmall: Optional = Optional.Absent,
    val pinotEclipseExtraSmall: Optional = Optional.Absent,
    val pinotSmall: Optional = Optional.Absent,
    val pinotExtraSmall: Optional = Optional.Absent,
    val pinotVerticallyOrderedMultiRow: Optional = Optional.Absent,
    val pinotAccessibilityEmpty: Optional = Optional.Absent
)
