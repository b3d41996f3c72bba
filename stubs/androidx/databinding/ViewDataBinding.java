// Stand-in for the data-binding runtime's ViewDataBinding (an AAR): finds a layout's bound views by their
// binding tags and ids, and runs the generated executeBindings on the main thread after a variable changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Writes the changed variables to the views now, instead of on the next main-thread turn. */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Schedules one binding pass on the main thread; further requests before it runs join it. */
    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        MAIN.post(() -> {
            mPendingRebind = false;
            executePendingBindings();
        });
    }

    /** No observer can be added to a binding in this stand-in, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Marks the root as bound, so that the binding can be found from its view. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Walks the view tree and puts each view at its slot: the root by its "layout/NAME_N" tag, the others by their
     * "binding_N" tag, or, untagged, by their id in viewsWithIds. No layout here includes another, so includes is unused.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** The layouts that a layout includes; none of the layouts here includes one. */
    protected static class IncludedLayouts {
    }
}
