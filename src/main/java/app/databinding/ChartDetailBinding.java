/*
 * Binds a ConstraintLayout-rooted view tree holding a pie chart, a title and four images to typed
 * final fields, so callers reach each child without repeated lookups. The static bind method looks
 * up every child by resource id in a fixed order. It stops at the first one that is absent and
 * throws a NullPointerException naming it; otherwise it hands the views to the private
 * constructor. getRoot returns the same root view that was passed to bind.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

public final class ChartDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and four of them share the ImageView type, so bind must pass them in
   * exactly this order; a swap would compile and silently attach the wrong image to a field.
   */
  private ChartDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFour,
      @NonNull ImageView imageOne, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull PieChart chart, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.chart = chart;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed; reaching the
    // return means every child was found.
    missingId: {
      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.detailChart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartDetailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all six lookups succeed.
      return new ChartDetailBinding((ConstraintLayout) rootView, imageFour, imageOne, imageThree,
          imageTwo, chart, titleText);
    }
    // Example: if the four images exist but the chart does not, id is R.id.detailChart here and
    // the message ends with id/detailChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
