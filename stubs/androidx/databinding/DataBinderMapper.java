// Stand-in for the data-binding runtime's DataBinderMapper: creates the binding class of a layout for an
// inflated view. The app's DataBinderMapperImpl (the generated one, in src/main/java) lists its layouts.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of the layout layoutId for its inflated root view, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
