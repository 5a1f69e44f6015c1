package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding the fragments share: the root o, five views p to t in the order passed, and the
 * layout's kind n.
 */
public final class w_2 implements ViewBinding {
    public final View o;
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final int n;

    public w_2(View o, View p, View q, View r, View s, View t, int n) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.n = n;
    }

    @Override
    public View getRoot() {
        return o;
    }
}
