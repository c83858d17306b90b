/*
 * Binds an existing tree by finding an icon and three text views by id, then either builds the
 * holder or throws, naming the first missing id.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextStackBinding {
  /**
   * Typed as a plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * No lookup fills this field; bind passes the root view itself, so divider and rootView are the
   * same object.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ImageTextStackBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull View divider, @NonNull TextView textTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDetail = textDetail;
  }

  @NonNull
  public static ImageTextStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stack_icon;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stack_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.stack_subtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.stack_detail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // The second rootView argument lands in the divider parameter, so any change made through
      // divider applies to the whole root.
      return new ImageTextStackBinding(rootView, iconImage, rootView, textTitle, textSubtitle,
          textDetail);
    }
    // id holds the id whose lookup failed, for example stack_title when that child is absent, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
