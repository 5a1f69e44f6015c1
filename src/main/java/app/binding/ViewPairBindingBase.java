package app.binding;

import android.view.View;

import java.io.Serializable;

/**
 * Base binding class for a pair of views with a serializable data object.
 */
public abstract class ViewPairBindingBase extends BindingBase {
    /**
     * Typed Serializable. MarkerStringBinding keeps a String here and casts it back in
     * executeBindings.
     */
    public Serializable data;
    public final View firstView;
    public final View secondView;

    /**
     * Constructor of the class
     *
     * @param s binding component passed to the parent
     * @param root root view
     * @param first First view of the binding pair
     * @param second Second view of the binding pair
     */
    public ViewPairBindingBase(final Object s, final View root, final View first,final View second) {
        // s is passed straight to the parent. MarkerStringBinding passes null.
        super(s,
                root,
                0);
        this.firstView = first;
        this.secondView = second;
    }
}
