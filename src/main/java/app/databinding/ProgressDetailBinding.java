/*
 * Inflates or binds a LinearLayout-rooted progress layout with a guideline and five text views,
 * exposing them as typed fields. inflate creates the tree from R.layout.progress_detail, attaches
 * it to parent only when asked, and returns bind's result. bind finds the six children in a fixed
 * order and throws a NullPointerException naming the first missing one. Otherwise it casts the
 * root to LinearLayout and builds the binding.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class ProgressDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * The five TextView parameters come in alphabetical name order, not numeric order; bind passes
   * them the same way, and reordering either side would bind the wrong views without a compile
   * error.
   */
  private ProgressDetailBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; addView below does the attaching, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.progress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing child is reported while the root is already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ProgressDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is set just before its lookup so that, after a break, getResourceName names the
    // failing view.
    missingId: {
      id = R.id.progressGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ProgressDetailBinding((LinearLayout) rootView, guideline, textFive, textFour,
          textOne, textThree, textTwo);
    }
    // Example: if only the guideline and textFive exist, the textFour lookup fails and the message
    // ends with id/textFour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
