package app.social

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * An icon together with a title and a subtitle.
 *
 * @property title The primary text label for the icon
 * @property subtitle The secondary text label for the icon
 * @property icon The Hawkins icon to display
 */
public data class TitledIcon(
    val title: String,
    val subtitle: String,
    val icon: HawkinsIcon,
)
