/*
 * Measures and lays out a text input field for Jetpack Compose whose label row is weighted by a
 * progress fraction. `AlertDialog` resolves defaults for its 25 arguments and picks a text color.
 * It then supplies the selection colors and hands everything to `FieldContent`.
 * `AlertDialogContent` emits a container plus optional slot boxes around the text field under a
 * remembered `FieldMeasurePolicy`. `measureDialogHeight` computes a field height from the slot
 * heights, the padding and the same progress value. Both composables keep per-argument change
 * flags in packed three-bit slots and re-register themselves through `current.z()` with the values
 * they resolved.
 */
package app.ui.dialog

import a0.e0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.material3.p1_2
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.u0_2
import app.animation.DialogSpacing
import app.animation.FieldDimens
import app.animation.InputFieldColors
import app.animation.InputFieldDefaults
import app.controls.GameAdapter
import app.controls.LogoutCallback
import c2.h0_2
import com.unity3d.player.UnityPlayerActivity
import h0.x_2
import h0.y_2
import h1.j1_2
import h1.x2_2
import i2.t0_2
import j0.g0_2
import kotlin.math.roundToInt
import p2.g_2
import p2.h_2
import p2.q_2
import q0.g2_2
import q0.i2_2
import q0.k3_2
import q0.l_2
import q0.u_2
import q0.v1_2
import q0.w1_2
import q0.z1_2
import slots.SlotEmitter
import theme.FieldShapes
import unnamed.BoxPolicies
import unnamed.CompositeKeyHashes
import unnamed.ModifierMaterializer
import unnamed.NodeSetters

/**
 * Returns the field height in pixels from the measured slot heights. Padding and the label are
 * weighted by `progress`, and the result is never below `p2.b_2.o(constraints)`.
 * `supportingHeight` is added under everything else rather than compared with it.
 */
fun measureDialogHeight(
    textHeight: Int,
    dimens: LogoutCallback,
    variant: GameAdapter,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    prefixHeight: Int,
    suffixHeight: Int,
    placeholderHeight: Int,
    supportingHeight: Int,
    progress: Float,
    constraints: Long,
    density: Float,
    paddingValues: e0_2,
): Int {
    // A label of height 0 counts as absent, so `paddingHeight` then keeps the unweighted value
    // from `paddingValues`.
    val hasLabel = labelHeight > 0
    // `variant` must have ordinal 0 or 1. Any other ordinal throws `NoWhenBranchMatchedException`,
    // even when no label is present.
    val verticalPadding = when (variant.ordinal) {
        0 -> dimens.primaryPadding
        1 -> dimens.secondaryPadding
        else -> throw NoWhenBranchMatchedException()
    }
    val topPadding = paddingValues.c()
    // The padding height is the sum of `paddingValues.a()` and `c()`, passed through `g_2.g`, then
    // multiplied by `density`.
    var paddingHeight = g_2.g(paddingValues.a() + topPadding) * density
    if (hasLabel) {
        // Worked example: take P = 32 from the line above, L = 24 from here and progress 0.25.
        // That gives 0.25·32 + 0.75·24 = 8 + 18 = 26. At progress 1 the result is P, and at
        // progress 0 it is L.
        val labelPaddingHeight = g_2.g(verticalPadding * 2) * density
        // Blend between the padding with and without a label
        paddingHeight = progress * paddingHeight + (1 - progress) * labelPaddingHeight
    }
    // The middle row is as tall as its tallest content. The label term goes through
    // `DialogSpacing.lerp` with `labelHeight` first and 0 second.
    val middleHeight = maxOf(
        textHeight,
        placeholderHeight,
        prefixHeight,
        suffixHeight,
        DialogSpacing.lerp(labelHeight, 0, progress)
    )
    // The second `DialogSpacing.lerp` call takes the same two values in the opposite order at the
    // same progress. So the label height is split between this term and the middle row.
    val total = paddingHeight + DialogSpacing.lerp(0, labelHeight, progress) + middleHeight
    // Worked example: leading 48, trailing 0, total 56.4 rounds to 56. max(48, 56) = 56, plus
    // supporting 16 gives 72. The result is 72 unless the constraint floor is larger.
    return Math.max(
        p2.b_2.o(constraints),
        Math.max(leadingHeight, Math.max(trailingHeight, total.roundToInt())) + supportingHeight
    )
}

/**
 * Composable text field entry point. `changed`, `changed1` and `changed2` carry caller flags in
 * three-bit slots, and bit n of `defaults` marks argument n as omitted. Bits 0 through 24 cover
 * `value` through `colors` in parameter order. Arguments are resolved, a text color is chosen, and
 * the rest is handed to `FieldContent`.
 */
