package app.graphql3

import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/** Reads a game's promotional video: its video, which may be null. */
object PlayerWrapperAdapter : g5.Adapter<PromoVideo> {
    private val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoVideo {
        var video: Video? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            video = VideoIdDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return PromoVideo(video = video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromoVideo) {
        writer.name("video")
        VideoIdDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
}
