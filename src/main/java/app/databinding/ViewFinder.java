package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Finds a view under a binding's root by id; null when the layout lacks it.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T find(View rootView, int id) {
    return findChildViewById(rootView, id);
  }
}
