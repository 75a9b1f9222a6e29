package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date
import app.variant.VariantSize

sealed interface AchievementStatus : Comparable<AchievementStatus> {

  data class Unlocked(
    val unlockedDate: Date?,
    val isNotified: Boolean
  ) : AchievementStatus

  data class Locked(
    val type: VariantSize,
    val hidden: Boolean
  ) : AchievementStatus

  /**
   * Resulting order: unlocked newest first, unlocked without a date, visible locked, then hidden
   * locked. Locked type and isNotified are ignored, so those alone never separate two statuses.
   */
  override fun compareTo(other: AchievementStatus): Int {
    // Locked status always after unlocked status
    if (this is Unlocked && other is Locked) {
      return -1
    } else if (this is Locked && other is Unlocked) {
      return 1
    }

    // Sort unlocked date in descending order, and null is after any non-null date
    if (this is Unlocked &&
      other is Unlocked &&
      (this.unlockedDate != null || other.unlockedDate != null)
    ) {
      // Negated so later dates come first.
      return if (this.unlockedDate != null && other.unlockedDate != null) {
        -this.unlockedDate.compareTo(
          other.unlockedDate
        )
      } else if (this.unlockedDate == null) {
        // Map null date after non-null date
        1
      } else {
        // Map non-null date before null date
        -1
      }
    }

    if (this is Locked &&
      other is Locked &&
      this.hidden != other.hidden
    ) {
      // Map hidden status after non-hidden status
      return if (this.hidden) 1 else -1
    }

    return 0
  }
}
