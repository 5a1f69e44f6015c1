package app.binding;

import android.view.View;

import carbon.widget.TextView;

/**
 * Base binding class for a single Carbon TextView.
 */
public abstract class TextBindingBase extends androidx.databinding.e_2 {
    public final TextView textView;

    public TextBindingBase(View root, TextView textView) {
        super(0, root, null);
        this.textView = textView;
    }
}
