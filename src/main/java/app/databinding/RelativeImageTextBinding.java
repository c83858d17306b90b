/*
 * Binds an existing RelativeLayout tree by finding an icon, a title and a subtitle by id. bind
 * either returns the holder or throws, naming the first id that is missing.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeImageTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private RelativeImageTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView textTitle, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @NonNull
  public static RelativeImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, subtitle, so a tree lacking both image_text_title and
    // image_text_subtitle reports image_text_title.
    missingId: {
      id = R.id.image_text_icon;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.image_text_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.image_text_subtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new RelativeImageTextBinding((RelativeLayout) rootView, iconImage, textTitle,
          textSubtitle);
    }
    // getResourceName converts the saved id into its resource name, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
