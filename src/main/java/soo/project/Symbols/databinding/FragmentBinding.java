/*
 * A plain holder for a fragment's root and five views. It looks nothing up: whoever creates it
 * finds the views and chooses their order.
 */
package soo.project.Symbols.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding the fragments share: the root view, five views first to fifth in the order
 * passed, and the layout's kind.
 */
public final class FragmentBinding implements ViewBinding {
    public final View rootView;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final int kind;

    /**
     * Views are stored exactly in argument order, and nothing here rejects null.
     */
    public FragmentBinding(View rootView, View first, View second, View third, View fourth,
            View fifth, int kind) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
