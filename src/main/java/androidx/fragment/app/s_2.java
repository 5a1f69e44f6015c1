package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * AndroidX's Fragment under the name the app's fragments use: v is onCreateView, E onViewCreated,
 * A onResume, w onDestroyView and j() the fragment's activity.
 */
public class s_2 extends Fragment {
    public boolean Q;

    public View v(LayoutInflater inflater, ViewGroup group) {
        return null;
    }

    public void E(View view) {
    }

    public void A() {
    }

    public void w() {
    }

    public final FragmentActivity j() {
        return requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        E(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        w();
    }
}
