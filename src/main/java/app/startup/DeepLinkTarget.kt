package app.startup

/** Where a deep link's intent routes ([type], its route name) and with which argument ([value]). */
data class DeepLinkTarget(val type: String?, val value: String?)
