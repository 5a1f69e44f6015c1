/*
 * Looks up each view of activity_main once by id and keeps it in a public final field, so callers
 * do not call findViewById again. inflate builds a new tree that is not attached, and bind wraps
 * an existing tree; both go through the private constructor.
 */
package soo.project.Symbols.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import soo.project.Symbols.R;

/** The view binding of res/layout/activity_main.xml, as view binding would generate it. */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final Button copyButton;
    public final ImageButton delButton;
    public final EditText editText;
    public final TextView myAppAd;
    public final ImageButton searchButton;
    public final ImageButton settingButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * No field is checked: an id absent from the layout leaves its field null.
     */
    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Views are searched from this root, so each id must lie inside this layout.
        adContainer = rootView.findViewById(R.id.adContainer);
        adView = rootView.findViewById(R.id.adView);
        copyButton = rootView.findViewById(R.id.copyButton);
        delButton = rootView.findViewById(R.id.delButton);
        editText = rootView.findViewById(R.id.editText);
        myAppAd = rootView.findViewById(R.id.myAppAd);
        searchButton = rootView.findViewById(R.id.searchButton);
        settingButton = rootView.findViewById(R.id.settingButton);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        // Narrows the declared return type to LinearLayout.
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
        return new ActivityMainBinding((LinearLayout) rootView);
    }
}
