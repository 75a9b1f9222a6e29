package deviceid

/** Names the states of the device id that [StatusCallback] compares: 1 when it changed since the last run. */
object AcceptInvitationErrorAdapter {
    fun describe(idState: Int): String = if (idState == 1) "changed" else "unchanged"
}
