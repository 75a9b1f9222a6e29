package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a caller sets only the sections that differ. Data
 * class equality and copy() cover all 25 fields, including irmaCreatorHome, which lacks the pinot
 * prefix.
 */
data class PinotCapabilitiesBySectionTreatmentInput (
    val pinotBanner: Optional<Any?> = Optional.Absent,
    val pinotBillboard: Optional<SectionTreatmentPair?> = Optional.Absent,
    val pinotCharacter: Optional<Any?> = Optional.Absent,
    val pinotCreatorHome: Optional<Any?> = Optional.Absent,
    val irmaCreatorHome: Optional<Any?> = Optional.Absent,
    val pinotKidsFavorites: Optional<Nothing?> = Optional.Absent,
    val pinotMultiColumnWithChevron: Optional<Any?> = Optional.Absent,
    val pinotReminderHoverSoon: Optional<Any?> = Optional.Absent,
    val pinotStandard: Optional<Any?> = Optional.Absent,
    val pinotSuggestions: Optional<Any?> = Optional.Absent,
    val pinotTallPanel: Optional<Any?> = Optional.Absent,
    val pinotTextButtonWithChevron: Optional<Any?> = Optional.Absent,
    val pinotTrailers: Optional<Any?> = Optional.Absent,
    val pinotMultiHeadline: Optional<PinotCapabilitiesMultiHeadlineSectionTreatmentInput?> = Optional.Absent,
    val pinotEmpty: Optional<Nothing?> = Optional.Absent,
    val pinotContinueWatching: Optional<Any?> = Optional.Absent,
    val pinotEclipseLarge: Optional<Any?> = Optional.Absent,
    val pinotEclipseMedium: Optional<Any?> = Optional.Absent,
    val pinotEclipseMediumGames: Optional<Any?> = Optional.Absent,
    val pinotEclipseSmall: Optional<Any?> = Optional.Absent,
    val pinotEclipseExtraSmall: Optional<Any?> = Optional.Absent,
    val pinotSmall: Optional<Any?> = Optional.Absent,
    val pinotExtraSmall: Optional<Any?> = Optional.Absent,
    val pinotVerticallyOrderedMultiRow: Optional<Any?> = Optional.Absent,
    val pinotAccessibilityEmpty: Optional<Any?> = Optional.Absent
)
