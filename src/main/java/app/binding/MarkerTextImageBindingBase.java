/*
 * Holds three Carbon TextViews and a loose data slot for a subclass to fill.
 */
package app.binding;

import android.view.View;

import carbon.widget.TextView;

/**
 * Base binding class for a primary, a secondary and a tertiary Carbon TextView, with a data object.
 */
public abstract class MarkerTextImageBindingBase extends BindingBase {
    /**
     * Not set by the constructor and not final, so it starts as null until a caller assigns it.
     */
    public Object data;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public MarkerTextImageBindingBase(View root, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        // Null component and zero observed fields, as in the other bases.
        super(null, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
