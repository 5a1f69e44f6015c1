package app.binding;

import android.view.View;

/**
 * Base binding class for a generic data object.
 */
public abstract class ObjectBindingBase extends androidx.databinding.e_2 {
    /**
     * Untyped. Subclasses cast it in N, so a value of the wrong type fails there.
     */
    public Object data;
    public ObjectBindingBase(View view) {
        super(0, view, null);
    }
}
