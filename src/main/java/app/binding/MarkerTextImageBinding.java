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
 * Binding class of a TextMarker, using an ImageView and three TextViews.
 */
public final class MarkerTextImageBinding extends MarkerTextImageBindingBase {
    public long mDirtyFlags;
    public final ImageView image;
    /**
     * Maps the three marker ids to slots 5, 6 and 7 of the 8-slot array. The constructor casts
     * those slots to TextMarker.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker, 5);
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker2, 6);
        sViewsWithIds.put(soo.project.Symbols.R.id.carbon_marker3, 7);
    }

    /**
     * Constructor of the class.
     *
     * @param root root of the view
     */
    public MarkerTextImageBinding(View root) {
        this(root, mapBindings(null, root, 8, null, MarkerTextImageBinding.sViewsWithIds));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root root of the view
     * @param bindings Views mapped out of the root view
     */
    private MarkerTextImageBinding(View root, Object[] bindings) {
        // Slot 4 holds the primary text, 3 the secondary, 2 the tertiary, 1 the ImageView and 0
        // the RelativeLayout.
        super(root,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        mDirtyFlags = -1;
        TextMarker marker = (TextMarker) bindings[5];
        TextMarker secondMarker = (TextMarker) bindings[6];
        TextMarker thirdMarker = (TextMarker) bindings[7];
        primaryText.setTag(null);
        secondaryText.setTag(null);
        tertiaryText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        image = (ImageView) bindings[1];
        image.setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Forces the first executeBindings pass to bind before any data is set.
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
            // One locked read-and-clear, so an invalidation from another thread is handled now or
            // on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The views never take values from data. Every dirty pass clears all three texts and the
        // image.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(primaryText, null);
            TextBindingAdapters.setText(secondaryText, null);
            TextBindingAdapters.setText(tertiaryText, null);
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
            // The value is dropped. invalidateData sets data to null anyway.
            invalidateData();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Clears the data, marks it as changed and requests a rebind.
     */
    public void invalidateData() {
        // data is cleared before the flag is raised, so any pass that sees bit 1 also sees null.
        data = null;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
