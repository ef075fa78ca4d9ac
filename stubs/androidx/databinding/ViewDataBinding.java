/*
 * Stand-in for the AndroidX data-binding runtime (not served on Maven Central): the members the
 * hand-written binding classes call. A binding holds its root view and the views with ids, and
 * applies its variables when they are set; LiveData it shows is observed through the lifecycle
 * owner.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private final Map<LiveData<?>, Observer<?>> mObservers = new HashMap<>();

    /**
     * Both bindingComponent and localFieldCount are ignored here, unlike the library, which keeps
     * the component and sets up that many field listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Sets the owner, then binds again so that LiveData variables are observed through it. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        executeBindings();
    }

    public abstract boolean setVariable(int variableId, Object value);

    /** Applies the variables to the views; generated-style subclasses override it. */
    protected void executeBindings() {
    }

    /**
     * Binds again on every call, unlike the library, which runs the bindings only when some are
     * pending.
     */
    public void executePendingBindings() {
        executeBindings();
    }

    /**
     * Observes data for as long as the lifecycle owner lives, in place of this binding's earlier
     * observer of it; nothing without an owner.
     */
    @SuppressWarnings("unchecked")
    protected <T> void observe(LiveData<T> data, Observer<T> observer) {
        if (data != null && mLifecycleOwner != null) {
            Observer<?> previous = mObservers.put(data, observer);
            if (previous != null) {
                data.removeObserver((Observer<T>) previous);
            }
            data.observe(mLifecycleOwner, observer);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId);
    }
}
