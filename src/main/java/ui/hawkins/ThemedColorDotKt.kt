package ui.hawkins

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.ThemeDefaults

/**
 * The colours of the loading indicator.
 */
enum class DotColor {
    Standard,
    Brand,
}

/**
 * The loading indicator: a spinning ring in the colour of [colorType], its stroke [size] thick;
 * a preview shows it standing at three quarters.
 */
@Composable
fun ThemedColorDot(
    modifier: Modifier = Modifier,
    theme: Theme = ThemeDefaults.theme.current,
    colorType: DotColor = DotColor.Brand,
    size: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // The color is recomputed only when the colorType changes, not when the theme changes.
    val color = remember(colorType) {
        ColorTokens.resolveColor(
            theme,
            when (colorType) {
                DotColor.Standard -> Token.Color.LoaderSurfaceAndroid
                DotColor.Brand -> Token.Color.LoaderSurfaceAndroidBrand
            },
        )
    }
    if (LocalInspectionMode.current) {
        CircularProgressIndicator({ 0.75F }, modifier, color, size)
    } else {
        CircularProgressIndicator(modifier, color, size)
    }
}
