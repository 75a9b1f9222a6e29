package playerdb

/**
 * A stored player's relationship to the current profile, kept in the social table by its value.
 */
enum class PresenceType(val value: Int) {
    NONE(0),
    CONNECTED(1),
    INCOMING_INVITE(2),
    OUTGOING_INVITE(3),
    MUTUAL_INVITE(4),
    BLOCKED(5),
    SUGGESTED(6);

    companion object {
        val byCode: Map<Int, PresenceType> = values().associateBy { it.value }
    }
}
