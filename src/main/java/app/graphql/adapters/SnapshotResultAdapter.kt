/*
 * Reads CurrentSnapshotResult in two passes. It first scans the object for one key, given by
 * UnityPlayerActivity.adjustValue, and stores it in label. It then rewinds the reader and lets
 * DirectDownloadEntryAdapter read the whole object into snapshot. toJson writes label under the
 * same key and then hands the rest to DirectDownloadEntryAdapter.writeFields.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshotResult
import app.graphql3.DirectDownloadEntryAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object SnapshotResultAdapter : a_2<CurrentSnapshotResult> {
    private val RESPONSE_NAMES =
        listOf(
            UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): CurrentSnapshotResult {
        var label: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing label stops parsing here with IllegalStateException, so the rewind and the
        // fragment read run only once the key has been seen.
        if (label == null) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
        }
        // Go back to the start of the object so the fragment adapter reads all of it
        reader.rewind()
        // The fragment adapter sees the same object from its beginning, including the key already
        // read into label.
        val snapshot = DirectDownloadEntryAdapter.fromJson(reader, customScalarAdapters)
        return CurrentSnapshotResult(
            __typename= label,
            snapshot=  snapshot,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: CurrentSnapshotResult,
    ) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        DirectDownloadEntryAdapter.writeFields(writer, customScalarAdapters, value.snapshot)
    }
}
