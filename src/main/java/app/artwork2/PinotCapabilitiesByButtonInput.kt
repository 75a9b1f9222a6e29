/*
 * Groups seven per-button capability inputs as Apollo Optional<*> values, so each can be Absent or
 * Present, and the star projection leaves its payload type unstated here.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesByButtonInput(
    val pinotPlayback: Optional<*>,
    val pinotAddToList: Optional<*>,
    val pinotTextWithChevron: Optional<*>,
    val pinotPrePostPlayCountdown: Optional<*>,
    val pinotPrePostPlayCountdownWithProgressBar: Optional<*>,
    val pinotPrePostPlayDefault: Optional<*>,
    val pinotHawkins: Optional<*>
)
