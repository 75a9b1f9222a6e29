/*
 * Holds every argument of AchievementsContent.renderAchievementsLabel except the last two and
 * replays that call as a Function2. invoke casts its arguments to q0.l_2 and Integer, appends them
 * to the stored values and returns the call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n2.k_2;

import app.tokens.TextColorStyle;

public final class ComposableTextLambda implements Function2 {
    public final String text;
    /**
     * color, fontSize and letterSpacing are longs passed through as given; nothing here unpacks or
     * checks them.
     */
    public final long color;
    public final androidx.compose.ui.e_2 modifier;
    public final TextColorStyle textStyle;
    public final long fontSize;
    public final k_2 fontWeight;
    public final n2.j_2 fontFamily;
    public final long letterSpacing;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * No argument is checked or copied; onTextLayout and the other references are stored and later
     * forwarded as the same objects.
     */
    public ComposableTextLambda(String text, long color, androidx.compose.ui.e_2 modifier, TextColorStyle textStyle, long fontSize,
            k_2 fontWeight, n2.j_2 fontFamily, long letterSpacing, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, int changed, int changed1, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * A first argument that is not a q0.l_2, or a second that is not an Integer, throws
     * ClassCastException before the render call runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AchievementsContent.renderAchievementsLabel(this.text, this.color, this.modifier, this.textStyle, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.changed, this.changed1, this.defaults, (q0.l_2) obj, (Integer) obj2);
    }
}
