/*
 * Models a load that is not started, in progress, succeeded or failed, and invoke() returns the
 * value held by any state. Loading and Fail may carry a previous value, so a screen can keep
 * showing old data. Success narrows invoke's return type to T, and Uninitialized always yields
 * null. The toString prefixes come from GdpActivity's decoder.
 */
package com.netflix.mediaclient.ui.gdp

sealed class Async<out T>(private val storedValue: T?) {
  open operator fun invoke(): T? = storedValue

  object Uninitialized : Async<Nothing>(null)

  data class Loading<T>(val value: T? = null) : Async<T>(value) {
    override fun toString(): String = "$loadingPrefix$value)"

    private companion object {
      private val loadingPrefix = GdpActivity.decodeString("")
    }
  }

  data class Success<T>(val value: T) : Async<T>(value) {
    override fun invoke(): T = value
    override fun toString(): String = "$successPrefix$value)"

    private companion object {
      private val successPrefix = GdpActivity.decodeString("")
    }
  }

  data class Fail<T>(
    val error: Throwable,
    val value: T? = null,
  ) : Async<T>(value) {
    override fun toString(): String {
      return "$failPrefix$error$valueSeparator$value)"
    }

    private companion object {
      private val failPrefix = GdpActivity.decodeString("")
      private val valueSeparator = GdpActivity.decodeString("")
    }
  }
}
