/*
 * Gives a fixed default slot order and maps an ordinal to its SlotDbConstants entry, or null when
 * none matches.
 */
package app.zenvadex

class SlotCodes internal constructor() {

    fun defaultSlotOrder(): List<Int> = listOf(3, 1)

    fun fromOrdinal(ordinal: Int): SlotDbConstants? =
        SlotDbConstants.values().firstOrNull { it.ordinal == ordinal }
}
