package fonts;

import com.netflix.hawkins.consumer.tokens.Theme;

import compose.CompositionLocals;
import compose.GameStatus;

public abstract class ThemeDefaults {
    public static final GameStatus theme;

    public static final Theme defaultTheme() {
        return Theme.Dark;
    }

    static {
        // Created once when the class loads, with defaultTheme supplying Theme.Dark as the default
        // value.
        theme = CompositionLocals.localOf(ThemeDefaults::defaultTheme);
    }
}
