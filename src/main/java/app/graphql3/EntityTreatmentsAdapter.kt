/*
 * Converts a polymorphic entity-treatment object between JSON and PinotUIEntity. Reading takes two
 * passes: the first scans only for __typename, then the reader is rewound before each of four type
 * checks, and every check that passes runs its sub-adapter over the same object to fill its own
 * field. Fields whose check fails stay null. Writing emits __typename and then the fields of each
 * non-null treatment into that same object, so the JSON stays flat.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object EntityTreatmentsAdapter : Adapter<PinotUIEntity> {
    /**
     * Only __typename is selected in the first pass; the loop ends as soon as selectName returns
     * anything other than 0.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotUIEntity {
        var appIconTreatment: PinotAppIconEntityTreatment2? = null
        var boxShotTreatment: EntityPair? = null
        var standardBoxshotTreatment: PinotStandardBoxshotEntityTreatment? = null
        var playGameBillboardTreatment: Section2? = null
        var typename: String? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No treatment can be chosen without a type name, so an object lacking __typename fails
        // the whole read.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }
        // Rewinding returns the reader to the start of the object so the sub-adapter sees every
        // field, including those passed over while looking for __typename. It is repeated before
        // each check because each sub-adapter consumes the object.
        reader.rewind()
        // The condition is evaluated against the request variables and the type name; for example
        // a typename of PinotAppIconEntityTreatment satisfies it and fills appIconTreatment.
        if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.variables(), typename)) {
            appIconTreatment = TileAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(customScalarAdapters.variables(), typename)) {
            boxShotTreatment = CarouselAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(customScalarAdapters.variables(), typename)) {
            standardBoxshotTreatment = EntityArtworkAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(customScalarAdapters.variables(), typename)) {
            playGameBillboardTreatment = DisplayStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // typename is known to be non-null here because of the earlier check; any of the four
        // treatments may still be null.
        return PinotUIEntity(typename!!, appIconTreatment, boxShotTreatment, standardBoxshotTreatment, playGameBillboardTreatment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotUIEntity) =
        writeEntityTreatments(writer, customScalarAdapters, value)

    /**
     * Opens no object of its own, so the caller must already be inside one; each present treatment
     * writes its fields directly after __typename, mirroring how fromJson reads them from a single
     * object.
     */
    fun writeEntityTreatments(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotUIEntity) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.appIconTreatment != null) {
            TileAdapter.toJson(writer, customScalarAdapters, value.appIconTreatment)
        }
        if (value.boxShotTreatment != null) {
            CarouselAdapter.toJson(writer, customScalarAdapters, value.boxShotTreatment)
        }
        if (value.standardBoxshotTreatment != null) {
            EntityArtworkAdapter.toJson(writer, customScalarAdapters, value.standardBoxshotTreatment)
        }
        if (value.playGameBillboardTreatment != null) {
            DisplayStringAdapter.toJson(writer, customScalarAdapters, value.playGameBillboardTreatment)
        }
    }
}
