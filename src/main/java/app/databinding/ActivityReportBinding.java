/*
 * Gives typed access to activity_report's toolbar and to the fragment container that hosts the
 * report screens, looked up once by id. inflate creates the layout unattached, attaches it to the
 * parent only when attachToParent is set, and returns bind's result. bind looks up the container
 * first and the toolbar second. The first child it cannot find stops the lookup and becomes a
 * NullPointerException carrying that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_report: the report toolbar above the report navigation host.
 */
public final class ActivityReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerReportActivity;

  @NonNull
  public final MaterialToolbar toolbarReport;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerReportActivity,
      @NonNull MaterialToolbar toolbarReport) {
    this.rootView = rootView;
    this.fragmentContainerReportActivity = fragmentContainerReportActivity;
    this.toolbarReport = toolbarReport;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, so bind
    // receives that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the view that was not found.
    missingId: {
      id = R.id.fragment_container_report_activity;
      FragmentContainerView fragmentContainerReportActivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerReportActivity == null) {
        break missingId;
      }

      id = R.id.toolbarReport;
      MaterialToolbar toolbarReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityReportBinding((LinearLayout) rootView, fragmentContainerReportActivity,
          toolbarReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
