package app.binding;

import android.view.View;

/**
 * Base binding class for a generic data object.
 */
public abstract class ObjectBindingBase extends BindingBase {
    /**
     * Untyped. Subclasses cast it in executeBindings, so a value of the wrong type fails there.
     */
    public Object data;
    public ObjectBindingBase(View view) {
        super(null, view, 0);
    }
}
