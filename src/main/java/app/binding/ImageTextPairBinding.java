package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import adapter.TextBindingAdapters;
import carbon.BR;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

/**
 * Binding class of an ImageView and two TextViews.
 */
public final class ImageTextPairBinding extends ObjectBindingBase {
    /**
     * Bit 1 means invalidated and bit 2 means the first pass. Only touched under the lock on this.
     */
    public long mDirtyFlags;
    public final TextView label;
    public final TextView title;
    public final ImageView image;

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public ImageTextPairBinding(final View root) {
        // Slot 0 must be the FrameLayout, 1 the ImageView, 2 the title and 3 the label.
        this(root, mapBindings(null, root, 4, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private ImageTextPairBinding(final View root, final Object[] bindings) {
        super(root);
        mDirtyFlags = -1;

        ((FrameLayout) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        title = (TextView) bindings[2];
        title.setTag(null);
        label = (TextView) bindings[3];
        label.setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized(this) {
            // Makes the first executeBindings pass clear the views before any call to setVariable.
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
        String labelText, titleText;
        Drawable icon;
        synchronized (this) {
            // Read and cleared together under the lock so a concurrent invalidation is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All three values stay null, so every dirty pass clears the image and both texts whatever
        // data holds.
        labelText = null;
        titleText = null;
        icon = null;
        if ((dirtyFlags & 3) != 0) {
            image.setImageDrawable(icon);
            TextBindingAdapters.setText(title, titleText);
            TextBindingAdapters.setText(label, labelText);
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
            // The value is not kept. invalidateData then sets data to null.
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
        // data is cleared before the flag is raised, so a pass that sees bit 1 sees null.
        data = null;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
