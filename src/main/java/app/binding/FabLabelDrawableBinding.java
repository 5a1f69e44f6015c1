package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import carbon.BR;
import carbon.widget.FloatingActionButton;
import carbon.widget.Label;
import carbon.widget.LinearLayout;

import model.ButtonViewModel;

/**
 * Binding class of a FloatingActionButton, using a Label and a ButtonViewModel.
 */
public final class FabLabelDrawableBinding extends ButtonLabelBindingBase {
    /**
     * The initializer runs after the super constructor returns. The constructor body then replaces
     * -1 with 2.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor of the class.
     *
     * @param root Root view
     */
    public FabLabelDrawableBinding(View root) {
        // Slot 0 must be the LinearLayout, slot 1 the Label and slot 2 the FloatingActionButton.
        // That is the reverse of FabLabelBinding.
        this(root, mapBindings(null, root, 3, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root Root view
     * @param bindings Views mapped out of the root view
     */
    private FabLabelDrawableBinding(View root, Object[] bindings) {
        super(root, (FloatingActionButton) bindings[2],
                (Label) bindings[1]);
        this.fabButton.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Ensures the first executeBindings pass binds even if setData is never called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Executes the binding.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under one lock so a flag raised meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel data = this.data;
        CharSequence text = null;
        Drawable image = null;
        boolean enabled = false;
        if ((dirtyFlags & 3) != 0) {
            // Null data leaves both views disabled, with a null icon and text.
            if (data != null) {
                text = data.text;
                enabled = data.enabled;
                image = data.icon;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            fabButton.setImageDrawable(image);
            fabButton.setEnabled(enabled);
            label.setEnabled(enabled);
            label.setText(text);
        }
    }

    /**
     * Indicates if there are pending bindings.
     *
     * @return True if there are pending bindings, false otherwise
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets Android data and invalidate layout.
     *
     * @param variableId - BR value
     * @param variable - ButtonViewModel containing the binds
     * @return True if the variable id is BR.data, otherwise false
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException before anything is stored. Null
            // clears the views.
            setData((ButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the data and update registered binders.
     *
     * @param data - ButtonViewModel containing the binds
     */
    public void setData(ButtonViewModel data) {
        // Stored before the flag is raised so a pass that sees bit 1 reads this value.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
