/*
 * Common base for the Marker and Text binding classes, which all pass a null binding component and
 * zero local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What every binding here shares: no observable fields, and invalidateAll only requests a rebind.
 */
public abstract class BindingBase extends ViewDataBinding {
    public BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty, which fits having
        // no observed local fields.
        return false;
    }
}
