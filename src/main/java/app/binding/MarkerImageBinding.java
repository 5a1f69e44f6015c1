package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapter.TextBindingAdapters;
import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

/**
 * Binding class of a TextMarker, using an ImageView and two TextViews.
 */
public final class MarkerImageBinding extends MarkerTextBindingBase {
    /**
     * Bit 1 means invalidated and bit 2 means the first pass. Only read or written under the lock
     * on this.
     */
    public long mDirtyFlags;
    public final ImageView image;
    /**
     * Maps the two marker ids to slots 4 and 5 of the 6-slot array. The constructor casts those
     * slots to TextMarker.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker, 4);
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker2, 5);
    }

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public MarkerImageBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private MarkerImageBinding(View root, Object[] bindings) {
        // Slot 3 holds the primary text, slot 2 the secondary, slot 1 the ImageView and slot 0 the
        // RelativeLayout.
        super(root,
                (TextView) bindings[3],
                (TextView) bindings[2]);
        mDirtyFlags = -1;
        TextMarker marker = (TextMarker) bindings[4];
        TextMarker secondMarker = (TextMarker) bindings[5];
        primaryText.setTag(null);
        secondaryText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Forces the first executeBindings pass to run even if setVariable is never called.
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
            // Read and cleared together under the lock so that a concurrent invalidation is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No data is read. Any pass with bit 1 or 2 set clears both texts and the image.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(primaryText, null);
            TextBindingAdapters.setText(secondaryText, null);
            image.setImageDrawable(null);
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
            // The value is not kept. Only the dirty flag changes.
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
            // ORing keeps a pending first-pass bit. For example, 2 becomes 3.
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
