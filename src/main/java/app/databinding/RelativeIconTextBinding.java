/*
 * Binds an existing RelativeLayout tree by finding an icon and a title text view by id. bind
 * throws, naming the first missing id, and checks icon_image before text_title.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeIconTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textTitle;

  private RelativeIconTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static RelativeIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException only when both children exist.
      return new RelativeIconTextBinding((RelativeLayout) rootView, iconImage, textTitle);
    }
    // id holds the failed id, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
