package app.binding;

import android.view.View;

import carbon.BR;
import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import soo.project.Symbols.R;

import adapter.TextBindingAdapters;

/**
 * Binding class of a FrameLayout, using a TextView.
 */
public final class FrameTextBinding extends TextBindingBase {
    /**
     * Bit 1 means invalidated and bit 2 means the first pass. Only touched under the lock on this.
     */
    public long mDirtyFlags;

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public FrameTextBinding(View root) {
        // Slot 0 must be the FrameLayout and slot 1 the TextView.
        this(root, mapBindings(null, root, 2, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private FrameTextBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);
        mDirtyFlags = -1;
        textView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Makes the first executeBindings pass run before any call to setVariable.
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
            // Read and cleared under one lock so a concurrent invalidation is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 3) != 0) {
            // The text is always set to null. No bound value is read.
            TextBindingAdapters.setText(textView, null);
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
     * @param variable - bound value
     * @return True if the variable id is BR.data, otherwise false
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // The value is dropped.
            invalidateData();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the data as changed and requests a rebind.
     */
    public void invalidateData() {
        synchronized (this) {
            // ORing keeps a pending bit 2, so 2 becomes 3.
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
