/*
 * Wraps an already inflated pie chart view. bind is the only factory here, so the caller inflates
 * the layout and passes in its root. bind casts that root to ConstraintLayout, finds the chart and
 * two label texts by ID through ViewFinder, and returns a binding in which all of them are
 * non-null. A missing child ends binding with a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to the pie chart's contained views.
 */
public final class PieChartBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private PieChartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull PieChart pieChart,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pieChart = pieChart;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static PieChartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting before the lookups makes a root that is not a ConstraintLayout fail with
            // ClassCastException ahead of any missing-ID error.
            @NonNull ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Lookup order is chart, first label, second label, and the first null stops binding
            // with its ID placed in the exception message.
            @NonNull PieChart pieChart =
                    (PieChart) ViewFinder.findChildViewById(rootView, R.id.pieChartPieChart);
            if (pieChart == null) {
                id = R.id.pieChartPieChart;
                break missingId;
            }

            @NonNull TextView firstLabel =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textPieChartLabelFirst);
            if (firstLabel == null) {
                id = R.id.textPieChartLabelFirst;
                break missingId;
            }

            @NonNull TextView secondLabel =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textPieChartLabelSecond);
            if (secondLabel == null) {
                id = R.id.textPieChartLabelSecond;
                break missingId;
            }

            return new PieChartBinding(contentLayout, contentLayout, pieChart, firstLabel,
                    secondLabel);
        }
        // getResourceName gives the readable form package:id/entry, for example ending in
        // id/pieChartPieChart when the chart is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
