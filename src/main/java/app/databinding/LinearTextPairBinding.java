/*
 * Binds an existing LinearLayout tree by finding a detail text view and a title text view by id.
 * bind throws, naming the first id it cannot find, and checks text_detail before linear_title.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearTextPairBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  private LinearTextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView textDetail,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LinearTextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_detail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.linear_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // fails with ClassCastException.
      return new LinearTextPairBinding((LinearLayout) rootView, textDetail, textTitle);
    }
    // id still holds the id of the failed lookup, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
