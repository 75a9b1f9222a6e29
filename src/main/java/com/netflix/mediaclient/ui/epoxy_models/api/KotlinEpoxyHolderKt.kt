package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty

/**
 * Finds the [View] with [id] inside of [KotlinEpoxyHolder.itemView], falling back to the item view itself.
 *
 * @param id ID of the [View] you want to find inside of [KotlinEpoxyHolder.itemView].
 * @return The found view, or [KotlinEpoxyHolder.itemView] if no view with [id] was found.
 */
internal fun KotlinEpoxyHolder.findViewOrItemView(
        @IdRes id: Int,
): View = itemView.findViewById<View>(id) ?: itemView

/**
 * A simpler variant of [findViewOrItemView] which only tries to find a view inside of
 * [KotlinEpoxyHolder.itemView] and expects the caller to handle when it cannot be found.
 *
 * @param id ID of the [View] you want to find inside of [KotlinEpoxyHolder.itemView].
 * @return The found view, or `null` if [id] could not be found.
 */
internal fun KotlinEpoxyHolder.findViewById(
        @IdRes id: Int,
): View? = itemView.findViewById<View>(id)

private val missingViewPrefix = Lazy.decryptString("")
private val missingViewMiddle = Lazy.decryptString("")
private val missingViewSuffix = Lazy.decryptString("")

/** Unsafe cast a nullable view found by [viewForId] to a [V]. */
internal fun <V : View> lazyFindView(
        @IdRes id: Int,
        viewForId: KotlinEpoxyHolder.(Int) -> View?,
): ReadOnlyProperty<KotlinEpoxyHolder, V?> = Lazy { holder, _ ->
    @Suppress("UNCHECKED_CAST")
    holder.viewForId(id) as V?
}

/** Unsafe cast all non-null views found by [viewForId] to a [V]. */
internal fun <V : View> lazyFindViews(
        ids: IntArray,
        viewForId: KotlinEpoxyHolder.(Int) -> View?,
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = Lazy { holder, _ ->
    @Suppress("UNCHECKED_CAST")
    ids.asList().mapNotNull { id -> holder.viewForId(id) as V? }
}

/** Unsafe cast a non-null view found by [viewForId] to a [V]. */
internal fun <V : View> lazyRequiredView(
        @IdRes id: Int,
        viewForId: KotlinEpoxyHolder.(Int) -> View?,
): ReadOnlyProperty<KotlinEpoxyHolder, V> = Lazy { holder, property ->
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    (holder.viewForId(id) as V?)
            ?: throw IllegalStateException("$missingViewPrefix$id" +
                    "$missingViewMiddle${property.name}$missingViewSuffix")
}

/** Unsafe cast all views found by [viewForId] to a [V], throwing if any of them is missing. */
internal fun <V : View> lazyRequiredViews(
        ids: IntArray,
        viewForId: KotlinEpoxyHolder.(Int) -> View?,
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = Lazy { holder, property ->
    @Suppress("UNCHECKED_CAST")
    ids.map { id ->
        (holder.viewForId(id) as V?)
                ?: throw IllegalStateException("$missingViewPrefix$id" +
                        "$missingViewMiddle${property.name}$missingViewSuffix")
    }
}

private inline val plainViewFinder
    get() = KotlinEpoxyHolder::findViewById

private inline val fallbackViewFinder
    get() = KotlinEpoxyHolder::findViewOrItemView

fun <V : View> KotlinEpoxyHolder.bindOptionalView(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> = lazyFindView(id, plainViewFinder)

fun <V : View> KotlinEpoxyHolder.bindOptionalViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = lazyFindViews(ids, plainViewFinder)

/**
 * @param orItemView If `true`, then fall back to [itemView][KotlinEpoxyHolder.itemView] rather than throwing an exception if [id] cannot be found.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(@IdRes id: Int, orItemView: Boolean = false): ReadOnlyProperty<KotlinEpoxyHolder, V> = lazyRequiredView(id, if (orItemView) fallbackViewFinder else plainViewFinder)

fun <V : View> KotlinEpoxyHolder.bindRequiredViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = lazyRequiredViews(ids, plainViewFinder)
