package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import carbon.BR;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapter.TextBindingAdapters;

/**
 * Binding class of a TextMarker, using a TextView.
 */
public final class MarkerStringBinding extends ViewPairBindingBase {
    public long mDirtyFlags;
    /**
     * Puts the marker in slot 2 of the 3-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker, 2);
    }

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public MarkerStringBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private MarkerStringBinding(View root, Object[] bindings) {
        // Passes null as the parent component. The TextMarker in slot 2 becomes firstView and the
        // TextView in slot 1 becomes secondView.
        super(null,
                root,
                (TextMarker) bindings[2],
                (TextView) bindings[1]);
        mDirtyFlags = -1;
        ((TextView) secondView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Makes the first executeBindings pass bind even if no string was ever set.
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
        String data;

        synchronized (this) {
            // Read and cleared in one locked step so a concurrent setData is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The cast throws ClassCastException if data was assigned something other than a String.
        data = (String) this.data;
        if ((dirtyFlags & 3) != 0) {
            // A null string is passed through to setText unchanged.
            TextBindingAdapters.setText((TextView) secondView, data);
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
     * @param variable - String containing the binds
     * @return True if the variable id is BR.data, otherwise false
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A non-String value throws ClassCastException before data or the flags change.
            setData((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the data and update registered binders.
     *
     * @param data - String containing the binds
     */
    public void setData(String data) {
        // Stored before the flag is raised so a pass that sees bit 1 reads this string.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
