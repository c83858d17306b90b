/*
 * Binds a layout whose root is a ScrollView and exposes its texts, a custom download progress bar,
 * two Lottie animation views, header and footer RelativeLayouts, an action button and a
 * FrameLayout container. inflate creates the root and calls bind. bind resolves thirteen children
 * in a fixed order, takes scrollView from the root itself, and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvavan.app.R;
import com.cyvavan.app.views.CardDownloadProgressBar;

public final class ScrollViewBinding {
    private final ScrollView rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CardDownloadProgressBar downloadProgress;

    public final TextView statusText;

    public final FrameLayout container;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView successAnimation;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final Button actionButton;

    /**
     * Same reference as rootView. bind assigns it by casting the root, not by an id lookup.
     */
    public final ScrollView scrollView;

    public final TextView priceText;

    public final TextView detailText;

    public final TextView footnoteText;

    private ScrollViewBinding(ScrollView rootView, TextView titleText, TextView subtitleText,
            CardDownloadProgressBar downloadProgress, TextView statusText, FrameLayout container,
            LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
            RelativeLayout headerLayout, RelativeLayout footerLayout, Button actionButton,
            ScrollView scrollView, TextView priceText, TextView detailText, TextView footnoteText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadProgress = downloadProgress;
        this.statusText = statusText;
        this.container = container;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footnoteText = footnoteText;
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Returns the same ScrollView as getRootView, so either accessor can be used to place the
     * layout.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The caller places the returned root itself.
     */
    public static ScrollViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the ScrollView root. A requested attach is done
        // with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_store_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches only descendants of
     * rootView. Each typed assignment casts the result, so a view of the wrong class under a
     * correct id throws ClassCastException instead of the missing-view error.
     */
    public static ScrollViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
            if (subtitleText == null) {
                break missingId;
            }

            // downloadProgress must be a CardDownloadProgressBar. A plain ProgressBar under this
            // id would fail the cast from the generic lookup.
            id = R.id.downloadProgress;
            CardDownloadProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            // The two animation views are looked up back to back, loading before success.
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loadingAnimation);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.successAnimation;
            LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, R.id.successAnimation);
            if (successAnimation == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
            if (actionButton == null) {
                break missingId;
            }

            // The root is the scroll view itself and is never found by findChildViewById. A
            // non-ScrollView root throws ClassCastException here, before the priceText, detailText
            // and footnoteText lookups run.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footnoteText;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, R.id.footnoteText);
            if (footnoteText == null) {
                break missingId;
            }

            // rootView and scrollView receive the same object.
            return new ScrollViewBinding((ScrollView) rootView, titleText, subtitleText, downloadProgress, statusText, container, loadingAnimation, successAnimation, headerLayout, footerLayout, actionButton, scrollView, priceText, detailText, footnoteText);
        }
        // The cast above leaves id untouched, so id here always names a failed findChildViewById
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
