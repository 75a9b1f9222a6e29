package com.netflix.mediaclient.service.msl

import app.auth.BaseHeaderData
import app.drm.DrmLicenseAgent
import app.json.JsonObject2
import app.net.msl.HttpResult
import app.net.msl.MslRequestClient
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.client.volley.ClientLoggingMslRequest
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.activity.ErrorStatus

/** Requests that travel as secure messages. */
@RunWith(RobolectricTestRunner::class)
class SecureRequestsTest {
    @Test
    fun aLoggingRequestSendsTheHeadersItIsGiven() {
        var sent: Map<String, String>? = null
        val request = object : ClientLoggingMslRequest() {
            override fun handleResponseBody(decodedPayload: ByteArray?) {}
            override fun buildRequest(mslData: ByteArray?, headers: Map<String, String>?, authToken: String?, credentialRegistry: BaseHeaderData?): HttpResult {
                sent = headers
                return HttpResult(ByteArray(0), emptyMap<String, String>())
            }
            override fun prepareRequest() {}
            override fun getRequestBody() = "{}"
            override fun handleError(status: ErrorStatus) {}
            override fun handleResponse(response: Any) {}
        }
        request.secureRequest(hashMapOf("X-Request-Id" to "r-1"))
        assertEquals(mapOf("X-Request-Id" to "r-1"), sent)
    }

    @Test
    fun aRequesterThatFailedGivesItsErrorAgain() {
        UnityHost.withReadyPlatform { _, _ ->
            val drm = NetflixPlatformProvider.netflixPlatform!!.agentRegistry.getAgent(DrmLicenseAgent::class.java)!!
            val requester = MslRequestClient(drm.mslClient)
            // Nothing listens on the discard port.
            val first = assertThrows(Throwable::class.java) { requester.postToPath("http://127.0.0.1:9/license", JsonObject2(), emptyList<Any>()) }
            val again = assertThrows(Throwable::class.java) { requester.session }
            assertSame(first, again.cause)
        }
    }
}
