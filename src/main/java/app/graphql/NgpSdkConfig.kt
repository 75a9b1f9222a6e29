/*
 * Groups nullable client settings: platform and quality configs, home-screen type, post-login
 * navigation target, four Boolean switches and feature entitlements, with no defaults.
 */
package app.graphql

import app.artwork2.HomeScreenType
import app.artwork2.IdWrapper

public data class NgpSdkConfig(
  public val androidSdkConfig: AndroidSdkConfig?,
  public val appQoeConfig: AppQoeConfig?,
  public val ngpHomeExperience: HomeScreenType?,
  public val ngpPostLoginNavigation: IdWrapper?,
  public val isRemoteDebugLoggerEnabled: Boolean?,
  public val isPlayerAttributionEnabled: Boolean?,
  public val isLegacyGamerProfileIdSupported: Boolean?,
  public val isLegacyGamerAccessTokenSupported: Boolean?,
  public val ngpFeatureEntitlements: NgpFeatureEntitlements?,
)
