/*
 * Holds one Carbon TextView, built with a null component and zero observed fields like its sibling
 * bases.
 */
package app.binding;

import android.view.View;

import carbon.widget.TextView;

/**
 * Base binding class for a single Carbon TextView.
 */
public abstract class TextBindingBase extends BindingBase {
    public final TextView textView;

    public TextBindingBase(View root, TextView textView) {
        super(null, root, 0);
        this.textView = textView;
    }
}
