package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

/**
 * Base binding class for a single Carbon TextView.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView textView;

    public TextBindingBase(View root, TextView textView) {
        super(null, root, 0);
        this.textView = textView;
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
