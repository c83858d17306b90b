/*
 * Binds an existing item tree with a ConstraintLayout root, gathering a divider, a guideline, an
 * icon and three text views by id. bind looks them up in a fixed order and either builds the
 * holder or throws, naming the first id that is missing. There is no inflate, so the tree must be
 * created elsewhere.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.divider.MaterialDivider;

public final class GuidedItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private GuidedItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialDivider divider,
      @NonNull Guideline guideLine, @NonNull ImageView iconImage, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideLine = guideLine;
    this.iconImage = iconImage;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDetail = textDetail;
  }

  @NonNull
  public static GuidedItemBinding bind(@NonNull View rootView) {
    // id keeps the last attempted id so that, after a break, the throw below names the child that
    // was not found.
    int id;
    missingId: {
      // The order here decides which id is reported when several are absent. For example, a tree
      // missing both divider and guided_detail reports divider.
      id = R.id.divider;
      MaterialDivider divider = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guided_icon;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.guided_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.guided_subtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.guided_detail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view message.
      return new GuidedItemBinding((ConstraintLayout) rootView, divider, guideLine, iconImage,
          textTitle, textSubtitle, textDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
