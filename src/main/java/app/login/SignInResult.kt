/*
 * Pairs a StatusCode with optional AccountRefreshData as a value compared on both fields, and a
 * null data hashes as 0. Its text form puts companion prefix strings before the status and the
 * data and ends with ')'. The companion decodes those prefixes when the class loads, and calling
 * initKeys again redoes it.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import accountdata.AccountRefreshData
import com.netflix.mediaclient.StatusCode

 class SignInResult(
 val status: StatusCode,
 val data: AccountRefreshData?
 ) {
 override fun equals(other: Any?): Boolean {
 if (this === other) return true
 if (other !is SignInResult) return false

 if (status != other.status) return false
 if (data != other.data) return false

 return true
 }

 override fun hashCode(): Int {
 var result = status.hashCode()
 result = 31 * result + (data?.hashCode() ?: 0)
 return result
 }

 override fun toString(): String {
 return buildString {
 append(keyE)
 append(status)
 append(keyD)
 append(data)
 append(')')
 }
 }

 companion object {
 private var keyC = ""
 private var keyD = ""
 private var keyE = ""

 init {
 initKeys(false)
 }

 fun initKeys(forceLoad: Boolean) {
 if (forceLoad) {
 initKeys(false)
 }

 keyC = "".decode()
 keyD = "".decode()
 keyE = "".decode()
 }
 }
 }
