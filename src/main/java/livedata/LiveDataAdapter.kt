package livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Adapts this [LiveData] to a [State], lifecycle-aware. Whenever this [LiveData] or the lifecycle
 * owner changes, [observeAsState] removes its [Observer] from the previous [LiveData] instance and
 * observes the new one.
 *
 * The internal observer added to the LiveData is lifecycle aware.
 *
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is remembered without keys, so a new LiveData or owner reuses it and keeps the
    // last value until the new observer delivers one.
    val state: MutableState<R> = remember {
        // isInitialized separates a value set to null from one never set, so only a never-set
        // LiveData shows initial on first composition.
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as T else initial)
    }
    // Keyed on both, so a change to either removes the old observer before the new one is added.
    DisposableEffect(this, lifecycleOwner) {
        val observer = StateObserver(state)
        observe(lifecycleOwner, observer)
        // Removal targets the same LiveData instance the observer was added to.
        ObserverDisposable(this@observeAsState, observer)
    }
    return state
}

/**
 * The initial value is the current value, which is null while unset.
 */
@Composable
fun <T> LiveData<T>.observeAsStateInitial(): State<T?> =
    this.observeAsState(initial = this.value)

private class ObserverDisposable<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}

private class StateObserver<R>(
    private val state: MutableState<R>,
) : Observer<R> {
    override fun onChanged(value: R) {
        state.value = value
    }
}
