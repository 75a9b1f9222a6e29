/*
 * Carries a saved view state plus a string-keyed map of Bundles through a Parcel. writeToParcel
 * writes the parent class's data first, then the entry count, then a string array and a typed
 * Bundle array of that length. The private Parcel constructor reads them back in the same order
 * and pairs keys[i] with bundles[i] in a fresh map. CREATOR sends both createFromParcel forms to
 * that constructor, and callers fill states before the object is written.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import savedstate.BaseSavedState;

public class ExtendableSavedState extends BaseSavedState {
    /**
     * Holds the extra per-key Bundles; after a restore it holds the n entries read from the
     * Parcel.
     */
    @NonNull public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    @NonNull @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The parent data must come first, because the Parcel constructor calls super(in, loader)
        // before it reads the count.
        super.writeToParcel(out, flags);

        final int n = states.size();
        // The count goes before the arrays so that the reader can size both arrays before filling
        // them.
        out.writeInt(n);
        String[] keys = new String[n];
        Bundle[] bundles = new Bundle[n];
        for (int i = 0; i < n; i++) {
            keys[i] = states.i(i);
            bundles[i] = states.m(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(bundles, 0);
    }

    private ExtendableSavedState(@NonNull Parcel in, ClassLoader loader) {
        super(in, loader);
        final int n = in.readInt();
        String[] keys = new String[n];
        // readStringArray fills a caller-sized array, so its length must equal the n that was
        // written.
        in.readStringArray(keys);
        Bundle[] bundles = new Bundle[n];
        in.readTypedArray(bundles, Bundle.CREATOR);
        // The map is sized to n up front; with n of 0 it stays empty.
        states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++) {
            states.put(keys[i], bundles[i]);
        }
    }

    public static final Creator<ExtendableSavedState> CREATOR =
            new ClassLoaderCreator<ExtendableSavedState>() {
                public ExtendableSavedState createFromParcel(@NonNull Parcel source) {
                    // The one-argument form passes a null class loader.
                    return new ExtendableSavedState(source, null);
                }

                @NonNull
                @Override
                public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @NonNull
                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };
}
