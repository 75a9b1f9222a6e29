/*
 * Tints colors that match the theme surface by layering the theme scrim color over them, with an
 * alpha that grows with elevation. The constructor reads the enabled flag, the scrim and surface
 * colors and the display density. applyOverlay changes a color only when the overlay is enabled
 * and the color's opaque form equals the surface color; other colors are returned unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import app.ui.color.ColorResolver;
import app.ui.res.ThemeAttrs;
import app.ui.theme.ThemeResolver;

public class ContrastColorAdjuster
{

	private final int backgroundColor;

	private final float density;

	private final boolean enabled;

	private final int scrimColor;

	public ContrastColorAdjuster(@NonNull Context context)
	{
		super();
		this.enabled = ThemeResolver.resolveBoolean(context, ThemeAttrs.overlayEnabled, false);
		this.scrimColor = ColorResolver.resolveColor(context, ThemeAttrs.overlayColor, 0);
		this.backgroundColor = ColorResolver.resolveColor(context, ThemeAttrs.surfaceColor, 0);
		this.density = context.getResources().getDisplayMetrics().density;
	}

	private boolean isSurfaceColor(int color)
	{
		// Alpha is forced to 255 before comparing, so a translucent surface color still matches.
		return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
	}

	public float computeOverlayAlpha(float elevation)
	{
		// Alpha is (ln(1 + elevation/density) * 4.5 + 2) / 100, capped at 1. For example, an
		// elevation equal to the density gives (0.693 * 4.5 + 2) / 100 ≈ 0.051.
		if ((density <= 0F) || (elevation <= 0F))
			return 0F;

		float alpha = ((float)Math.log1p(elevation / density) * 4.5F + 2F) / 100F;
		return Math.min(alpha, 1F);
	}

	public int blendOverlay(int color, float elevation)
	{
		float alpha = computeOverlayAlpha(elevation);
		int originalAlpha = Color.alpha(color);

		// Blending works on the opaque color and the original alpha is restored afterwards, so the
		// overlay never changes transparency.
		int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
		int overlaid = ColorResolver.layer(opaqueColor, scrimColor, alpha);

		return ColorUtils.setAlphaComponent(overlaid, originalAlpha);
	}

	public int applyOverlay(int color, float elevation)
	{
		if (enabled && isSurfaceColor(color))
			return blendOverlay(color, elevation);
		return color;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
}
