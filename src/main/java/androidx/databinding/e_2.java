package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * databinding-runtime's ViewDataBinding under the name the app's bindings use: R maps the views,
 * N executes the bindings, P tells of pending bindings, T sets a variable, S requests a rebind,
 * u notifies the property change and H is the root view.
 */
public abstract class e_2 extends ViewDataBinding {
    public final View H;

    public e_2(int localFieldCount, View root, Object component) {
        super(component, root, localFieldCount);
        H = root;
    }

    /** The views under root, by their binding tags and by the ids in ids; no included layouts. */
    public static Object[] R(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public abstract void N();

    public abstract boolean P();

    public abstract boolean T(int variableId, Object variable);

    public final void S() {
        requestRebind();
    }

    public final void u() {
        notifyChange();
    }

    @Override
    protected final void executeBindings() {
        N();
    }

    @Override
    public final boolean hasPendingBindings() {
        return P();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return T(variableId, variable);
    }

    @Override
    public void invalidateAll() {
        S();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
