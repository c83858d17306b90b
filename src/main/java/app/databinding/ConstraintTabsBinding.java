/*
 * Binds a tab screen layout with a ConstraintLayout root and exposes its TabLayout,
 * MaterialToolbar and ViewPager2 as final fields. Both inflate overloads create the views and hand
 * the root to bind. bind resolves the three children in order and throws NullPointerException
 * naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.cyvavan.app.R;

public final class ConstraintTabsBinding {
    private final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final ViewPager2 viewPager;

    private ConstraintTabsBinding(ConstraintLayout rootView, TabLayout tabLayout,
            MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no layout params from a
     * parent and the caller must place it.
     */
    public static ConstraintTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the returned view the layout root. Attaching, when requested,
        // happens by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.include_constraint_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintTabsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            // The toolbar field comes from the tabsToolbar id.
            id = R.id.tabsToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.tabsToolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // All three children were found. The cast to ConstraintLayout comes last and throws
            // ClassCastException for any other root type.
            return new ConstraintTabsBinding((ConstraintLayout) rootView, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
