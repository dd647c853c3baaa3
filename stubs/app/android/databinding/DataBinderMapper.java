/*
 * Stand-in for the data binding runtime (package android.databinding), written from its callers:
 * DataBindingUtil asks the app's mapper (android.databinding.DataBinderMapperImpl) for the binding
 * of a layout.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /**
     * Returns the binding of the layout layoutId built on view, its inflated root, or null when
     * the layout has no binding class.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
