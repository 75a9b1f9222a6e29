package app.graphql

/**
 * No range check is done here; each percentage is stored as given.
 */
data class AppQoeConfig(
  /**
   * determines the amount of sampled data for Navigation Levels
   */
  val navigationLevelTrackingSamplePercentage: Int,
  /**
   * determines the amount of sampled data for CPU
   */
  val cpuTrackingSamplePercentage: Int,
  /**
   * determines the amount of sampled data for Battery
   */
  val batteryTrackingSamplePercentage: Int,
  /**
   * determines the amount of sampled data for Memory
   */
  val memoryTrackingSamplePercentage: Int,
  /**
   * determines the amount of sampled data for FPS
   */
  val fpsPerfTrackingSamplePercentage: Int,
  /**
   * determines the amount of sampled data for Network
   */
  val networkPerfTrackingSamplePercentage: Int
)
