/*
 * Converts between a JSON object and a ContentAdvisory2 that has nine optional fields. fromJson
 * fills a local variable for each field as names match the keys list, and builds the result once
 * selectName returns anything other than a listed index. toJson writes all nine names in a fixed
 * order, each followed by its value. The write side pairs each field with the same adapter that
 * reads it, so an object written here reads back field for field. The reasons list goes through a
 * stack of wrappers around ReasonAdapter2.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CertificationRatingAdapter : Adapter<ContentAdvisory2> {
    /**
     * The position of each name in this list is the branch number in fromJson, so reordering it
     * without renumbering the when branches would put values into the wrong fields.
     */
    private val keys = listOf("certificationValue", "certificationRatingId", "boardId", "boardName", "i18nRating", "maturityLevel", "reasons", "maturityDescription", "shortDescription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentAdvisory2 {
        var certificationValue: String? = null
        var certificationRatingId: Int? = null
        var boardId: Int? = null
        var boardName: String? = null
        var i18nRating: String? = null
        var maturityLevel: Int? = null
        var reasons: List<IconText?>? = null
        var maturityDescription: String? = null
        var shortDescription: String? = null
        // Any field missing from the JSON keeps its null starting value, so a partial object still
        // produces a ContentAdvisory2 rather than failing.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> certificationValue = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> certificationRatingId = Adapters.k.fromJson(reader, customScalarAdapters)
                2 -> boardId = Adapters.k.fromJson(reader, customScalarAdapters)
                3 -> boardName = Adapters.i.fromJson(reader, customScalarAdapters)
                4 -> i18nRating = Adapters.i.fromJson(reader, customScalarAdapters)
                5 -> maturityLevel = Adapters.k.fromJson(reader, customScalarAdapters)
                // The adapter stack is rebuilt on every match, and it is the same stack used in
                // toJson; each element of the list goes to ReasonAdapter2.
                6 -> reasons = Adapters.b(Adapters.a(Adapters.b(Adapters.d(ReasonAdapter2, false))))
                        .fromJson(reader, customScalarAdapters)
                7 -> maturityDescription = Adapters.i.fromJson(reader, customScalarAdapters)
                8 -> shortDescription = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> return ContentAdvisory2(certificationValue, certificationRatingId, boardId, boardName, i18nRating, maturityLevel, reasons, maturityDescription, shortDescription)
            }
        }
    }

    /**
     * Every field is written even when it is null, so the output always carries all nine names in
     * this order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentAdvisory2) {
        writer.name("certificationValue")
        Adapters.i.toJson(writer, customScalarAdapters, value.certificationValue)
        writer.name("certificationRatingId")
        Adapters.k.toJson(writer, customScalarAdapters, value.certificationRatingId)
        writer.name("boardId")
        Adapters.k.toJson(writer, customScalarAdapters, value.boardId)
        writer.name("boardName")
        Adapters.i.toJson(writer, customScalarAdapters, value.boardName)
        writer.name("i18nRating")
        Adapters.i.toJson(writer, customScalarAdapters, value.i18nRating)
        writer.name("maturityLevel")
        Adapters.k.toJson(writer, customScalarAdapters, value.maturityLevel)
        writer.name("reasons")
        Adapters.b(Adapters.a(Adapters.b(Adapters.d(ReasonAdapter2, false))))
                .toJson(writer, customScalarAdapters, value.reasons)
        writer.name("maturityDescription")
        Adapters.i.toJson(writer, customScalarAdapters, value.maturityDescription)
        writer.name("shortDescription")
        Adapters.i.toJson(writer, customScalarAdapters, value.shortDescription)
    }
}
