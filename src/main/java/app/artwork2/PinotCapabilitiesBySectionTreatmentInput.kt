package app.artwork2

/**
 * Every field defaults to g5.c0_2.a_2.b, so a caller sets only the sections that differ. Data
 * class equality and copy() cover all 25 fields, including irmaCreatorHome, which lacks the pinot
 * prefix.
 */
data class PinotCapabilitiesBySectionTreatmentInput (
    val pinotBanner: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotBillboard: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotCharacter: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotCreatorHome: g5.c0_2 = g5.c0_2.a_2.b,
    val irmaCreatorHome: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotKidsFavorites: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotMultiColumnWithChevron: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotReminderHoverSoon: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotStandard: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotSuggestions: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotTallPanel: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotTextButtonWithChevron: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotTrailers: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotMultiHeadline: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEmpty: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotContinueWatching: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEclipseLarge: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEclipseMedium: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEclipseMediumGames: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEclipseSmall: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotEclipseExtraSmall: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotSmall: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotExtraSmall: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotVerticallyOrderedMultiRow: g5.c0_2 = g5.c0_2.a_2.b,
    val pinotAccessibilityEmpty: g5.c0_2 = g5.c0_2.a_2.b
)
