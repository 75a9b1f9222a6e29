package app.graphql3

data class FeatureConfigurationUnavailable (
  /**
   *  Reason why the feature was unavailable.
   */
  val reason: String?
) {
  /**
   * The printed name is OnFeatureConfigurationUnavailable, which differs from the class name.
   */
  override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
}
