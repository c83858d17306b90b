/*
 * Binds an already-inflated item tree whose root is a ConstraintLayout, collecting its icon and
 * four text views by id. Only bind is offered; it looks the children up in order and throws,
 * naming the first id it cannot find.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  private ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout constraintItem,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textDetail,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.constraintItem = constraintItem;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDetail = textDetail;
    this.textValue = textValue;
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root doubles as constraintItem. This cast runs after the icon lookup, so a root of
      // another type passes that check and then fails here with ClassCastException.
      ConstraintLayout constraintItem = (ConstraintLayout) rootView;

      id = R.id.item_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView textValue = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // rootView and constraintItem end up as the same object, so changes made through either
      // field affect one view.
      return new ConstraintItemBinding((ConstraintLayout) rootView, iconImage, constraintItem,
          textTitle, textSubtitle, textDetail, textValue);
    }
    // id still holds the id whose lookup returned null, so the message names, for example, the
    // item_title entry when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
