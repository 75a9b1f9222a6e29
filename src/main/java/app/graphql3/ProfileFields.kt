package app.graphql3

import g5.t_2

/**
 * Only guid and userId are non-null, so every other field, including the nested objects, may be
 * null.
 */
data class ProfileFields(
  val guid: String,
  val userId: String,
  val name: String?,
  /**
   *  Determines if the profile is the account owner.
   */
  val isAccountOwner: Boolean?,
  /**
   *  Determines if the profile is a kid's profile.
   */
  val isKids: Boolean?,
  /**
   *  Determines if a PIN is required to access the profile.
   */
  val isPinLocked: Boolean?,
  /**
   *  The primary language id used by the profile.
   */
  val primaryLanguage: String?,
  /**
   *  The Icon for the profile.
   */
  val icon: Icon2?,
  val publicIdentity: PublicIdentity3?,
  /**
   *  The configuration information for this profile.
   */
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
  val ngpPlayer: LanguagePreference?
) : t_2
