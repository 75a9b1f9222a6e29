/*
 * Converts ActionKind to and from JSON. Reading takes a non-null string and maps it with
 * ActionKind.fromRawValue, and writing emits value.value.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.artwork2.ActionKind
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomScalarWrapperAdapter: Adapter<ActionKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionKind {
        return ActionKind.fromRawValue(NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionKind) {
        // No key is written here, which lets CanHandleActionsAdapter use this adapter for list
        // elements.
        writer.value(value.value)
    }
}
