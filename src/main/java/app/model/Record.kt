/*
 * Record is a value of three strings and a list of Option, all required, with equals and hashCode
 * over all four fields. RecordSerializer builds it through the bitmask constructor. The companion
 * exposes a RecordCompanion for reaching the serializer. Its childSerializers array is read by
 * RecordSerializer, which uses only index 3, the Option list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model

import com.unity3d.player.UnityPlayerActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

class Record(
    val first: String,
    val second: String,
    val key: String,
    val items: List<Option>
)
{

        /**
         * The low four bits must all be set (value 15), one per field. For example, i1 = 7 means
         * items never arrived, so the constructor throws before the casts run.
         */
        constructor(i1: Int, first: String?, second: String?, key: String?, items: List<Option>?) : this(
            kotlin.run {
                // all four fields are required; fail on a missing one before using the values
                if (15 != (i1 and 0xf)) {
                    throwMissingFieldException(i1, 15, RecordSerializer.descriptor)
                }
                first as String
            },
            second as String,
            key as String,
            items as List<Option>
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Record) {
                return false
            }
            if (first != other.first) {
                return false
            }
            if (second != other.second) {
                return false
            }
            if (key != other.key) {
                return false
            }
            if (items != other.items) {
                return false
            }
            return true
        }

        /**
         * Computes ((first * 31 + second) * 31 + key) * 31 + items hash, matching the field order
         * used by equals.
         */
        override fun hashCode(): Int {
            val i1 = first.hashCode() * 31
            val withSecond = (i1 + second.hashCode()) * 31
            val withKey = (withSecond + key.hashCode()) * 31
            return items.hashCode() + withKey
        }

        /**
         * Places decoded labels around each field value and ends with ')'. items is rendered by
         * the list's own toString, which calls Option.toString for each element.
         */
        override fun toString(): String {
            return StringBuilder(Option.decode(UnityPlayerActivity.adjustValue("")))
                    .append(first).append(Option.decode(UnityPlayerActivity.adjustValue(""))).append(second)
                    .append(Option.decode(UnityPlayerActivity.adjustValue(""))).append(key)
                    .append(Option.decode(UnityPlayerActivity.adjustValue(""))).append(items).append(')').toString()
        }


        companion object {

            val serialization = RecordCompanion()

            /**
             * Indices 0 to 2 are null because RecordSerializer reads those strings with
             * decodeStringElement. Index 3 is the only entry dereferenced.
             */
            val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, null, ListSerializer(OptionSerializer))
        }
}
