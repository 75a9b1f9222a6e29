package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads an action (what a press does): its typename, then, from the same object, the fields of the
 * action kind that the typename names. The header's and the image's action types are named only
 * in hidden strings of their models, so no typename selects them and they stay null.
 */
object GameActionAdapter : g5.Adapter<PageSection> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageSection {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename) { "__typename was not found" }
        val variables = customScalarAdapters.variables()
        fun <T> readIf(typenameOf: String, read: () -> T): T? {
            reader.rewind()
            return if (i_2.a(i_2.c(typenameOf), variables, typename)) read() else null
        }
        return PageSection(
            id = typename,
            header = null,
            body = readIf("PinotResumeGameAction") { IdAdapter4.fromJson(reader, customScalarAdapters) },
            image = null,
            action = readIf(UnityPlayerActivity.adjustValue("3E19030E1A2F06131B091119043A0E2615023D0402130B2004111B011E")) {
                PackageIdAdapter.fromJson(reader, customScalarAdapters)
            },
            badge = readIf(UnityPlayerActivity.adjustValue("3E19030E1A2F06131B091119043A0E290006081C04192F111724111A19020F")) {
                TypenameOnlyAdapter.fromJson(reader, customScalarAdapters)
            },
            footer = readIf("PinotNavigateToDisplayPageAction") { IdDataAdapter.fromJson(reader, customScalarAdapters) },
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageSection) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        value.header?.let { IdOnlyAdapter.toJson(writer, customScalarAdapters, it) }
        value.body?.let { IdAdapter4.toJson(writer, customScalarAdapters, it) }
        value.image?.let { IdAdapter2.toJson(writer, customScalarAdapters, it) }
        value.action?.let { PackageIdAdapter.toJson(writer, customScalarAdapters, it) }
        value.badge?.let { TypenameOnlyAdapter.toJson(writer, customScalarAdapters, it) }
        value.footer?.let { IdDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
