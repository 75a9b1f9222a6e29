/*
 * Registers push consent for a MessageHandler's account and device with a GraphQL mutation and
 * sends the result back to that handler. run sends the mutation through the handler's repository
 * and passes the checked data to MessageHandler.handleResponse. Any exception it throws becomes an
 * ErrorStatus that goes to handler.reportError. The object also holds the shared String.decode
 * extension that the other handlers use for their log texts; its key array is built on first use
 * and then kept in object state.
 */
package com.netflix.mediaclient.service.msg

import app.graphql.NgpRegisterPushConsentMutation
import app.graphql.PushConsentData
import com.netflix.mediaclient.StatusCode
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import platform.activity.ErrorStatus

internal object FetchCoroutine {

    private const val BIT_VAL_OBJFUSC_INCREMENT_1 = 104
    private const val BIT_VAL_OBJFUSC_INCREMENT_2 = 63
    private const val BIT_VAL_OBJFUSC_INCREMENT_3 = 3
    private val PREFER_STRING_NO_OBJ_FUSC = false

    private var obfuscationCharArray: CharArray? = null
    var illegalStateMessage = ""

    // Decodes a string XOR-masked with a lazily generated key stream.
    fun String.decode(): String {
        // The key array is filled on the first call and reused by every later call from any of the
        // handlers.
        if (obfuscationCharArray == null) {
            val charArray = CharArray(32767)
            var original = BIT_VAL_OBJFUSC_INCREMENT_3
            for (i in charArray.indices) {
                original += (original).xor(i) + BIT_VAL_OBJFUSC_INCREMENT_1
                // Each key value is the running sum reduced modulo this constant. The sum is never
                // negative, so every key code falls between 0 and 62.
                original %= BIT_VAL_OBJFUSC_INCREMENT_2
                charArray[i] = original.toChar()
            }
            obfuscationCharArray = charArray

        }
        var l = 0
        val inCharArr = CharArray(this.length)
        val thisCharArr = this.toCharArray()
        while (l < this.length) {
            // Each character is XORed with the key character at the same index. Applying decode
            // twice therefore returns the input unchanged.
            inCharArr[l] = thisCharArr[l].code.xor(obfuscationCharArray!![l].code).toChar()
            l++
        }
        return String(inCharArr)
    }
    init {
        initStrings(PREFER_STRING_NO_OBJ_FUSC)
    }

    private fun initStrings(suppressObfuscation: Boolean) {
        if (suppressObfuscation) {
            initStrings(false)
        }

        illegalStateMessage = "".decode()
    }

    suspend fun run(handler: MessageHandler) {
        try {
            handler.repository.mutate(
                NgpRegisterPushConsentMutation(
                    handler.accountId,
                    handler.deviceId
                )
            ).also {
                // dataAssertNoErrors throws when the response has errors or no data, and the cast
                // throws on another type. Both go to the catch and end as REGISTER_CONSENT_ERROR.
                MessageHandler.handleResponse(handler, it.dataAssertNoErrors as PushConsentData)
            }

        } catch (e: Exception) {
            // The catch also wraps handleResponse, so an exception thrown inside a callback is
            // reported here as well. Only the exception imported as AuthException maps to
            // AUTH_ERROR.
            handler.reportError(
                ErrorStatus(
                    if ((e !is AuthException)) {
                        StatusCode.REGISTER_CONSENT_ERROR
                    } else {
                        StatusCode.AUTH_ERROR
                    }
                )
            )
        }
    }

}
