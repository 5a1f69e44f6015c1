/*
 * Holds two Carbon TextViews for a subclass to fill.
 */
package app.binding;

import android.view.View;

import carbon.widget.TextView;

/**
 * Base binding class for a primary and a secondary Carbon TextView.
 */
public abstract class MarkerTextBindingBase extends BindingBase {
    public final TextView primaryText;
    public final TextView secondaryText;

    public MarkerTextBindingBase(View root, TextView primaryText, TextView secondaryText) {
        // Null component and zero observed fields, so nothing here triggers a rebind by itself.
        super(null, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
