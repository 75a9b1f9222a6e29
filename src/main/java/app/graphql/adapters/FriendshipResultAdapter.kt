/*
 * Decodes a union-style result into UpiSetHandle. It reads the type name, then tests that name
 * against four possible types in turn, and for each match it parses the same object with the
 * adapter for that type. Every branch whose test fails stays null, so anywhere from none to four
 * branch fields can be filled. Writing runs the other way: the type name goes first, then each
 * non-null branch property goes through the same adapter that produced it when reading.
 */
package app.graphql.adapters

import app.graphql.UpiSetHandle
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.BooleanExpressions
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object FriendshipResultAdapter : Adapter<UpiSetHandle> {
    /**
     * This is the only name the read loop looks for, and toJson writes the same name first.
     */
    private val responseNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandle {
        var kind: String? = null
        while (reader.selectName(responseNames) == 0) {
            kind = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing type name stops decoding here with IllegalStateException, because every branch
        // test below needs kind.
        if (kind == null) {
            throw IllegalStateException(
                UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
            )
        }

        // Each inline fragment reads the object again from its start
        reader.rewind()

        // evaluate tests kind against the possible-types set together with the operation
        // variables. takeIf turns a false result into null, so the adapter is called, and reads
        // from the object, only when the test matches.
        val handleData = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes(UnityPlayerActivity.adjustValue("3B2024320B152F041C0A1C08321B020400011D")),
            customScalarAdapters.variables(),
            kind
        )
            .takeIf { matches -> matches }?.let {
                HandleAdapter.fromJson(reader, customScalarAdapters)
            }

        // Rewinding before each test lets every branch start from the object's beginning, whatever
        // the previous adapter consumed.
        reader.rewind()

        val alertData = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes(UnityPlayerActivity.adjustValue("3B2024290F0F030917381101080A00130C1D00351F130113")),
            customScalarAdapters.variables(),
            kind
        )
            .takeIf { matches -> matches }?.let {
                AlertAdapter.fromJson(reader, customScalarAdapters)
            }

        reader.rewind()

        val alertResultData = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes(UnityPlayerActivity.adjustValue("3B2024290F0F030917231F09041C00130C1D00351F130113")),
            customScalarAdapters.variables(),
            kind
        )
            .takeIf { matches -> matches }?.let {
                AlertResultAdapter.fromJson(reader, customScalarAdapters)
            }

        reader.rewind()

        val alertWrapperData = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes(UnityPlayerActivity.adjustValue("3B2024290F0F0309173B1E0C170F080B0410021528131C0E15")),
            customScalarAdapters.variables(),
            kind
        )
            .takeIf { matches -> matches }?.let {
                AlertWrapperAdapter2.fromJson(reader, customScalarAdapters)
            }

        return UpiSetHandle(
            kind,
            handleData,
            alertData,
            alertResultData,
            alertWrapperData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandle) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onUPISetHandleSuccess?.let {
            HandleAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onUPIHandleValidationError?.let {
            AlertAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onUPIHandleModerationError?.let {
            AlertResultAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onUPIHandleUnavailableError?.let {
            AlertWrapperAdapter2.toJson(writer, customScalarAdapters, it)
        }
    }
}
