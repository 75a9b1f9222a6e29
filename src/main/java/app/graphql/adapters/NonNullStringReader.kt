package app.graphql.adapters

import g5.CustomScalarAdapters
import k5.JsonReader
import kotlin.jvm.internal.Intrinsics

abstract class NonNullStringReader {
    companion object {
        /**
         * Checks both arguments against the given parameter names, then reads a non-null String value.
         */
        @JvmStatic
        fun readNonNullString(
            reader: JsonReader?,
            readerName: String?,
            customScalarAdapters: CustomScalarAdapters?,
            customScalarAdaptersName: String?
        ): String {
            // Both checks run before anything is read, so a null argument fails with the given
            // name rather than inside nextString.
            Intrinsics.checkNotNullParameter(reader, readerName)
            Intrinsics.checkNotNullParameter(customScalarAdapters, customScalarAdaptersName)
            // A null string from the reader throws NullPointerException instead of being returned.
            return reader!!.nextString()!!
        }
    }
}
