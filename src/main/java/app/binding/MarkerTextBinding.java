package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapter.TextBindingAdapters;
import carbon.BR;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

/**
 * Binding class of a TextMarker, using a TextView.
 */
public final class MarkerTextBinding extends TextBindingBase {
    /**
     * Bit 1 means invalidated and bit 2 means the first pass. Only touched under the lock on this.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the marker in slot 2 of the 3-slot array, the slot cast to TextMarker below.
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker, 2);
    }

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public MarkerTextBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private MarkerTextBinding(View root, Object[] bindings) {
        // Slot 1 must be the TextView and slot 0 the RelativeLayout.
        super(root, (TextView) bindings[1]);
        mDirtyFlags = -1;
        TextMarker marker = (TextMarker) bindings[2];
        textView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Makes the first executeBindings pass run without any prior call to setVariable.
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
            // The locked read-and-clear keeps a concurrent invalidation from being dropped.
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
            // The value is not stored anywhere.
            invalidateData();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Refresh the view by updating the binders.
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
