/*
 * Binds an inflated refreshable_list tree rooted at a CoordinatorLayout and holds its
 * SwipeRefreshLayout, RecyclerView and ProgressBar. bind looks up the three views in that order
 * and builds the binding only if all are present. The inflate overloads inflate the layout and
 * hand its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvavan.app.R;

/**
 * Binds refreshable_list: a pull-to-refresh list with a loading spinner, inside a coordinator
 * layout that also hosts snackbars.
 */
public final class RefreshableListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up: the constructor assigns the root to this field, so it and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout subscriptionContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private RefreshableListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.subscriptionContainer = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      // Uses the root's own findViewById, which, unlike ViewBindings.findChildViewById, also
      // checks the root view itself before its descendants.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new RefreshableListBinding((CoordinatorLayout) rootView, swipeRefreshLayout,
          recyclerView, progressBar);
    }
    // Reached when any lookup returns null; id then names that view. For example, it names
    // R.id.recycler_view if the refresh layout was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
