/*
 * Tags a BaseCompanion with tagName and checks type strings against one stored value. The
 * companion's init fills all three lateinit strings before any instance exists, because the
 * constructor reads tagName.
 */
package app.model

import kotlin.jvm.internal.Intrinsics
import logging.BaseCompanion

class ErrorLogger internal constructor() : BaseCompanion(tagName) {

    /**
     * Checks that the argument is non-null, then returns true only on exact string equality with
     * matchType.
     */
    fun matchesType(type: String): Boolean {

        Intrinsics.checkNotNullParameter(type, paramName)
        return Intrinsics.areEqual(type, matchType)

    }


    companion object {

        internal lateinit var paramName: String
        internal lateinit var matchType: String
        internal lateinit var tagName: String

        fun loadStrings(reload: Boolean) {
            // When reload is true, the strings are assigned twice: once by the nested call and
            // once below.
            if (reload) loadStrings(false)
            paramName = Option.decode("")
            matchType = Option.decode("")
            tagName = Option.decode("")
        }

        init {
            loadStrings(false)
        }
    }
}