fun AlertDialog(
    value: String,
    onValueChange: (String) -> Unit,
    variant: GameAdapter,
    dimens: LogoutCallback,
    modifier: e_2?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: h0_2?,
    label: Function2<l_2, Int, Unit>?,
    placeholder: Function2<l_2, Int, Unit>?,
    leadingIcon: Function2<l_2, Int, Unit>?,
    trailingIcon: Function2<l_2, Int, Unit>?,
    prefix: Function2<l_2, Int, Unit>?,
    suffix: Function2<l_2, Int, Unit>?,
    supportingText: Function2<l_2, Int, Unit>?,
    isError: Boolean,
    visualTransformation: t0_2?,
    keyboardOptions: y_2?,
    keyboardActions: x_2?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: z.m_2?,
    shape: x2_2?,
    colors: InputFieldColors?,
    composer: l_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    // Mutable copies are needed because the default branch may overwrite these primitives. The
    // restart lambda at the end then captures the resolved values, not the originals.
    var enabledValue = enabled
    var readOnlyValue = readOnly
    var isErrorValue = isError
    var singleLineValue = singleLine
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    val current = composer.s(-354793232)

    // Changed-flag bits for each argument
    var dirty: Int
    // `dirty` packs ten slots: `value` at bits 1–3, `onValueChange` at 4–6, and so on up to
    // `placeholder` at 28–30. A slot gets 6 when its `defaults` bit is set. It gets 4 or 2 from
    // `current.R`/`m`/`c` when the caller left it 0. Otherwise it keeps the caller's bits.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (current.R(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (current.m(onValueChange)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (current.R(variant)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (current.R(dimens)) 2048 else 1024)
    }
    val modifierMask = defaults and 0x10
    if (modifierMask != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (current.R(modifier)) 16384 else 8192)
    }
    val enabledMask = defaults and 0x20
    if (enabledMask != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (current.c(enabledValue)) 131072 else 65536)
    }
    val readOnlyMask = defaults and 0x40
    if (readOnlyMask != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (current.c(readOnlyValue)) 1048576 else 524288)
    }
    // `textStyle` has no 6 case. A defaulted style always records 4194304, the low bit of its slot
    // at bits 22–24, and `current.R` is not consulted.
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && current.R(textStyle)) 8388608 else 4194304)
    }
    val labelMask = defaults and 0x100
    if (labelMask != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (current.m(label)) 67108864 else 33554432)
    }
    val placeholderMask = defaults and 0x200
    if (placeholderMask != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (current.m(placeholder)) 536870912 else 268435456)
    }
    val leadingMask = defaults and 0x400
    // `dirty1` holds the next ten arguments, from `leadingIcon` at bits 1–3 through `singleLine`
    // at bits 28–30. It uses the same 6/4/2 scheme against `changed1`.
    var dirty1: Int
    if (leadingMask != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (current.m(leadingIcon)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val trailingMask = defaults and 0x800
    if (trailingMask != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (current.m(trailingIcon)) 32 else 16)
    }
    val prefixMask = defaults and 0x1000
    if (prefixMask != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (current.m(prefix)) 256 else 128)
    }
    val suffixMask = defaults and 0x2000
    if (suffixMask != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (current.m(suffix)) 2048 else 1024)
    }
    val supportingMask = defaults and 0x4000
    if (supportingMask != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (current.m(supportingText)) 16384 else 8192)
    }
    val isErrorMask = defaults and 0x8000
    if (isErrorMask != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or (if (current.c(isErrorValue)) 131072 else 65536)
    }
    val transformationMask = defaults and 0x10000
    if (transformationMask != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or (if (current.R(visualTransformation)) 1048576 else 524288)
    }
    val keyboardOptionsMask = defaults and 0x20000
    if (keyboardOptionsMask != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or (if (current.R(keyboardOptions)) 8388608 else 4194304)
    }
    val keyboardActionsMask = defaults and 0x40000
    if (keyboardActionsMask != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0xe000000) == 0) {
        dirty1 = dirty1 or (if (current.R(keyboardActions)) 67108864 else 33554432)
    }
    val singleLineMask = defaults and 0x80000
    if (singleLineMask != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x70000000) == 0) {
        dirty1 = dirty1 or (if (current.c(singleLineValue)) 536870912 else 268435456)
    }
    var dirty2: Int
    // `dirty2` holds the last five arguments. `maxLines` is like `textStyle`: when defaulted it
    // records 2 without calling `current.j`.
    if ((changed2 and 0xe) == 0) {
        dirty2 = changed2 or (if ((defaults and 0x100000) == 0 && current.j(maxLinesValue)) 4 else 2)
    } else {
        dirty2 = changed2
    }
    val minLinesMask = defaults and 0x200000
    if (minLinesMask != 0) {
        dirty2 = dirty2 or 0x30
    } else if ((changed2 and 0x70) == 0) {
        dirty2 = dirty2 or (if (current.j(minLinesValue)) 32 else 16)
    }
    val interactionMask = defaults and 0x400000
    if (interactionMask != 0) {
        dirty2 = dirty2 or 0x180
    } else if ((changed2 and 0x380) == 0) {
        dirty2 = dirty2 or (if (current.R(interactionSource)) 256 else 128)
    }
    // This is written inverted but gives the same values. A defaulted shape, or one for which
    // `current.R` is false, records 1024. Only a non-defaulted shape with `current.R` true records
    // 2048. The `colors` line below follows the same pattern.
    if ((changed2 and 0x1c00) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x800000) != 0 || !current.R(shape)) 1024 else 2048)
    }
    if ((changed2 and 0xe000) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x1000000) != 0 || !current.R(colors)) 8192 else 16384)
    }

    // These vals are assigned exactly once in each of the three branches below. Every branch must
    // set all of them, or the restart lambda will not compile.
    val resolvedModifier: e_2?
    val resolvedStyle: h0_2?
    val resolvedLabel: Function2<l_2, Int, Unit>?
    val resolvedPlaceholder: Function2<l_2, Int, Unit>?
    val resolvedLeading: Function2<l_2, Int, Unit>?
    val resolvedTrailing: Function2<l_2, Int, Unit>?
    val resolvedPrefix: Function2<l_2, Int, Unit>?
    val resolvedSuffix: Function2<l_2, Int, Unit>?
    val resolvedSupporting: Function2<l_2, Int, Unit>?
    val resolvedTransformation: t0_2?
    val resolvedKeyboardOptions: y_2?
    val resolvedKeyboardActions: x_2?
    val resolvedInteraction: z.m_2?
    val resolvedShape: x2_2?
    val resolvedColors: InputFieldColors?
    // Skip when no argument changed
    if ((dirty and 0x5b6db6db) == 306783378 && (0x5b6db6db and dirty1) == 306783378 &&
        (0xb6db and dirty2) == 9362 && current.v()
    ) {
        // The skip test masks the low and high bit of every slot, plus bit 0. Each slot must read
        // 2 or 6 with the high bit clear, and bit 0 of `changed` must be clear. So any slot that
        // records 4 forces the work below.
        current.D()
        resolvedModifier = modifier
        resolvedStyle = textStyle
        resolvedLabel = label
        resolvedPlaceholder = placeholder
        resolvedLeading = leadingIcon
        resolvedTrailing = trailingIcon
        resolvedPrefix = prefix
        resolvedSuffix = suffix
        resolvedSupporting = supportingText
        resolvedTransformation = visualTransformation
        resolvedKeyboardOptions = keyboardOptions
        resolvedKeyboardActions = keyboardActions
        resolvedInteraction = interactionSource
        resolvedShape = shape
        resolvedColors = colors
    } else {
        // From here on, every path emits content and ends by registering the restart lambda with
        // whatever was resolved.
        current.r()
        // The restart lambda passes `changed or 1`. So a rerun lands here unless `current.I()` is
        // true, and keeps the already-resolved arguments instead of reapplying defaults.
        if ((changed and 1) != 0 && !current.I()) {
            current.D()
            // In both non-skip branches, the slots of the four defaults computed at run time
            // (`textStyle`, `maxLines`, `shape`, `colors`) are zeroed. Later reads of those slots
            // therefore see 0.
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100000) != 0) {
                dirty2 = dirty2 and 0xe.inv()
            }
            if ((defaults and 0x800000) != 0) {
                dirty2 = dirty2 and 0x1c00.inv()
            }
            if ((0x1000000 and defaults) != 0) {
                dirty2 = dirty2 and 0xe000.inv()
            }
            resolvedModifier = modifier
            resolvedStyle = textStyle
            resolvedLabel = label
            resolvedPlaceholder = placeholder
            resolvedLeading = leadingIcon
            resolvedTrailing = trailingIcon
            resolvedPrefix = prefix
            resolvedSuffix = suffix
            resolvedSupporting = supportingText
            resolvedTransformation = visualTransformation
            resolvedKeyboardOptions = keyboardOptions
            resolvedKeyboardActions = keyboardActions
            resolvedInteraction = interactionSource
            resolvedShape = shape
            resolvedColors = colors
        } else {
            // Apply the default values of omitted arguments
            if (modifierMask != 0) {
                // In the default branch, each omitted argument takes a fixed value. Slot arguments
                // become null, and `enabled`, `readOnly`, `isError` and `singleLine` become true,
                // false, false and false.
                resolvedModifier = e_2.a_5
            } else {
                resolvedModifier = modifier
            }
            if (enabledMask != 0) {
                enabledValue = true
            }
            if (readOnlyMask != 0) {
                readOnlyValue = false
            }
            // The default style comes from `current.E(p1_2.d())`, so it can differ between
            // compositions.
            if ((defaults and 0x80) != 0) {
                resolvedStyle = current.E(p1_2.d())
                dirty = dirty and 0x1c00000.inv()
            } else {
                resolvedStyle = textStyle
            }
            if (labelMask != 0) {
                resolvedLabel = null
            } else {
                resolvedLabel = label
            }
            resolvedPlaceholder = if (placeholderMask != 0) null else placeholder
            if (leadingMask != 0) {
                resolvedLeading = null
            } else {
                resolvedLeading = leadingIcon
            }
            if (trailingMask != 0) {
                resolvedTrailing = null
            } else {
                resolvedTrailing = trailingIcon
            }
            if (prefixMask != 0) {
                resolvedPrefix = null
            } else {
                resolvedPrefix = prefix
            }
            if (suffixMask != 0) {
                resolvedSuffix = null
            } else {
                resolvedSuffix = suffix
            }
            if (supportingMask != 0) {
                resolvedSupporting = null
            } else {
                resolvedSupporting = supportingText
            }
            if (isErrorMask != 0) {
                isErrorValue = false
            }
            if (transformationMask != 0) {
                resolvedTransformation = t0_2.a_5.a()
            } else {
                resolvedTransformation = visualTransformation
            }
            if (keyboardOptionsMask != 0) {
                resolvedKeyboardOptions = y_2.e.a()
            } else {
                resolvedKeyboardOptions = keyboardOptions
            }
            if (keyboardActionsMask != 0) {
                resolvedKeyboardActions = x_2.g.a()
            } else {
                resolvedKeyboardActions = keyboardActions
            }
            if (singleLineMask != 0) {
                singleLineValue = false
            }
            // This must stay after the `singleLine` default. Worked example: with both
            // `singleLine` and `maxLines` omitted, `singleLineValue` is false, so `maxLinesValue`
            // becomes `Int.MAX_VALUE`. An explicit `singleLine = true` gives 1.
            if ((defaults and 0x100000) != 0) {
                dirty2 = dirty2 and 0xe.inv()
                maxLinesValue = if (singleLineValue) 1 else Int.MAX_VALUE
            }
            if (minLinesMask != 0) {
                minLinesValue = 1
            }
            // Inside the group keyed 2002179899, a new `z.l_2.a()` is created and passed to
            // `current.K` only when `current.g()` returns a value equal to `l_2.a.a()`. Otherwise
            // the earlier value is reused, so the interaction source stays the same across
            // recompositions.
            if (interactionMask != 0) {
                current.e(2002179899)
                var stored = current.g()
                if (stored == l_2.a.a()) {
                    stored = z.l_2.a()
                    current.K(stored)
                }
                resolvedInteraction = stored as z.m_2
                current.O()
            } else {
                resolvedInteraction = interactionSource
            }
            // The default shape is read from `FieldShapes.defaults` inside its own keyed group.
            if ((defaults and 0x800000) != 0) {
                current.e(-764316797)
                resolvedShape = FieldShapes.defaults.shape
                current.O()
                dirty2 = dirty2 and 0x1c00.inv()
            } else {
                resolvedShape = shape
            }
            // Every color argument is passed as 0L, with `Int.MAX_VALUE` and 4095 as the trailing
            // masks. Each color therefore comes from the defaults inside
            // `InputFieldDefaults.colors`.
            if ((defaults and 0x1000000) != 0) {
                resolvedColors = InputFieldDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, current, Int.MAX_VALUE, 4095)
                dirty2 = dirty2 and 0xe000.inv()
            } else {
                resolvedColors = colors
            }
        }
        current.Q()
        current.e(2002188702)
        // `textStyle` must be non-null unless bit 0x80 of `defaults` is set, because of the `!!`
        // here. The flags passed to `textColor` move the slots for `enabled` (`dirty` bits 16–18),
        // `isError` (`dirty1` 16–18), the interaction source (`dirty2` 7–9) and `colors` (`dirty2`
        // 13–15) into bits 1–3, 4–6, 7–9 and 10–12.
        val styleColor = resolvedStyle!!.j()
        // Fall back to the colors' text color when the style has none
        val textColor = if (styleColor == j1_2.b.g()) {
            (resolvedColors!!.textColor(
                enabledValue,
                isErrorValue,
                resolvedInteraction,
                current,
                ((dirty shr 15) and 0xe) or ((dirty1 shr 12) and 0x70) or (dirty2 and 0x380) or ((dirty2 shr 3) and 0x1c00)
            ).getValue() as j1_2).A()
        } else {
            styleColor
        }
        current.O()
        // `textColor` is the first argument of the new `h0_2`, and every other argument is 0 or
        // null. The result is passed to `resolvedStyle.K`, and this `mergedStyle`, not
        // `resolvedStyle`, goes to `FieldContent`.
        val mergedStyle = resolvedStyle.K(h0_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, null, null, 0L, null, null, null, null, null, null, 16777214, null))
        // The one-element array holds the `j0.h0_2.b()` entry built from the selection colors of
        // `colors`.
        val provided = arrayOfNulls<w1_2<*>>(1)
        val selectionLocal: v1_2<g0_2> = j0.h0_2.b()
        // `colors` must be non-null unless bit 0x1000000 of `defaults` is set. A null value fails
        // here, or earlier in `textColor` when the style has no color.
        val colorsValue = resolvedColors!!
        current.e(-1389681951)
        val selectionColors: g0_2 = colorsValue.selectionColors
        current.O()
        provided[0] = selectionLocal.c(selectionColors)
        // `FieldContent` receives every resolved value, including `variant` and `dimens`. It is
        // wrapped by `x0.c_2.b` under key 1844264368 and passed with the array to `u_2.a`.
        u_2.a(
            provided,
            x0.c_2.b(
                current, 1844264368, true,
                FieldContent(
                    resolvedModifier, variant, colorsValue, isErrorValue, value, onValueChange, enabledValue,
                    readOnlyValue, mergedStyle, resolvedKeyboardOptions, resolvedKeyboardActions, singleLineValue,
                    maxLinesValue, minLinesValue, resolvedTransformation, resolvedInteraction, dimens, resolvedLabel,
                    resolvedPlaceholder, resolvedLeading, resolvedTrailing, resolvedPrefix, resolvedSuffix,
                    resolvedSupporting, resolvedShape
                )
            ),
            current,
            56
        )
    }
    // When `current.z()` returns a scope, the lambda reruns `AlertDialog` with the resolved values
    // and the original `defaults`, with bit 0 of `changed` forced on.
    val scope: g2_2? = current.z()
    if (scope != null) {
        scope.a { restartComposer, _ ->
            AlertDialog(
                value, onValueChange, variant, dimens, resolvedModifier, enabledValue, readOnlyValue, resolvedStyle,
                resolvedLabel, resolvedPlaceholder, resolvedLeading, resolvedTrailing, resolvedPrefix, resolvedSuffix,
                resolvedSupporting, isErrorValue, resolvedTransformation, resolvedKeyboardOptions,
                resolvedKeyboardActions, singleLineValue, maxLinesValue, minLinesValue, resolvedInteraction,
                resolvedShape, resolvedColors, restartComposer, z1_2.a(changed or 1), z1_2.a(changed1),
                z1_2.a(changed2), defaults
            )
        }
    }
}

