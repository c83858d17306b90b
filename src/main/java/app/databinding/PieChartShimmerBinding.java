/*
 * Binds an existing view tree whose root is a ConstraintLayout holding a pie chart and a shimmer
 * container. bind casts the root first, then requires both children by id, and throws
 * NullPointerException naming the first missing one. Callers supply the inflated root, because
 * there is no inflate here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;

public final class PieChartShimmerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private PieChartShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull PieChart pieChart,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.container = container;
        this.pieChart = pieChart;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public static PieChartShimmerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any missing-view check; id is not assigned because the
            // root cannot be missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131297051;
            PieChart pieChart = app.databinding.ViewFinder.find(rootView, 2131297051);
            if (pieChart == null) {
                break missingId;
            }

            id = 2131297166;
            ShimmerFrameLayout shimmerLayout = app.databinding.ViewFinder.find(rootView, 2131297166);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new PieChartShimmerBinding((ConstraintLayout) rootView, container, pieChart,
                    shimmerLayout);
        }
        // id here is the chart's or the shimmer's, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
