/*
 * Gives typed access to three text views inside a CardView root that is already inflated. There is
 * no inflate method, so the caller inflates the layout and passes its root to bind. bind resolves
 * the value, label and unit texts in that order and throws, naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class StatCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  private StatCardBinding(@NonNull CardView rootView, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
  }

  @NonNull
  public static StatCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves the ID of the missing text view.
    missingId: {
      id = 2131296472;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131297363;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131297364;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new StatCardBinding((CardView) rootView, valueText, labelText, unitText);
    }
    // getResourceName resolves the stored ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
