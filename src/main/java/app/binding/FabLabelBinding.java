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
public final class FabLabelBinding extends ButtonLabelBindingBase {
    /**
     * Bit 1 marks changed data and bit 2 the first pass after construction. The mask 3 in
     * executeBindings covers both. Only read or written under the lock on this.
     */
    public long mDirtyFlags;

    /**
     * Constructor of the class.
     *
     * @param root Root view
     */
    public FabLabelBinding(View root) {
        // The casts below expect slot 0 to be the LinearLayout, slot 1 the FloatingActionButton
        // and slot 2 the Label. Any other layout order throws ClassCastException.
        this(root, mapBindings(null, root, 3, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root Root view
     * @param bindings Views mapped out of the root view
     */
    private FabLabelBinding(View root, Object[] bindings) {
        super(root, (FloatingActionButton) bindings[1], (Label) bindings[2]);
        mDirtyFlags = -1;
        fabButton.setTag(null);
        label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        // Starting at 2 makes the first executeBindings pass bind even if setData is never called.
        // A later setData turns it into 3.
        synchronized (this) {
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
            // The flags are read and cleared in one locked step. A flag set by another thread is
            // then either handled now or left for the next pass, never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel data = this.data;
        CharSequence text = null;
        Drawable image = null;
        boolean enabled = false;
        if ((dirtyFlags & 3) != 0) {
            // With null data the button and label are disabled and get a null icon and text.
            if (data != null) {
                text = data.text;
                enabled = data.enabled;
                image = data.icon;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            fabButton.setEnabled(enabled);
            fabButton.setImageDrawable(image);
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
            // A value that is not a ButtonViewModel throws ClassCastException here, before any
            // state changes. A null value is accepted and clears the views.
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
        // Data is stored before the flag is raised, so a pass that sees bit 1 also reads the new
        // data.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
