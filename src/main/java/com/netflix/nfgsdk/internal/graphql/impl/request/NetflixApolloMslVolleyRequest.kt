/*
 * Wraps an Apollo HttpRequest as an MSL Volley request. Construction copies its headers into the
 * Volley header map and reads the user-tokens header, which becomes isSecureRequest. The body text
 * comes from writing the Apollo body into a buffer and is re-serialized through JSONObject.
 * Replies reach the optional ResponseListener from parseBody, and failures reach it from
 * handleError.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import template.RequestTemplate as Defaults
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import platform.activity.ErrorStatus
import java.io.IOException

class NetflixApolloMslVolleyRequest(
  val request: HttpRequest,
  responseCallback: ResponseListener?,
) : GraphQLMSLVolleyRequest() {
  val responseListener: ResponseListener? = responseCallback
  val hasUserTokens: Boolean

  companion object {
    /**
     * This array is shared by all instances and filled on the first decodeText call. It has
     * Short.MAX_VALUE (32767) entries, so the input must not be longer than that.
     */
    public var xorKeys: CharArray? = null

    public fun hasUserTokensHeader(list: List<HttpHeader>): Boolean {
      val header = list.find { it.name == "X-Netflix-Internal-Request-User-Tokens" }
      val headerValue = header?.value
      // A missing header gives false. A present value counts only when it is "true" in any letter
      // case, so "1" or "yes" gives false.
      return headerValue?.toBoolean() ?: false
    }

    // XOR-decodes s against a lazily built key table
    fun decodeText(s: String): String {
      if (xorKeys == null) {
        xorKeys = CharArray(Short.MAX_VALUE.toInt())
        var keyValue = 3
        for (index in xorKeys!!.indices) {
          keyValue = (keyValue + (keyValue xor index) + 109) % 63
          xorKeys!![index] = keyValue.toChar()
        }
      }

      val stringValue = s.toCharArray()
      val transform = CharArray(s.length)
      for (index in s.indices) transform[index] =
        (stringValue[index].code xor xorKeys?.get(index)?.code!!)
          .plus(transform[index].code).toChar()
      return String(transform)
    }
  }

  init {
    // copyHeaders runs before the token check. For duplicate names, the later header replaces the
    // earlier one in the map.
    copyHeaders()
    hasUserTokens = hasUserTokensHeader(request.headers)
  }

  override val queryName: String get() {
    val bodyTemplate = request.body
    checkNotNull(bodyTemplate) { "request.body() was null in NetflixApolloVolleyWebClientRequest" }
    val bufferOut = Buffer()
    bodyTemplate.writeTo(bufferOut)
    val body = bufferOut.readUtf8()

    Log.error("nf_volley_apolloMslVolleyRequest", "Request body: $body")
    return body
  }

  override fun onBeforeHeaders() {
  }

  override val isSecureRequest: Boolean get() = hasUserTokens

  fun copyHeaders() {
    for (entry in request.headers) getHeaders()[entry.name] = entry.value
  }

  override fun handleError(status: ErrorStatus) {
    responseListener?.onError(
      IOException(
        StatusCodeError(
          status.statusCode,
          status.message
            ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode}",
        ),
      ),
    )
  }

  override fun handleResponse(response: Any) {}

  override fun parseBody(response: String?): String? {
    Log.error("nf_volley_apolloMslVolleyRequest", "GraphQLResponse: $response")

    // The listener always gets status 200 and the outgoing request's headers. A null response
    // string gives a null body source.
    responseListener?.onResponse(
      200,
      request.headers,
      response?.toResponseBody(null)?.source(),
    )

    return response
  }

  override fun getBodyTemplate() = Defaults.EMPTY_BODY

  /**
   * The body is parsed and serialized again, so a body that is not a JSON object throws
   * JSONException here.
   */
  override fun getRequestBody(): String = queryName.let { JSONObject(it).toString() }

  interface ResponseListener {
    fun onResponse(
      statusCode: Int,
      headers: List<HttpHeader>,
      bodySource: BufferedSource?,
    )

    fun onError(ex: IOException)
  }
}
