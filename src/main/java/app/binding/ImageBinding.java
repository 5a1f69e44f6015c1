package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import carbon.BR;
import carbon.widget.ImageView;

import model.IconLabelModel;

/**
 * Binding class of an ImageView, using IconLabelModel.
 */
public final class ImageBinding extends ObjectBindingBase {
    /**
     * Bit 1 marks changed data and bit 2 the first pass. Only touched under the lock on this.
     */
    public long mDirtyFlags;
    public final ImageView image;

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public ImageBinding(final View root) {
        // The array has a single slot, and slot 0 is cast to the ImageView. There is no separate
        // container slot.
        this(root, mapBindings(null, root, 1, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private ImageBinding(final View root, final Object[] bindings) {
        super(root);
        mDirtyFlags = -1;
        image = (ImageView) bindings[0];
        image.setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized(this) {
            // Makes the first executeBindings pass bind even without a setData call.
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
            // The locked read-and-clear keeps a concurrent setData from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconLabelModel data = (IconLabelModel) this.data;
        Drawable image = null;
        ColorStateList color = null;
        // With null data or no dirty bits, the image keeps null for both drawable and tint.
        if ((dirtyFlags & 3) != 0 && data != null) {
            image = data.icon;
            color = data.tint;
        }
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageDrawable(image);
            this.image.setTintList(color);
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
     * @param variable - IconLabelModel containing the binds
     * @return True if the variable id is BR.data, otherwise false
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException before any change. Null clears the
            // image.
            setData((IconLabelModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Set the data and update registered binders.
     *
     * @param data - IconLabelModel containing the binds
     */
    public void setData(IconLabelModel data) {
        // Stored before the flag is raised so a pass that sees bit 1 reads this model.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 1;
        };
        notifyChange();
        requestRebind();
    }
}
