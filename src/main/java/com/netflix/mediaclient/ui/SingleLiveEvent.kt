package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val logTag = AccessibilityUtils.decodeText("")
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.warn(logTag, AccessibilityUtils.decodeText(""))
        }

        super.observe(owner, Observer<T> { t -> notifyIfPending(this, observer, t) })
    }

    public override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    fun call() {
        setValue(null)
    }

    companion object {

        fun <T> notifyIfPending(event: SingleLiveEvent<T>, observer: Observer<in T>, value: T) {
            if (event.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
