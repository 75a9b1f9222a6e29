/*
 * Turns sign-in failures into ErrorStatus values, either from a string key or from a PrivacyEnum
 * type. Both paths set a message and mark the status failed only when a non-null message text is
 * supplied. Otherwise the status keeps just its code. The key strings are decoded once when the
 * object initializes.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import app.artwork2.PrivacyEnum
import app.graphql.TextValue as StringValue
import com.netflix.mediaclient.StatusCode
import kotlin.NoWhenBranchMatchedException
import platform.activity.ErrorStatus

 object StatusMapper {
 private var ENG_str0 = ""
 private var GQL_str1 = ""
 private var E1s_str2 = ""
 private var E2s_str3 = ""
 private var E3s_str4 = ""
 private var NetworkNoResponse_str5 = ""
 private var NetworkBadResponse_str6 = ""

 init {
 initKeys(false)
 }

 // Translate to standard looking status
 @JvmStatic
 fun statusFromKey(str: String, message: String?): ErrorStatus {
 // Compares against the decoded field values in order, so if two keys decode to the same text, the
 // earlier branch wins. Any unmatched key gives H0.
 val status = when (str) {
 ENG_str0 -> ErrorStatus(StatusCode.K0)
 GQL_str1 -> ErrorStatus(StatusCode.E0)
 E2s_str3 -> ErrorStatus(StatusCode.G0)
 NetworkNoResponse_str5 -> ErrorStatus(StatusCode.J0)
 NetworkBadResponse_str6 -> ErrorStatus(StatusCode.F0)
 else -> ErrorStatus(StatusCode.H0)
 }

 if (message != null) {
 status.message = message
 status.failed = true
 }

 return status
 }

 // Translate when type information is available
 fun statusFromType(type: PrivacyEnum, message: StringValue?): ErrorStatus {
 // Branches follow the declaration order of PrivacyEnum
 val status = when (type.ordinal) {
 // Ordinals 0 to 15 each map to a code. A PrivacyEnum with 16 or more constants would reach the
 // else and throw NoWhenBranchMatchedException.
 0 -> ErrorStatus(StatusCode.A)
 1 -> ErrorStatus(StatusCode.B)
 2 -> ErrorStatus(StatusCode.C)
 // Three ordinals share i1, so i1 alone cannot tell which of those types caused the failure.
 3, 12, 15 -> ErrorStatus(StatusCode.i1)
 4 -> ErrorStatus(StatusCode.D)
 5 -> ErrorStatus(StatusCode.E)
 6 -> ErrorStatus(StatusCode.F)
 7 -> ErrorStatus(StatusCode.G)
 8 -> ErrorStatus(StatusCode.H)
 9 -> ErrorStatus(StatusCode.I)
 10 -> ErrorStatus(StatusCode.M0)
 11 -> ErrorStatus(StatusCode.J)
 13 -> ErrorStatus(StatusCode.k)
 14 -> ErrorStatus(StatusCode.l)
 else -> throw NoWhenBranchMatchedException()
 }

 // The wrapper and its value must both be non-null before the message is applied.
 if (message != null) {
 val messageStr = message.value
 if (messageStr != null) {
 status.message = messageStr
 status.failed = true
 }
 }

 return status
 }

 /**
  * A forceLoad of true decodes every key twice. False decodes them once.
  */
 fun initKeys(forceLoad: Boolean) {
 if (forceLoad) {
 initKeys(false)
 }

 ENG_str0 = "".decode()
 GQL_str1 = "".decode()
 E1s_str2 = "".decode()
 E2s_str3 = "".decode()
 E3s_str4 = "".decode()
 NetworkNoResponse_str5 = "".decode()
 NetworkBadResponse_str6 = "".decode()
 }
 }
