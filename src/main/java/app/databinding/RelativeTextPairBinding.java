/*
 * Binds an existing RelativeLayout tree, exposing the root as container and finding a title and a
 * subtitle by id. bind throws, naming the first id that is missing.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeTextPairBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private RelativeTextPairBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.container = container;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  /**
   * Returns the same object that is held in container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // lookup runs.
      RelativeLayout container = (RelativeLayout)rootView;

      id = R.id.pair_title;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // pair_title is checked before text_subtitle, so when both are absent the message names
      // pair_title.
      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new RelativeTextPairBinding((RelativeLayout) rootView, container, textTitle,
          textSubtitle);
    }
    // id holds the id of the failed lookup, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
