/*
 * Binds a ConstraintLayout-rooted tree holding an icon, a RecyclerView, a pie chart and a title to
 * typed fields. bind checks the four children in a fixed order and throws a NullPointerException
 * naming the first absent one; no lookup after that one runs.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

public final class ChartListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order; bind follows this signature, not the field
   * layout.
   */
  private ChartListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull RecyclerView listView, @NonNull PieChart chart, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
    this.chart = chart;
    this.titleText = titleText;
  }

  @NonNull
  public static ChartListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was null.
    missingId: {
      id = R.id.chartListIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartListTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the four
      // lookups, rather than with the missing-view message.
      return new ChartListBinding((ConstraintLayout) rootView, iconImage, listView, chart, titleText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
