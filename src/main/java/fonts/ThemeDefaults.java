/*
 * Declares the Compose composition local that carries the current Theme. Code reading it with no
 * enclosing provider gets Theme.Dark from defaultTheme.
 */
package fonts;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.Theme;

public abstract class ThemeDefaults {
    public static final ProvidableCompositionLocal<Theme> theme;

    public static final Theme defaultTheme() {
        return Theme.Dark;
    }

    static {
        // A static composition local recomposes the whole provided subtree when its value changes,
        // rather than tracking individual readers.
        theme = CompositionLocalKt.staticCompositionLocalOf(ThemeDefaults::defaultTheme);
    }
}
