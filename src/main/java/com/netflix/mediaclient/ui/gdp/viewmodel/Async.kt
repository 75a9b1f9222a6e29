package com.netflix.mediaclient.ui.gdp.viewmodel

sealed class Async<out T>(private val value: T?) {

    /**
     * Indicates that no value has been loaded yet.
     */
    object Uninitialized : Async<Nothing>(value = null)

    /**
     * Indicates that an async task is in progress. The optional value may hold a value loaded earlier.
     */
    data class Loading<out T>(private val value: T? = null) : Async<T>(value) {
        companion object {
            private lateinit var loadingPrefix: String

            private fun initStrings(z: Boolean) {
                if (z) initStrings(false)
                loadingPrefix = GameOrientation.PaB("")
            }

            init {
                initStrings(z = false)
            }
        }
        override fun toString(): String {
            return StringBuilder().append(loadingPrefix).append(invoke()).append(')').toString()
        }
    }

    /**
     * Indicates that an async task has completed successfully and holds the loaded value.
     */
    data class Success<out T>(private val value: T?) : Async<T>(value) {
        companion object {
            private lateinit var successPrefix: String

            private fun initStrings(z: Boolean) {
                if (z) initStrings(false)
                successPrefix = GameOrientation.PaB("")
            }

            init {
                initStrings(z = false)
            }
        }
        override fun invoke(): T? {
            return super.invoke()
        }

        override fun toString(): String {
            return StringBuilder().append(successPrefix).append(invoke()).append(')').toString()
        }
    }

    /**
     * Indicates that an async task has failed. The optional value may hold a value loaded earlier.
     */
    data class Fail<out T>(val error: Throwable, private val value: T? = null) : Async<T>(value) {
        companion object {
            private lateinit var failPrefix: String
            private lateinit var errorLabel: String
            private lateinit var valueLabel: String

            private fun initStrings(z: Boolean) {
                if (z) initStrings(false)
                failPrefix = GameOrientation.PaB("")
                errorLabel = GameOrientation.PaB("")
                valueLabel = GameOrientation.PaB("")
            }

            init {
                initStrings(z = false)
            }
        }
        override fun toString(): String {
            return StringBuilder().append(failPrefix).append(error).append(valueLabel).append(value).append(')').toString()
        }
    }

    /**
     * Returns the value held by this Async, or `null` if it holds none.
     */
    open operator fun invoke(): T? = value

}
