/*
 * Binds an existing detail row whose root is a RelativeLayout holding nine text views, a rounded
 * progress bar and two linear layouts. bind checks twelve children by id in a fixed order, casts
 * the root once along the way, and throws NullPointerException with the resource name of the first
 * child it cannot find. There is no inflate or getRoot, so callers supply an inflated root and
 * keep their own reference to it. The private constructor is reached only from bind and stores
 * each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class ProgressDetailBinding2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView noteText;

    /**
     * The root itself, cast rather than looked up, so it holds the same object as rootView.
     */
    @NonNull
    public final RelativeLayout summaryLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Parameters follow the lookup order in bind, with summaryLayout in the slot where the root
     * cast happens. Swapping two TextView arguments would still compile but would wire the wrong
     * views.
     */
    private ProgressDetailBinding2(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull TextView valueText,
            @NonNull TextView unitText, @NonNull TextView noteText,
            @NonNull RelativeLayout summaryLayout, @NonNull TextView statusText,
            @NonNull TextView amountText, @NonNull TextView percentText,
            @NonNull RoundCornerProgressBar progressBar, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.summaryLayout = summaryLayout;
        this.statusText = statusText;
        this.amountText = amountText;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * id is overwritten before each lookup, so a break reports exactly the view that failed. For
     * example, if the six texts before the root cast are found but statusText is not, the message
     * names statusText's resource and the later views are never checked.
     */
    @NonNull
    public static ProgressDetailBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296389;
            TextView titleText = app.databinding.ViewFinder.find(rootView, 2131296389);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296390;
            TextView subtitleText = app.databinding.ViewFinder.find(rootView, 2131296390);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131297291;
            TextView labelText = app.databinding.ViewFinder.find(rootView, 2131297291);
            if (labelText == null) {
                break missingId;
            }

            id = 2131297292;
            TextView valueText = app.databinding.ViewFinder.find(rootView, 2131297292);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297499;
            TextView unitText = app.databinding.ViewFinder.find(rootView, 2131297499);
            if (unitText == null) {
                break missingId;
            }

            id = 2131297500;
            TextView noteText = app.databinding.ViewFinder.find(rootView, 2131297500);
            if (noteText == null) {
                break missingId;
            }

            // The root cast sits between lookups and leaves id untouched. It throws
            // ClassCastException if the root is not a RelativeLayout, which can happen only once
            // the six earlier lookups have passed.
            RelativeLayout summaryLayout = (RelativeLayout) rootView;

            id = 2131297516;
            TextView statusText = app.databinding.ViewFinder.find(rootView, 2131297516);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297520;
            TextView amountText = app.databinding.ViewFinder.find(rootView, 2131297520);
            if (amountText == null) {
                break missingId;
            }

            id = 2131297521;
            TextView percentText = app.databinding.ViewFinder.find(rootView, 2131297521);
            if (percentText == null) {
                break missingId;
            }

            id = 2131297522;
            // This progress bar type comes from an external library, but it is still fetched by id
            // and null-checked like the others.
            RoundCornerProgressBar progressBar = app.databinding.ViewFinder.find(rootView, 2131297522);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297523;
            LinearLayout leftLayout = app.databinding.ViewFinder.find(rootView, 2131297523);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131297525;
            LinearLayout rightLayout = app.databinding.ViewFinder.find(rootView, 2131297525);
            if (rightLayout == null) {
                break missingId;
            }

            return new ProgressDetailBinding2((RelativeLayout) rootView, titleText, subtitleText,
                    labelText, valueText, unitText, noteText, summaryLayout, statusText, amountText,
                    percentText, progressBar, leftLayout, rightLayout);
        }
        // Reached only through a break, so id always holds one of the twelve looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
