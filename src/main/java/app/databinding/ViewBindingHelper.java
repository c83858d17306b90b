package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Lookups shared by the view bindings.
 */
public final class ViewBindingHelper {
  private ViewBindingHelper() {
  }

  /**
   * Finds a view under a binding's root by id; null when the layout lacks it.
   */
  public static final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
      return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChild(View rootView, int id) {
      return findChildViewById(rootView, id);
    }

    @Nullable
    public static View findView(View rootView, int id) {
      return findChildViewById(rootView, id);
    }
  }
}
