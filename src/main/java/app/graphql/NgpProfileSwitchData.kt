package app.graphql

import app.requests.RequestTypes

/**
 * Implements RequestTypes.Data2, and a null ngpProfileSwitch is a valid value.
 */
data class NgpProfileSwitchData(
    val ngpProfileSwitch: NgpProfileSwitch?
) : RequestTypes.Data2 {
    /**
     * Prints as "Data(...)", not as the class name.
     */
    override fun toString(): String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
}
