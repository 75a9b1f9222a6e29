/*
 * Draws a Compose tooltip as an outer box whose shadow and background both use a rounded rectangle
 * with a triangular notch, wrapping an inner box that shows the themed text. HawkinsTooltip packs
 * a 3-bit change code for each parameter into one int. It skips its body when every code says
 * unchanged, and otherwise fills in a default modifier and theme before building both boxes.
 * notchModifier wraps drawNotch, which builds the outline from size, density, placement and layout
 * direction. updateHawkinsTooltip calls the composable again through the callback registered at
 * the end, and initStrings fills the string fields when the file loads.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.u0_2
import c1.b_2
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import e1.n_2
import fonts.ColorTokens
import fonts.ThemeDefaults
import g1.k_2
import g1.m_2
import h1.f2_2
import hawkins.text.renderColoredInternal
import p2.d_2
import p2.g_2
import p2.q_2
import q0.g2_2
import q0.i2_2
import q0.i_2
import q0.k3_2
import q0.l_2
import q0.v_2
import q0.z1_2
import typography.TokenTextStyle
import u1.f0_2
import u1.w_2
import unnamed.ContentBinder
import unnamed.KeyedContent
import unnamed.LayoutMeasurer
import unnamed.ScopedInvoker

/**
 * These eight lateinit fields are assigned only by initStrings, and reading one before that throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var updateTextArgName: String

internal lateinit var drawPlacementArgName: String

internal lateinit var layoutDirectionArgName: String

internal lateinit var updatePlacementArgName: String

internal lateinit var drawScopeArgName: String

internal lateinit var placementArgName: String

internal lateinit var textArgName: String

internal lateinit var densityArgName: String

fun HawkinsTooltip(
  text: String,
  placement: HawkinsTooltipNotchPlacement,
  modifier: Modifier?,
  emphasized: Boolean,
  theme: Theme?,
  composer: l_2,
  changed: Int,
  defaults: Int
) {
  // Slots by mask: text 0xe, placement 0x70, modifier 0x380, emphasized 0x1c00, theme 0xe000. A
  // defaulted parameter gets its slot filled outright, for example 6 for text and 0x30 for
  // placement.
  var dirty: Int = changed
  val restartComposer: l_2 = composer.s(1668599669)
  if (defaults and 1 != 0) {
    dirty = changed or 6
  } else if (changed and 0xe == 0) {
    dirty = (if (restartComposer.R(text)) 4 else 2) or changed
  }
  if (defaults and 2 != 0) {
    dirty = dirty or 0x30
  } else if (changed and 0x70 == 0) {
    dirty = dirty or (if (restartComposer.R(placement)) 32 else 16)
  }
  val modifierDefault: Int = defaults and 4
  var modifier1: Modifier? = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x180
  } else if (changed and 0x380 == 0) {
    dirty = dirty or (if (restartComposer.R(modifier)) 256 else 128)
  }
  if (defaults and 8 != 0) {
    dirty = dirty or 0xc00
  } else if (changed and 0x1c00 == 0) {
    dirty = dirty or (if (restartComposer.c(emphasized)) 2048 else 1024)
  }
  var theme1: Theme? = theme
  if (changed and 0xe000 == 0) {
    // The theme slot is always written unless the caller already set it. When the theme is
    // defaulted it gets 8192, the same code as an unchanged theme.
    dirty = dirty or (if (defaults and 0x10 == 0 && restartComposer.R(theme)) 16384 else 8192)
  }
  // Skipping needs bit 0 clear and every slot holding its unchanged code, which is
  // 2+16+128+1024+8192 = 9362, and composer.v() must also return true.
  if (dirty and 0xb6db == 9362 && restartComposer.v()) {
    restartComposer.D()
  } else {
    restartComposer.r()
    // Bit 0 of changed comes from updateHawkinsTooltip. In that branch the passed modifier and
    // theme are kept as given, and only the theme slot is cleared if the theme was defaulted.
    if (changed and 1 != 0 && !restartComposer.I()) {
      restartComposer.D()
      if (defaults and 0x10 != 0) {
        dirty = dirty and 0xe000.inv()
      }
    } else {
      if (modifierDefault != 0) {
        modifier1 = Modifier
      }
      if (defaults and 0x10 != 0) {
        // A missing theme is read from the composition through ThemeDefaults.theme, and its change
        // code is cleared so the value is not compared as a parameter.
        theme1 = restartComposer.E(ThemeDefaults.theme) as Theme?
        dirty = dirty and 0xe000.inv()
      }
    }
    restartComposer.Q()
    // The density is captured here so that drawNotch can turn its dp sizes into pixels whenever
    // the outline is built.
    val density: d_2 = restartComposer.E(u0_2.d())
    // Shadow and background share the notched outline.
    val tooltipModifier: Modifier = c_2.c(
      n_2.b(modifier1, g_2.g(8f), notchModifier(placement, density), false, ColorTokens.resolveColorInComposition(Token.Color.BlackT20, restartComposer), 0L, 16, null),
      ColorTokens.resolveColor(theme1, Token.Color.TooltipSurface),
      notchModifier(placement, density)
    )
    val alignmentCompanion: b_2.a_2 = b_2.a
    val topStart: b_2 = alignmentCompanion.d()
    restartComposer.e(733328855)
    val measurePolicy: f0_2 = androidx.compose.foundation.layout.d_2.h(topStart, false, restartComposer, 6)
    restartComposer.e(-1323940314)
    val compositeKeyHash: Int = i_2.a(restartComposer, 0)
    val localMap: v_2 = restartComposer.H()
    val nodeCompanion: w1.g_2.a_2 = w1.g_2.M1
    val factory = nodeCompanion.a()
    val materialized = w_2.c(tooltipModifier)
    if (restartComposer.x() !is q0.e_2<*>) {
      i_2.c()
    }
    restartComposer.u()
    if (restartComposer.o()) {
      restartComposer.A(factory)
    } else {
      restartComposer.J()
    }
    val updater: l_2 = k3_2.a(restartComposer)
    val setKeyHash = ContentBinder.bind(nodeCompanion, updater, measurePolicy, updater, localMap)
    if (updater.o() || updater.g() != compositeKeyHash) {
      KeyedContent.applyKey(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
    }
    ScopedInvoker.invokeContent(0, materialized, i2_2.a(i2_2.b(restartComposer)), restartComposer, 2058660585)
    val boxScope: androidx.compose.foundation.layout.e_2 = androidx.compose.foundation.layout.e_2.a
    val modifierCompanion: Modifier.Companion = Modifier
    // The inner box takes 16 dp and 10 dp values on a fresh Modifier rather than on the caller's
    // modifier, so it does not repeat the outer shape.
    val verticalPadding = g_2.g(10f)
    val padded: Modifier = j_2.j(modifierCompanion, g_2.g(16f), verticalPadding)
    restartComposer.e(733328855)
    val innerMeasurePolicy: f0_2 = LayoutMeasurer.measure(alignmentCompanion, false, restartComposer, 0, -1323940314)
    val innerKeyHash: Int = i_2.a(restartComposer, 0)
    val innerLocalMap: v_2 = restartComposer.H()
    val innerFactory = nodeCompanion.a()
    val innerMaterialized = w_2.c(padded)
    if (restartComposer.x() !is q0.e_2<*>) {
      i_2.c()
    }
    restartComposer.u()
    if (restartComposer.o()) {
      restartComposer.A(innerFactory)
    } else {
      restartComposer.J()
    }
    val innerUpdater: l_2 = k3_2.a(restartComposer)
    val innerSetKeyHash = ContentBinder.bind(nodeCompanion, innerUpdater, innerMeasurePolicy, innerUpdater, innerLocalMap)
    if (innerUpdater.o() || innerUpdater.g() != innerKeyHash) {
      KeyedContent.applyKey(innerKeyHash, innerUpdater, innerKeyHash, innerSetKeyHash)
    }
    ScopedInvoker.invokeContent(0, innerMaterialized, i2_2.a(i2_2.b(restartComposer)), restartComposer, 2058660585)
    // The flags pass the text slot unchanged, add a fixed 0x180, and move the theme slot down
    // three bits into the fourth slot. For example, an unchanged theme code of 8192 becomes 1024.
    renderColoredInternal(text, null, Token.Color.TooltipForeground, theme1,
               if (emphasized) TokenTextStyle.Emphasized else TokenTextStyle.Regular,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               restartComposer,
               dirty and 0xe or 0x180 or (dirty shr 3 and 0x1c00), 0, 16354)
    restartComposer.O()
    restartComposer.P()
    restartComposer.O()
    restartComposer.O()
    restartComposer.O()
    restartComposer.P()
    restartComposer.O()
    restartComposer.O()
  }
  // The callback captures modifier1 and theme1 after defaults are resolved, so the next call
  // receives the filled-in values and not the original nulls.
  val scope: g2_2? = restartComposer.z()
  if (scope != null) {
    val modifier2: Modifier? = modifier1
    val theme2: Theme? = theme1
    scope.a { nextComposer, force ->
      updateHawkinsTooltip(text, placement, modifier2, emphasized, theme2, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Each call builds a new object around a lambda that adds the captured density and placement to
 * the path, size and layout direction it receives. The tooltip creates two of these, one for the
 * shadow and one for the background.
 */
