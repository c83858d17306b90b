/*
 * Binds the recycler layout: a RelativeLayout root, kept both privately and as container, and one
 * BaseRecyclerView. Two inflate overloads create the tree and hand its root to bind, which casts
 * the root and looks up the list by id. If the list is not found, binding stops with a
 * NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

public final class RecyclerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {

    // Cast before the lookup, so a root of the wrong type fails with ClassCastException first.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.base_recycler_view;
      BaseRecyclerView recyclerView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and container are the same object, both obtained by casting the root.
      return new RecyclerBinding((RelativeLayout) rootView, container, recyclerView);
    }
    // Only base_recycler_view can fail here, so this message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
