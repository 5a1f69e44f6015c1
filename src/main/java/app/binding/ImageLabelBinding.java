package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import carbon.BR;
import carbon.widget.ImageView;
import carbon.widget.Label;
import carbon.widget.LinearLayout;

import model.IconLabelModel;
import theme.ThemeColors;

/**
 * Binding class of an ImageView and a label, using a IconLabelModel.
 */
public final class ImageLabelBinding extends ObjectBindingBase {
    /**
     * Bit 1 marks changed data and bit 2 the first pass. Only touched under the lock on this.
     */
    public long mDirtyFlags;
    public final Label label;
    public final ImageView image;

    /**
     * Constructor of the class.
     *
     * @param root The root root
     */
    public ImageLabelBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    /**
     * Builds the binding from the views mapped out of the root view.
     *
     * @param root The root view
     * @param bindings Views mapped out of the root view
     */
    private ImageLabelBinding(View root, Object[] bindings) {
        super(root);
        // Slot 0 is the LinearLayout, slot 1 the ImageView and slot 2 the Label.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        label = (Label) bindings[2];
        label.setTag(null);
        root.setTag(soo.project.Symbols.R.id.dataBinding, this);
        synchronized (this) {
            // Makes the first executeBindings pass bind even if setData is never called.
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
        boolean colorNull = false;
        Drawable image = null;
        synchronized (this) {
            // One locked read-and-clear so a setData from another thread is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconLabelModel data = (IconLabelModel) this.data;
        ColorStateList color = null;
        ColorStateList tint = null;
        CharSequence text = null;
        if ((dirtyFlags & 3) != 0) {
            // Null data leaves text, tint and icon null. tint is then null, so the label also
            // falls back to the theme color.
            if (data != null) {
                text = data.text;
                tint = data.tint;
                image = data.icon;
            }
            colorNull = tint == null;
            if ((dirtyFlags & 3) != 0) {
                if (colorNull) {
                    // Bit 8 marks the theme fallback and bit 4 a model tint. Only the local copy
                    // is changed, not mDirtyFlags.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Without a tint the label falls back to the theme's color
            color = colorNull ?
                    ThemeColors.DEFAULT.resolve(getRoot()
                            .getContext()) : tint;
        }
        if ((dirtyFlags & 3) != 0) {
            this.image.setImageDrawable(image);
            // The image always gets the raw tint, null included. Only the label uses the fallback
            // color.
            this.image.setTintList(tint);
            this.label.setText(text);
            this.label.setTextColor(color);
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
            // A non-IconLabelModel value throws ClassCastException here. Null clears the views.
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
        }
        notifyChange();
        requestRebind();
    }
}
