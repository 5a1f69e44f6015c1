package app.binding;

import android.view.View;

import carbon.widget.TextView;

/**
 * Base binding class for a primary, a secondary and a tertiary Carbon TextView, with a data object.
 */
public abstract class MarkerTextImageBindingBase extends androidx.databinding.e_2 {
    public Object data;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public MarkerTextImageBindingBase(View root, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(0, root, null);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
