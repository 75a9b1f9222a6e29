/*
 * Draws a progress ring whose color comes from a theme token chosen by colorType. It tracks which
 * of its four parameters changed, so that a pass with nothing new can be skipped. Each parameter
 * owns a three-bit group in dirty (modifier 0xe, theme 0x70, colorType 0x380, size 0x1c00) and one
 * bit in defaults (1, 2, 4, 8).
 */
package ui.hawkins;

import androidx.compose.material3.v0_2;
import androidx.compose.material3.w0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.g1_2;

import fonts.ColorTokens;
import fonts.ThemeDefaults;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token;

import h1.j1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import q0.g2_2;
import q0.l_2;
import q0.z1_2;

public abstract class ThemedColorDotKt {
   public static final Unit restartThemedColorDot(Modifier modifier, Theme theme, DefaultSettingsHolderC colorType, float size, int changed, int defaults, l_2 composer, int ignoredChanged) {
      ThemedColorDot(modifier, theme, colorType, size, composer, z1_2.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void ThemedColorDot(Modifier modifier, Theme theme, DefaultSettingsHolderC colorType, float size, l_2 composer, int changed, int defaults) {
      // Compose change tracking: each parameter owns a bit group in dirty
      int dirty = changed;
      l_2 group = composer.s(1185654536);
      int modifierDefault = defaults & 1;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         // A defaulted modifier is given 6 in its group with no comparison; its real default is
         // filled in further down.
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 0xe) == 0) {
         currentModifier = modifier;
         dirty = (group.R(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }
      Theme currentTheme;
      if ((changed & 0x70) == 0) {
         int themeFlag;
         if ((defaults & 2) == 0) {
            currentTheme = theme;
            if (group.R(theme)) {
               themeFlag = 32;
            } else {
               themeFlag = 16;
            }
         } else {
            currentTheme = theme;
            themeFlag = 16;
         }
         dirty |= themeFlag;
      } else {
         currentTheme = theme;
      }
      int colorTypeDefault = defaults & 4;
      DefaultSettingsHolderC currentColorType;
      if (colorTypeDefault != 0) {
         // 0x180 sets both 128 and 256, so the later test (dirty & 0x380) == 256 sees 384 and does
         // not treat a defaulted colorType as changed.
         dirty |= 0x180;
         currentColorType = colorType;
      } else if ((changed & 0x380) == 0) {
         currentColorType = colorType;
         dirty |= group.R(colorType) ? 256 : 128;
      } else {
         currentColorType = colorType;
      }
      if ((changed & 0x1c00) == 0) {
         int sizeFlag;
         if ((defaults & 8) == 0 && group.h(size)) {
            sizeFlag = 2048;
         } else {
            sizeFlag = 1024;
         }
         dirty |= sizeFlag;
      }
      // Skipping requires dirty & 0x16db to equal 1170, which is 2|16|128|1024: the unchanged flag
      // of all four groups, with bit 1 clear.
      if ((dirty & 0x16db) == 1170 && group.v()) {
         group.D();
      } else {
         group.r();
         if ((changed & 1) != 0 && !group.I()) {
            group.D();
            if ((defaults & 2) != 0) {
               dirty &= ~0x70;
            }
            dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
         } else {
            // Defaults are resolved here to Modifier.Companion, the theme from
            // ThemeDefaults.LocalTheme, Brand, and v0_2.a.d(); clearing the theme and size groups
            // zeroes their dirty bits.
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
               currentTheme = (Theme) group.E(ThemeDefaults.LocalTheme);
               dirty &= ~0x70;
            }
            if (colorTypeDefault != 0) {
               currentColorType = DefaultSettingsHolderC.Brand;
            }
            if ((defaults & 8) != 0) {
               size = v0_2.a.d();
               dirty &= ~0x1c00;
            }
         }
         group.Q();
         group.e(1631409942);
         // The color is recomputed only when colorType's group is exactly 256 or nothing is stored
         // yet, so a changed theme alone keeps the old color.
         boolean colorTypeChanged = (dirty & 0x380) == 256;
         Object remembered = group.g();
         if (colorTypeChanged || remembered == l_2.a.a()) {
            int ordinal = currentColorType.ordinal();
            Token.Color token;
            // Ordinal 0 maps to LoaderSurfaceAndroid and 1 to LoaderSurfaceAndroidBrand; any other
            // ordinal throws.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new NoWhenBranchMatchedException();
               }
               token = Token.Color.LoaderSurfaceAndroidBrand.INSTANCE;
            } else {
               token = Token.Color.LoaderSurfaceAndroid.INSTANCE;
            }
            remembered = j1_2.i(ColorTokens.resolveColor(currentTheme, token));
            group.K(remembered);
         }
         long color = ((j1_2) remembered).A();
         group.O();
         // When the boolean read through g1_2.a() is true, the drawing call gets a fixed 0.75F as
         // its first argument.
         if (group.E(g1_2.a()).booleanValue()) {
            group.e(-965597594);
            // The modifier bits shift up three into 0x70, 6 is ORed in for the leading 0.75F, and
            // size keeps 0x1c00.
            w0_2.a(0.75F, currentModifier, color, size, 0L, 0, group, dirty << 3 & 0x70 | 6 | dirty & 0x1c00, 48);
         } else {
            group.e(-965325352);
            // Modifier keeps 0xe and the size bits shift down three, so a changed size of 2048
            // becomes 256.
            w0_2.b(currentModifier, color, size, 0L, 0, group, dirty & 0xe | dirty >> 3 & 0x380, 24);
         }
         group.O();
      }
      g2_2 scope = group.z();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         Theme finalTheme = currentTheme;
         DefaultSettingsHolderC finalColorType = currentColorType;
         float finalSize = size;
         // The restart lambda captures the resolved values along with the original changed and
         // defaults, so a rerun applies the same defaulting.
         scope.a((nextComposer, nextChanged) -> restartThemedColorDot(finalModifier, finalTheme, finalColorType, finalSize, changed, defaults, nextComposer, nextChanged));
      }
   }
}
