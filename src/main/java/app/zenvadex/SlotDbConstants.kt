package app.zenvadex

/**
 * The state column of a slot row, by ordinal: the server's copy, a local save made offline, the
 * local copy kept in a conflict, and a local save sent online.
 */
enum class SlotDbConstants {
    REMOTE,
    OFFLINE,
    CONFLICT,
    LOCAL;

    companion object {
        val slotCodes = SlotCodes()
    }
}
