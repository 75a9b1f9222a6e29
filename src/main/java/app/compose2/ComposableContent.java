/*
 * Captures every argument of ButtonKt.BaseButton except the last two, so that the call can be
 * replayed as a two-argument Function2. invoke casts its first argument to l_2 and its second to
 * Integer, passes them after the stored values, and returns what BaseButton returns.
 */
package app.compose2;

import androidx.compose.ui.e_2;

import c2.h0_2;

import com.netflix.hawkins.consumer.icons.HawkinsIcon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q0.l_2;

import z.m_2;

import ui.theme.ThemedColor;

public final class ComposableContent implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.material3.h_2 colors;
    public final ThemedColor themedColor;
    public final w.i_2 border;
    public final h0_2 textStyle;
    public final ButtonType buttonType;
    public final boolean enabled;
    public final String label;
    public final m_2 interactionSource;
    public final e_2 modifier;
    public final HawkinsIcon leadingIcon;
    public final HawkinsIcon trailingIcon;
    /**
     * changed, changed1 and defaults reach BaseButton unchanged on every invoke; nothing here
     * recomputes them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores each value as given with no checks, so null icons or a null interactionSource reach
     * BaseButton as null.
     */
    public ComposableContent(Function0 onClick, androidx.compose.material3.h_2 colors, ThemedColor themedColor, w.i_2 border,
            h0_2 textStyle, ButtonType buttonType, boolean enabled, String label, m_2 interactionSource, e_2 modifier,
            HawkinsIcon leadingIcon, HawkinsIcon trailingIcon, int changed, int changed1, int defaults) {
        this.onClick = onClick;
        this.colors = colors;
        this.themedColor = themedColor;
        this.border = border;
        this.textStyle = textStyle;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.label = label;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ButtonKt.BaseButton(this.onClick, this.colors, this.themedColor, this.border, this.textStyle, this.buttonType, this.enabled, this.label, this.interactionSource, this.modifier, this.leadingIcon, this.trailingIcon, this.changed, this.changed1, this.defaults, (l_2) obj, (Integer) obj2);
    }
}
