/*
 * Converts between a JSON object and a Profile3. fromJson matches names against the keys list and
 * fills six locals: two required strings, an optional string, an untyped value and two nested
 * objects. It builds the result when selectName returns anything other than 0 to 5. toJson writes
 * six names in a fixed order, each paired with the same adapter that reads its field.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SectionsResponseAdapter : Adapter<Profile3> {
    /**
     * Several names here are produced at run time by UnityPlayerActivity.adjustValue; a name's
     * index in this list selects the when branch that reads it.
     */
    private val keys = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"), "id", UnityPlayerActivity.adjustValue("1D151E12070E092C16"), "expires", UnityPlayerActivity.adjustValue("1A020C02050809023B001602"), "sections")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile3 {
        var guid: String? = null
        var name: String? = null
        var description: String? = null
        // This field is held as Any? and read through Adapters.m, so its JSON shape is not fixed
        // by this adapter.
        var expires: Any? = null
        var callbackData: TrackingInfo2? = null
        var results: Results? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> guid = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
                2 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
                3 -> expires = Adapters.m.fromJson(reader, customScalarAdapters)
                // The nested object is read through wrappers around ItemRefAdapter, the same stack
                // toJson uses for the extra property.
                4 -> callbackData = Adapters.b(Adapters.c(ItemRefAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                5 -> results = Adapters.b(Adapters.d(ConnectionAdapter2, false))
                        .fromJson(reader, customScalarAdapters)
                else -> return Profile3(guid!!, name!!, description, expires, callbackData, results)
            }
        }
    }

    /**
     * Every name is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile3) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.a.toJson(writer, customScalarAdapters, value.guid)
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
        writer.name(UnityPlayerActivity.adjustValue("1D151E12070E092C16"))
        Adapters.i.toJson(writer, customScalarAdapters, value.description)
        writer.name(UnityPlayerActivity.adjustValue("0B081D081C0414"))
        Adapters.m.toJson(writer, customScalarAdapters, value.value)
        writer.name(UnityPlayerActivity.adjustValue("1A020C02050809023B001602"))
        Adapters.b(Adapters.c(ItemRefAdapter, true))
                .toJson(writer, customScalarAdapters, value.extra)
        writer.name(UnityPlayerActivity.adjustValue("1D150E15070E0916"))
        Adapters.b(Adapters.d(ConnectionAdapter2, false))
                .toJson(writer, customScalarAdapters, value.detail)
    }
}
