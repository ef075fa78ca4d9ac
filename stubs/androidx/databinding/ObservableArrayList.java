/*
 * Stand-in for the AndroidX data-binding runtime (not served): an ArrayList that tells its
 * listeners after each change.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only add, addAll, clear and remove(Object) notify here. set, remove(int) and the index forms of
 * add stay silent, unlike the library, which reports those changes too.
 */
public class ObservableArrayList<T> extends ArrayList<T> {
    public interface OnListChangedCallback {
        void onChanged();
    }

    private final ArrayList<OnListChangedCallback> mListeners = new ArrayList<>();

    public void addOnListChangedCallback(OnListChangedCallback listener) {
        mListeners.add(listener);
    }

    private void notifyChanged() {
        for (OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onChanged();
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyChanged();
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean changed = super.addAll(collection);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }

    @Override
    public void clear() {
        boolean changed = !isEmpty();
        super.clear();
        if (changed) {
            notifyChanged();
        }
    }

    @Override
    public boolean remove(Object object) {
        boolean changed = super.remove(object);
        if (changed) {
            notifyChanged();
        }
        return changed;
    }
}
