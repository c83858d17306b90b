/*
 * Collects nine child views of a card layout under a RelativeLayout root that is already inflated;
 * they include two panels, a RecyclerView and a CyvavanChart. There is no inflate method here, so
 * callers inflate the layout themselves and pass its root to bind. bind resolves the children one
 * by one in a fixed order and builds the instance only when every lookup succeeds, so each public
 * field is non-null afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.views.CyvavanChart;

public final class ChartCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CyvavanChart chart;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ChartCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull RelativeLayout topPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull RecyclerView recyclerView,
      @NonNull CyvavanChart chart, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.recyclerView = recyclerView;
    this.chart = chart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all nine lookups one failure exit: each sets id first and breaks on
    // null, so once one view is missing the later lookups are skipped.
    missingId: {
      id = 2131296488;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296752;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131296844;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131297108;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131297112;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131297126;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297133;
      // The generic lookup takes its type from the variable, so a view with this ID that is not a
      // CyvavanChart fails with ClassCastException at this assignment rather than being treated as
      // missing.
      CyvavanChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = 2131297367;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297440;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new ChartCardBinding((RelativeLayout) rootView, cardView, startIcon, endIcon,
          topPanel, bottomPanel, recyclerView, chart, titleText, subtitleText);
    }
    // getResourceName turns the stored ID into its package:type/name string, so the error shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
