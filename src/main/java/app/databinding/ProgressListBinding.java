/*
 * Binds the progress_list layout, whose RelativeLayout root holds a progress bar, a recycler list
 * and an included sub-layout. inflate creates the tree and passes it to bind. bind resolves the
 * progress bar, reuses the root as container, wraps the included view in its own
 * RelativeTextPairBinding, and then resolves the list. The first lookup that returns null ends
 * with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;

public final class ProgressListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  /**
   * A nested binding rather than a view; callers reach the included layout's children through it.
   */
  @NonNull
  public final RelativeTextPairBinding includedView;

  @NonNull
  public final RecyclerView recyclerView;

  private ProgressListBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout container, @NonNull RelativeTextPairBinding includedView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.container = container;
    this.includedView = includedView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast rather than a lookup, so container cannot be reported missing. A wrong root type
      // throws ClassCastException after the progress-bar lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.included_view;
      // Found as a plain View because it is only handed on to the nested binding, not used
      // directly.
      View includedView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so the included layout is bound before
      // progress_recycler_view is checked.
      RelativeTextPairBinding includedViewBinding = RelativeTextPairBinding.bind(includedView);

      id = R.id.progress_recycler_view;
      RecyclerView recyclerView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ProgressListBinding((RelativeLayout) rootView, progressBar, container,
          includedViewBinding, recyclerView);
    }
    // For example, if progress_bar and included_view resolve but progress_recycler_view does not,
    // id holds the recycler id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
