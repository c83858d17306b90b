/*
 * Wraps the chart_list layout, whose root is a NestedScrollView holding a card, a recycler list, a
 * chart view and a title. inflate creates the tree and passes its root to bind. bind resolves the
 * children by id and reuses the root itself as scrollView. The first view that cannot be found
 * ends binding with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;
import com.cyvavan.app.views.CyvavanChart;

public final class ChartListBinding2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView card;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CyvavanChart chart;

  @NonNull
  public final TextView titleText;

  private ChartListBinding2(@NonNull NestedScrollView rootView, @NonNull CardView card,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull CyvavanChart chart, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.chart = chart;
    this.titleText = titleText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters
    // while bind still receives the layout root.
    View root = inflater.inflate(R.layout.chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartListBinding2 bind(@NonNull View rootView) {

    // Holds the id being tried, so a break from the block below leaves the failing id in place for
    // the message.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so it can never be reported missing.
      // If the root is not a NestedScrollView, ClassCastException is thrown here, after the card
      // lookup but before the remaining ones.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.chart;
      CyvavanChart chart = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ChartListBinding2((NestedScrollView) rootView, card, scrollView, recyclerView,
          chart, titleText);
    }
    // For example, if card and recycler_view resolve but chart does not, id holds the chart id and
    // the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
