/*
 * Holds a gamer profile id, an access token and a player id as one value, compared and hashed
 * field by field. Its text form puts a prefix string from the companion before each field and
 * closes with '}'. The companion fills those prefixes when the class loads, using
 * ProfileFetchContinuation's decode extension.
 */
package app.login

import app.login.ProfileFetchContinuation.decode

// Wrapper for gamer profile-related creds
 class GamerCredentials(
 val gamerProfileId: String,
 val accessToken: String,
 val playerId: String
 ) {
 override fun equals(other: Any?): Boolean {
 if (this === other) return true
 if (other !is GamerCredentials) return false

 if (gamerProfileId != other.gamerProfileId) return false
 if (accessToken != other.accessToken) return false
 if (playerId != other.playerId) return false

 return true
 }

 /**
  * Seeds with the profile id, then folds in the token and the player id, each time multiplying by
  * 31, so equal objects give equal hashes.
  */
 override fun hashCode(): Int {
 var result = gamerProfileId.hashCode()
 result = 31 * result + accessToken.hashCode()
 result = 31 * result + playerId.hashCode()
 return result
 }

 override fun toString(): String {
 return buildString {
 append(keyH)
 append(gamerProfileId)
 append(keyD)
 append(accessToken)
 append(keyE)
 append(playerId)
 append('}')
 }
 }

 companion object {
 private var keyD = ""
 private var keyE = ""
 private var keyF = ""
 private var keyG = ""
 private var keyH = ""
 private var keyI = ""

 init {
 initKeys(false)
 }

 /**
  * With forceLoad true, it first runs itself with false, so the prefixes are decoded twice.
  */
 fun initKeys(forceLoad: Boolean) {
 if (forceLoad) {
 initKeys(false)
 }

 keyD = "".decode()
 keyE = "".decode()
 keyF = "".decode()
 keyG = "".decode()
 keyH = "".decode()
 keyI = "".decode()
 }
 }
 }
