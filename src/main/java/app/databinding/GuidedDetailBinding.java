/*
 * Inflates or binds a LinearLayout-rooted detail layout with a guideline and four text views,
 * exposing them as typed fields. inflate creates the view tree from R.layout.guided_detail, adds
 * it to a parent only when asked, and hands it to bind. bind looks up each child by id in order
 * and throws a NullPointerException naming the first absent one. The root also serves as
 * contentLayout.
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

public final class GuidedDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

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

  private GuidedDetailBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull LinearLayout contentLayout, @NonNull TextView textFive,
      @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching the view;
    // the explicit addView below attaches it only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guided_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GuidedDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.detailGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast comes after the guideline lookup, so a missing guideline is reported by name
      // before a wrong root type would raise ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.detailTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.detailTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.detailTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.detailTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // rootView and contentLayout are the same LinearLayout.
      return new GuidedDetailBinding((LinearLayout) rootView, guideline, contentLayout, textFive,
          textFour, textOne, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
