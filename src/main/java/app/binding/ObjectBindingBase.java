package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding class for a generic data object.
 */
public abstract class ObjectBindingBase extends ViewDataBinding {
    /**
     * Untyped. Subclasses cast it in executeBindings, so a value of the wrong type fails there.
     */
    public Object data;
    public ObjectBindingBase(View view) {
        super(null, view, 0);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
