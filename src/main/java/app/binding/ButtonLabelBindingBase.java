package app.binding;

import android.view.View;

import carbon.widget.FloatingActionButton;
import carbon.widget.Label;

import model.ButtonViewModel;

/**
 * Base binding class for a Carbon FloatingActionButton with a Label, using
 * a ButtonViewModel.
 */
public abstract class ButtonLabelBindingBase extends BindingBase {
    public ButtonViewModel data;
    public final Label label;
    public final FloatingActionButton fabButton;
    /**
     * Views are final and fixed here. data starts null until a subclass assigns it.
     */
    public ButtonLabelBindingBase(View root, FloatingActionButton fabButton, Label label) {
        super(null, root, 0);
        this.fabButton = fabButton;
        this.label = label;
    }
}