/**
 * Emits the field layout. It remembers a `FieldMeasurePolicy` and creates one node for it. It then
 * invokes `container` and adds optional boxes for leading, trailing, label, prefix and suffix.
 * After those come the placeholder, a box holding `textField` and an optional supporting box. The
 * emission order fixes the child order the policy receives.
 */
fun AlertDialogContent(
    textField: Function2<l_2, Int, Unit>,
    label: Function2<l_2, Int, Unit>?,
    placeholder: Function3<e_2, l_2, Int, Unit>?,
    leading: Function2<l_2, Int, Unit>?,
    trailing: Function2<l_2, Int, Unit>?,
    prefix: Function2<l_2, Int, Unit>?,
    suffix: Function2<l_2, Int, Unit>?,
    singleLine: Boolean,
    animationProgress: Float,
    container: Function2<l_2, Int, Unit>,
    supporting: Function2<l_2, Int, Unit>?,
    paddingValues: e0_2,
    dimens: LogoutCallback,
    variant: GameAdapter,
    modifier: e_2?,
    composer: l_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val current = composer.s(2139642071)

    // Changed-flag bits for each argument
    var dirty: Int
    // `dirty` holds ten slots, from `textField` at bits 1–3 to `container` at bits 28–30.
    // `singleLine` is at 22–24 and `animationProgress` at 25–27. The scheme is the same 6/4/2 one
    // as in `AlertDialog`.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (current.m(textField)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (current.m(label)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (current.m(placeholder)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (current.m(leading)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (current.m(trailing)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (current.m(prefix)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (current.m(suffix)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (current.c(singleLine)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (current.h(animationProgress)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 805306368
    } else if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (current.m(container)) 536870912 else 268435456)
    }
    // `dirty1` holds `supporting`, `paddingValues`, `dimens`, `variant` and `modifier`, in that
    // order, at bits 1–15.
    var dirty1: Int
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (!current.m(supporting)) 2 else 4)
    } else {
        dirty1 = changed1
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (current.R(paddingValues)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (!current.R(dimens)) 128 else 256)
    }
    if ((defaults and 0x2000) != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (!current.R(variant)) 1024 else 2048)
    }
    val modifierMask = defaults and 0x4000
    if (modifierMask != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (current.R(modifier)) 16384 else 8192)
    }

    val resolvedModifier: e_2?
    // Skip when no argument changed
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb6db) == 9362 && current.v()) {
        current.D()
        resolvedModifier = modifier
    } else {
        // `modifier` is the only argument with a default; when omitted it falls back to `e_2.a_5`.
        if (modifierMask != 0) {
            resolvedModifier = e_2.a_5
        } else {
            resolvedModifier = modifier
        }
        current.e(1642763204)
        // The measure policy is rebuilt when the progress, single-line flag or padding change
        val invalid = (if ((dirty and 0xe000000) == 67108864) 1 else 0) or
            (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or
            (if ((dirty1 and 0x70) == 32) 1 else 0)
        // Each check requires the slot to equal exactly 4. A slot that reads 6 (defaulted) or 2
        // does not force a rebuild. A fresh policy is also built when `current.g()` returns a
        // value equal to `l_2.a.a()`.
        var remembered = current.g()
        if (invalid != 0 || remembered == l_2.a.a()) {
            remembered = FieldMeasurePolicy(singleLine, animationProgress, paddingValues, variant, dimens)
            current.K(remembered)
        }
        val measurePolicy = remembered as FieldMeasurePolicy
        current.O()
        // The layout direction decides which side of `paddingValues` counts as start and which as
        // end, through `j_2.g` and `j_2.f`.
        val layoutDirection: q_2 = current.E(u0_2.i())
        val zero = 0f
        var gap = g_2.g(zero)

        current.e(-1323940314)
        val hash = q0.i_2.a(current, 0)
        val localMap = current.H()
        val nodeFactory: w1.g_2.a_2 = w1.g_2.M1
        val constructor: Function0<w1.g_2> = nodeFactory.a()
        val materializer: Function3<i2_2<w1.g_2>, l_2, Int, Unit> = u1.w_2.c(resolvedModifier)
        // The bits taken from `dirty1` land at 13–15 after the shifts, and the 0x1c00 mask keeps
        // none of them. So `layoutFlags` is 6, and the value passed below is `(6 shr 3) and 0x70`
        // = 0.
        val layoutFlags = (((dirty1 shr 9) and 0x70) shl 9 and 0x1c00) or 6
        if (current.x() !is q0.e_2) {
            q0.i_2.c()
        }
        current.u()
        if (current.o()) {
            current.A(constructor)
        } else {
            current.J()
        }
        val updater = k3_2.a(current)
        k3_2.c(updater, measurePolicy, nodeFactory.e())
        k3_2.c(updater, localMap, nodeFactory.g())
        val setHash: Function2<w1.g_2, Int, Unit> = nodeFactory.b()
        if (updater.o() || updater.g() != hash) {
            CompositeKeyHashes.update(hash, updater, hash, setHash)
        }
        ModifierMaterializer.materialize((layoutFlags shr 3) and 0x70, materializer, i2_2.a(i2_2.b(current)), current, 2058660585)
        // `container` is invoked before any slot, with its own slot moved to bits 1–3 via `(dirty
        // shr 27) and 0xe`.
        container.invoke(current, (dirty shr 27) and 0xe)

        current.e(-1161251157)
        // The leading box is built before `startPadding` is replaced further down. Its start
        // padding therefore comes from `paddingValues`, not `dimens.iconPadding`.
        if (leading != null) {
            val leadingModifier = j_2.m(a_2.b(e_2.a_5,
                    UnityPlayerActivity.adjustValue("22150C05070F00")), j_2.g(paddingValues, layoutDirection), 0.0f, 0.0f, 0.0f, 14, null)
            val center = c1.b_2.a.d()
            current.e(733328855)
            val boxPolicy = d_2.h(center, false, current, 6)
            current.e(-1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(leadingModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            // `(dirty shr 9) and 0xe` moves the `leading` slot (bits 10–12) to bits 1–3.
            SlotEmitter.emit((dirty shr 9) and 0xe, leading, current)
        }
        current.O()

        current.e(-1161239030)
        if (trailing != null) {
            // Like the leading box, the trailing box uses the end padding from `paddingValues`.
            val trailingModifier = j_2.m(a_2.b(e_2.a_5,
                    UnityPlayerActivity.adjustValue("3A020C0802080902")), 0.0f, 0.0f, j_2.f(paddingValues, layoutDirection), 0.0f, 11,
                    null)
            val center = c1.b_2.a.d()
            current.e(733328855)
            val boxPolicy = d_2.h(center, false, current, 6)
            current.e(-1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(trailingModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            // `(dirty shr 12) and 0xe` moves the `trailing` slot (bits 13–15) to bits 1–3.
            SlotEmitter.emit((dirty shr 12) and 0xe, trailing, current)
        }
        current.O()

        // Icons replace the outer horizontal padding with their own
        var startPadding = j_2.g(paddingValues, layoutDirection)
        var endPadding = j_2.f(paddingValues, layoutDirection)
        // The replacement affects only the label, prefix, suffix and text boxes, which are built
        // after this point.
        if (leading != null) {
            startPadding = dimens.iconPadding
        }
        if (trailing != null) {
            endPadding = dimens.iconPadding
        }

        current.e(-1161207958)
        // The label box's first `m_2.k` size is `h_2.c` over `FieldDimens.slotMinSize` and
        // `labelExpandedMinSize` at `animationProgress`. The prefix and suffix boxes use a fixed
        // `slotMinSize`.
        if (label != null) {
            val labelModifier = j_2.m(m_2.u(m_2.k(a_2.b(e_2.a_5,
                    UnityPlayerActivity.adjustValue("22110F0402")), h_2.c(FieldDimens.slotMinSize, FieldDimens.labelExpandedMinSize, animationProgress), 0.0f, 2, null),
                    null, false, 3, null), g_2.g(startPadding + gap), 0.0f, endPadding, 0.0f, 10, null)
            current.e(733328855)
            val boxPolicy = BoxPolicies.create(c1.b_2.a, false, current, 0, -1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(labelModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            // `(dirty shr 3) and 0xe` moves the `label` slot (bits 4–6) to bits 1–3.
            SlotEmitter.emit((dirty shr 3) and 0xe, label, current)
        }
        current.O()

        current.e(-1161186690)
        val prefixGap: Float
        // The prefix box takes the start padding itself and adds `FieldDimens.affixSpacing` on its
        // end side. This is why the text modifier below uses zero start padding when a prefix
        // exists.
        if (prefix != null) {
            val prefixBase = m_2.u(m_2.k(a_2.b(e_2.a_5,
                    UnityPlayerActivity.adjustValue("3E0208070719")), FieldDimens.slotMinSize, 0.0f, 2, null), null, false, 3,
                    null)
            prefixGap = g_2.g(zero)
            val prefixModifier = j_2.m(prefixBase, g_2.g(startPadding + gap), 0.0f, FieldDimens.affixSpacing, 0.0f, 10, null)
            current.e(733328855)
            val boxPolicy = BoxPolicies.create(c1.b_2.a, false, current, 0, -1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(prefixModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            SlotEmitter.emit((dirty shr 15) and 0xe, prefix, current)
        } else {
            // Without a prefix, `prefixGap` is the current `gap`, which at this point is
            // `g_2.g(0f)`, the same value the prefix branch assigns.
            prefixGap = gap
        }
        current.O()

        current.e(-1161167816)
        // The suffix box mirrors the prefix: `affixSpacing` on its start side and `endPadding +
        // gap` on its end side.
        if (suffix != null) {
            val suffixBase = m_2.u(m_2.k(a_2.b(e_2.a_5,
                    UnityPlayerActivity.adjustValue("3D050B070719")), FieldDimens.slotMinSize, 0.0f, 2, null), null, false, 3,
                    null)
            val suffixSpacing = FieldDimens.affixSpacing
            val suffixGap = g_2.g(zero)
            val suffixModifier = j_2.m(suffixBase, suffixSpacing, 0.0f, g_2.g(endPadding + gap), 0.0f, 10, null)
            current.e(733328855)
            val boxPolicy = BoxPolicies.create(c1.b_2.a, false, current, 0, -1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(suffixModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            SlotEmitter.emit((dirty shr 18) and 0xe, suffix, current)
            // `gap` is replaced only after the suffix box has used it. The text modifier below
            // reads this new value.
            gap = suffixGap
        }
        current.O()

        val companion: e_2.a_2 = e_2.a_5
        // Worked example: with a leading icon and no prefix, the text starts at
        // `dimens.iconPadding + prefixGap`. With a prefix, it starts at zero because the prefix
        // box already holds that padding. The same rule applies to the end side and the suffix.
        val textModifier = j_2.m(m_2.u(m_2.k(companion,
                DialogDimens.textMinSize, 0.0f, 2, null), null, false, 3, null),
                if (prefix == null) g_2.g(startPadding + prefixGap) else g_2.g(zero), 0.0f,
                if (suffix == null) g_2.g(endPadding + gap) else g_2.g(zero), 0.0f, 10, null)
        current.e(-1161137156)
        // The placeholder gets its own tagged copy of `textModifier` as a parameter. Its own slot
        // (`dirty` bits 7–9) arrives at bits 4–6, because the modifier occupies the first slot.
        if (placeholder != null) {
            placeholder.invoke(a_2.b(companion, UnityPlayerActivity.adjustValue("26190315"))
                    .e(textModifier), current, (dirty shr 3) and 0x70)
        }
        current.O()

        val fieldModifier = a_2.b(companion,
                UnityPlayerActivity.adjustValue("3A1515152808020916")).e(textModifier)
        current.e(733328855)
        val alignmentCompanion: c1.b_2.a_2 = c1.b_2.a
        // Only this box is created with `true` and flag 48. The slot boxes use `false` and 0.
        val fieldPolicy = BoxPolicies.create(alignmentCompanion, true, current, 48, -1323940314)
        val fieldHash = q0.i_2.a(current, 0)
        val fieldLocals = current.H()
        val fieldConstructor = nodeFactory.a()
        val fieldMaterializer = u1.w_2.c(fieldModifier)
        if (current.x() !is q0.e_2) {
            q0.i_2.c()
        }
        current.u()
        if (current.o()) {
            current.A(fieldConstructor)
        } else {
            current.J()
        }
        val fieldUpdater = k3_2.a(current)
        val fieldSetHash = NodeSetters.bind(nodeFactory, fieldUpdater, fieldPolicy, fieldUpdater, fieldLocals)
        if (fieldUpdater.o() || fieldUpdater.g() != fieldHash) {
            CompositeKeyHashes.update(fieldHash, fieldUpdater, fieldHash, fieldSetHash)
        }
        ModifierMaterializer.materialize(0, fieldMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
        // `textField` receives its own slot unshifted, since it already sits at bits 1–3.
        textField.invoke(current, dirty and 0xe)
        current.O()
        current.P()
        current.O()
        current.O()

        current.e(-1161124961)
        // The supporting box has no horizontal padding. Its only spacing is
        // `dimens.supportingTopPadding` above.
        if (supporting != null) {
            val supportingModifier = j_2.m(m_2.u(m_2.k(a_2.b(companion,
                    UnityPlayerActivity.adjustValue("3D051D110113130C1C09")), FieldDimens.supportingMinSize, 0.0f, 2, null), null, false,
                    3, null), 0.0f, dimens.supportingTopPadding, 0.0f, 0.0f, 13, null)
            current.e(733328855)
            val boxPolicy = BoxPolicies.create(alignmentCompanion, false, current, 0, -1323940314)
            val boxHash = q0.i_2.a(current, 0)
            val boxLocals = current.H()
            val boxConstructor = nodeFactory.a()
            val boxMaterializer = u1.w_2.c(supportingModifier)
            if (current.x() !is q0.e_2) {
                q0.i_2.c()
            }
            current.u()
            if (current.o()) {
                current.A(boxConstructor)
            } else {
                current.J()
            }
            val boxUpdater = k3_2.a(current)
            val boxSetHash = NodeSetters.bind(nodeFactory, boxUpdater, boxPolicy, boxUpdater, boxLocals)
            if (boxUpdater.o() || boxUpdater.g() != boxHash) {
                CompositeKeyHashes.update(boxHash, boxUpdater, boxHash, boxSetHash)
            }
            ModifierMaterializer.materialize(0, boxMaterializer, i2_2.a(i2_2.b(current)), current, 2058660585)
            // `supporting` is the first `dirty1` slot, so `dirty1 and 0xe` passes it without a
            // shift.
            SlotEmitter.emit(dirty1 and 0xe, supporting, current)
        }
        current.O()
        current.O()
        current.P()
        current.O()
    }
    // The rerun receives `resolvedModifier` with the original `defaults`. Since
    // `AlertDialogContent` has no bit-0 branch, an omitted modifier resolves again to `e_2.a_5`.
    val scope: g2_2? = current.z()
    if (scope != null) {
        scope.a { restartComposer, _ ->
            AlertDialogContent(
                textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, animationProgress,
                container, supporting, paddingValues, dimens, variant, resolvedModifier, restartComposer,
                z1_2.a(changed or 1), z1_2.a(changed1), defaults
            )
        }
    }
}
