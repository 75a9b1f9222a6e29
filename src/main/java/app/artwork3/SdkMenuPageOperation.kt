package app.artwork3

import app.artwork2.CapabilityParams
import com.apollographql.apollo3.api.Optional

/**
 * The request options of the games menu page. The code states no page capability, so the page
 * is asked for with the backend's own.
 */
class SdkMenuPageOperation {
    companion object {
        fun createMenuPage(operation: SdkMenuPageOperation): CapabilityParams = CapabilityParams(Optional.Absent)
    }
}
