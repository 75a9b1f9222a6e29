/*
 * Holds six shared composable lambdas with no content of their own: five take a Composer and
 * change flags, and one also receives a RowScope. Each is built once with a fixed key and cast to
 * a plain function type.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared empty composable contents; each only skips to the group end when nothing changed.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CustomAppBarKt` {
    /**
     * The false argument creates the instance untracked, and the unchecked cast lets callers
     * invoke the result as an ordinary function.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -191762709,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // With changed 2 the masked value is 2, so a skipping composer jumps ahead;
                // changed 3 masks to 3, and the body just returns.
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit
    /**
     * The RowScope goes unused, and the flags are tested against 0x51 with a target of 16.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        1923471565,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // For example, changed 16 masks to 16 and skips, while 17 masks to 17 and falls
                // through.
                composer.skipToGroupEnd()
            }
        }
    ) as (RowScope, Composer, Int) -> Unit
    /**
     * Same shape as lambda_1 but with its own key.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        1520826592,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        1190379105,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit
    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        -1215555920,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit
    internal val lambda_6: (Composer, Int) -> Unit = composableLambdaInstance(
        1236662129,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit
}
