package androidx.databinding;

import android.view.View;

import com.evtavo.speakingtimer.DataBinderMapperImpl;

/**
 * Stand-in for the databinding runtime's DataBindingUtil (not served by any registry): binds a
 * layout's root view through the project's layout-to-binding mapper.
 */
public final class DataBindingUtil {

    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The project sets no default component: its layouts use no instance binding adapters. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** A root already bound keeps its binding (the root tag); otherwise the mapper makes one. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        if (root.getTag() instanceof ViewDataBinding) {
            return (T) root.getTag();
        }
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }
}
