/*
 * Maps the required "slot" field of OnNgpProgressSaveSlotSuccess to and from JSON, passing the
 * slot's contents to an adapter built from SlotSnapshotAdapter2.
 */
package app.graphql.adapters

import app.graphql.OnNgpProgressSaveSlotSuccess
import app.graphql.Slot2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SlotAdapter : Adapter<OnNgpProgressSaveSlotSuccess> {

    private val RESPONSE_NAMES = listOf("slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProgressSaveSlotSuccess {
        var slot: Slot2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slot = Adapters.c(SlotSnapshotAdapter2).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without "slot" throws NullPointerException at the !!, so this path never
        // builds a success value with a null slot.
        return OnNgpProgressSaveSlotSuccess(slot = slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpProgressSaveSlotSuccess) {
        writer.name("slot")
        Adapters.c(SlotSnapshotAdapter2).toJson(writer, customScalarAdapters, value.slot)
    }
}
