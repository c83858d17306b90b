/*
 * Binds a supplied RelativeLayout root and its two text views into final fields. bind casts the
 * root, which is kept both as rootView and as container, then resolves first_text and second_text
 * in that order. It throws a NullPointerException naming the first of the two that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavan.app.R;

public final class TwoTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TwoTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {

    // Cast before the lookups, so a root that is not a RelativeLayout fails with
    // ClassCastException before either text view is searched for.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextBinding((RelativeLayout) rootView, container, firstText, secondText);
    }
    // For example, if first_text resolves but second_text does not, id holds the second_text id
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
