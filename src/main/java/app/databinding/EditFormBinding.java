/*
 * Holds typed references to the views of an edit form under a ConstraintLayout root: text views,
 * two editable fields, four icons and two progress bars. inflate creates the tree from the
 * edit_form layout and passes it to bind; bind may also be called on an existing tree. bind looks
 * each child up by id in a fixed order and throws, naming the first id that is missing. Otherwise
 * it builds the holder, using the root both as the root and as formLayout.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for {@link R.layout#edit_form}.
 * <p>
 * Edit form layout with input fields and images.
 */
public final class EditFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView note;

  @NonNull
  public final ProgressBar progressBarEmail;

  @NonNull
  public final ProgressBar progressBarName;

  @NonNull
  public final AppCompatEditText titleTask;

  @NonNull
  public final ImageView titleTaskIcon;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final ImageView userNameIcon;

  @NonNull
  public final TextView viewHeadline;

  /**
   * Parameter order follows the lookup order in bind, not the field order, so match arguments by
   * name when adding a view.
   */
  private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull AppCompatEditText titleTask, @NonNull AppCompatEditText userName,
      @NonNull ImageView emailIcon, @NonNull ImageView nameIcon, @NonNull ImageView titleTaskIcon,
      @NonNull ImageView userNameIcon, @NonNull TextView description, @NonNull TextView email,
      @NonNull ProgressBar progressBarEmail, @NonNull ProgressBar progressBarName,
      @NonNull TextView firstName, @NonNull ConstraintLayout formLayout, @NonNull TextView note,
      @NonNull TextView viewHeadline) {
    this.rootView = rootView;
    this.heading = heading;
    this.titleTask = titleTask;
    this.userName = userName;
    this.emailIcon = emailIcon;
    this.nameIcon = nameIcon;
    this.titleTaskIcon = titleTaskIcon;
    this.userNameIcon = userNameIcon;
    this.description = description;
    this.email = email;
    this.progressBarEmail = progressBarEmail;
    this.progressBarName = progressBarName;
    this.firstName = firstName;
    this.formLayout = formLayout;
    this.note = note;
    this.viewHeadline = viewHeadline;
  }

  /**
   * Returns the same object that is stored in formLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout and create binding instance.
   *
   * @param inflater    The layout inflater
   * @param parent      Optional parent ViewGroup
   * @param attachToParent Whether to attach to parent
   * @return New binding instance
   */
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root layout params from the parent
    // without adding it, so bind receives the form root itself.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    // parent must be non-null here, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to existing layout.
   *
   * @param rootView The root view of the layout
   * @return New binding instance
   */
  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw below can report it after a break.
    int id;
    // A failed lookup breaks out of this block to the throw; the only other exit is the return at
    // its end.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first.
      // For example, heading is reported before viewHeadline.
      id = R.id.heading;
      TextView heading = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.titleTask;
      AppCompatEditText titleTask = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (titleTask == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatEditText userName = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      ImageView nameIcon = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.titleTaskIcon;
      ImageView titleTaskIcon = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (titleTaskIcon == null) {
        break missingId;
      }

      id = R.id.userNameIcon;
      ImageView userNameIcon = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (userNameIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.progressBarEmail;
      ProgressBar progressBarEmail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (progressBarEmail == null) {
        break missingId;
      }

      id = R.id.progressBarName;
      ProgressBar progressBarName = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (progressBarName == null) {
        break missingId;
      }

      // After this twelfth lookup the root is cast to ConstraintLayout. A root of another type
      // therefore fails at that point with ClassCastException, rather than with a missing-view
      // message, before note and viewHeadline are checked.
      id = R.id.firstName;
      TextView firstName = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The root view also serves as the form layout.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.note;
      TextView note = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.viewHeadline;
      TextView viewHeadline = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (viewHeadline == null) {
        break missingId;
      }

      // formLayout, the cast root, fills both the rootView and formLayout parameters, so getRoot
      // and formLayout return one object.
      return new EditFormBinding(formLayout, heading, titleTask, userName, emailIcon, nameIcon, titleTaskIcon, userNameIcon, description, email, progressBarEmail, progressBarName, firstName, formLayout, note, viewHeadline);
    }
    // getResourceName turns the saved id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
