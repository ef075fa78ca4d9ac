/*
 * Stand-in for the AndroidX data-binding runtime (not served): inflates a layout and hands its
 * root to the app's merged mapper, which picks the binding class by the root's tag.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        T binding = (T) bind(view, layoutId);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // The binding component is always null here, unlike the library, which passes the default
        // component set through setDefaultComponent.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
