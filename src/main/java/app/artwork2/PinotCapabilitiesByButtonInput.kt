package app.artwork2

/**
 * All seven button entries are required; adding one changes equals, copy and componentN order.
 */
data class PinotCapabilitiesByButtonInput(
    val pinotPlayback: g5.c0_2,
    val pinotAddToList: g5.c0_2,
    val pinotTextWithChevron: g5.c0_2,
    val pinotPrePostPlayCountdown: g5.c0_2,
    val pinotPrePostPlayCountdownWithProgressBar: g5.c0_2,
    val pinotPrePostPlayDefault: g5.c0_2,
    val pinotHawkins: g5.c0_2
)