fun notchModifier(placement: HawkinsTooltipNotchPlacement, density: d_2): g0.e_2 {
  return g0.e_2 { path, size, layoutDirection ->
    drawNotch(density, placement, path, size, layoutDirection)
  }
}

/**
 * Setting bit 0 in changed is what lets HawkinsTooltip reach its branch that keeps the given
 * arguments. The force argument is not read.
 */
fun updateHawkinsTooltip(text: String, placement: HawkinsTooltipNotchPlacement, modifier: Modifier?, emphasized: Boolean, theme: Theme?, changed: Int, defaults: Int, composer: l_2, force: Int) {
  HawkinsTooltip(text, placement, modifier, emphasized, theme, composer, z1_2.a(changed or 1), defaults)
}

// Adds the rounded body and a triangular notch on the side given by the placement.
fun drawNotch(density: d_2, placement: HawkinsTooltipNotchPlacement, path: f2_2, size: g1.l_2, layoutDirection: q_2) {
  val notchDp = 6f
  // Both components of notch hold the same 6 dp in pixels, so the code can use them
  // interchangeably as the half-width and the depth of the triangle.
  val notch: Long = m_2.a(density.D0(g_2.g(notchDp)), density.D0(g_2.g(notchDp)))
  val width: Float = g1.l_2.i(size.m())
  val height: Float = g1.l_2.g(size.m())
  val cornerRadius: Float = density.D0(g_2.g(4f))

  when (placement) {
    HawkinsTooltipNotchPlacement.BottomCenter,
    HawkinsTooltipNotchPlacement.BottomEnd,
    HawkinsTooltipNotchPlacement.BottomStart -> {
      // Every branch first adds the full-size rectangle with 4 dp corners, then adds three points
      // that start and end on one edge.
      path.w(k_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
      val bounds: Long = m_2.a(width, height)
      val fraction: Float = when (placement) {
        HawkinsTooltipNotchPlacement.BottomCenter -> 0.5f
        HawkinsTooltipNotchPlacement.BottomEnd -> 0.88f
        else -> 0.12f
      }
      // Example with a width of 200 px, density 1 and BottomEnd: notchX is 176. The points are
      // (170, h), (176, h+6) and (182, h), so the tip lies 6 px below the body.
      val notchX: Float = g1.l_2.i(bounds) * fraction
      val bottom: Float = g1.l_2.g(bounds)
      path.u(notchX - g1.l_2.i(notch), bottom)
      path.B(notchX, g1.l_2.g(notch) + bottom)
      path.B(g1.l_2.i(notch) + notchX, bottom)
    }
    HawkinsTooltipNotchPlacement.TopCenter,
    HawkinsTooltipNotchPlacement.TopEnd,
    HawkinsTooltipNotchPlacement.TopStart -> {
      path.w(k_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
      val bounds: Long = m_2.a(width, height)
      val fraction: Float = when (placement) {
        HawkinsTooltipNotchPlacement.TopCenter -> 0.5f
        HawkinsTooltipNotchPlacement.TopEnd -> 0.88f
        else -> 0.12f
      }
      val notchX: Float = g1.l_2.i(bounds) * fraction
      path.u(notchX - g1.l_2.i(notch), 0.0f)
      // The tip's y is negative, so the notch sits above the body's top edge and outside the
      // measured size.
      path.B(notchX, 0.0f - g1.l_2.g(notch))
      path.B(g1.l_2.i(notch) + notchX, 0.0f)
    }
    HawkinsTooltipNotchPlacement.StartCenter,
    HawkinsTooltipNotchPlacement.EndCenter -> {
      path.w(k_2.a(0.0f, 0.0f, width, height, cornerRadius, cornerRadius))
      val bounds: Long = m_2.a(width, height)
      val centerY: Float = g1.l_2.g(bounds) * 0.5f
      // The start side is the left edge in LTR and the right edge in RTL.
      val onLeftEdge: Boolean = (placement == HawkinsTooltipNotchPlacement.StartCenter) == (layoutDirection == q_2.Ltr)
      if (onLeftEdge) {
        path.u(0.0f, centerY - g1.l_2.i(notch))
        // The tip is 6 px to the left of x = 0, and the base spans centerY ± 6.
        path.B(0.0f - g1.l_2.g(notch), centerY)
        path.B(0.0f, g1.l_2.i(notch) + centerY)
      } else {
        val right: Float = g1.l_2.i(bounds)
        path.u(right, centerY - g1.l_2.i(notch))
        // On the right edge the tip lies 6 px beyond the width, mirroring the left-edge case.
        path.B(g1.l_2.g(notch) + right, centerY)
        path.B(right, g1.l_2.i(notch) + centerY)
      }
    }
  }
}

fun initStrings(reinit: Boolean) {
  // Passing true makes every field get assigned twice, with the same calls each time.
  if (reinit) {
    initStrings(false)
  }
  textArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  layoutDirectionArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  updateTextArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  updatePlacementArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  drawPlacementArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  densityArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  placementArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
  drawScopeArgName = HawkinsTooltipPopupPositionProvider.decodeString("")
}

/**
 * This property initializer runs initStrings once when the file's top-level properties are first
 * initialized.
 */
private val stringsInit = initStrings(false)
