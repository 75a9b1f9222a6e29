package app.achievements

import app.variant.VariantStyle

/**
 * Which achievements a list shows: OutlinedVariant for the locked ones, FilledVariant for the
 * unlocked ones.
 */
data class AchievementFilter(val categories: List<VariantStyle>)
