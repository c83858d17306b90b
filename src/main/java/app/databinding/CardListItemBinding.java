/*
 * Wraps one card list item tree and holds final typed references to its title, four cards, two
 * dividers, two icons and seven labels. Callers can call inflate, which creates the tree from the
 * layout resource and passes it to bind. They can also call bind directly on a tree they already
 * have. bind looks each child up by id in a fixed order and builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first id that was not found. getRoot returns
 * the root under which the references were found.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

/**
 * Binding class for the card list item layout.
 */
public final class CardListItemBinding {
  /**
   * Root of the bound tree. bind stores the very view it was given here, after casting it to
   * ConstraintLayout, so getRoot hands back the caller's own object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final MaterialDivider dividerBottom;

  @NonNull
  public final MaterialDivider dividerTop;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked
   * against null. The parameter order differs from the field order, so match arguments by name
   * when adding a view.
   */
  private CardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CardView cardFourth, @NonNull MaterialDivider dividerTop,
      @NonNull MaterialDivider dividerBottom, @NonNull ImageView iconPrimary,
      @NonNull ImageView iconSecondary, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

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
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing attachToRoot false lets the inflater build layout params
    // for the root from the parent but leaves the tree detached. As a result, bind receives the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.card_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id makes this call throw, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  /**
   * Bind views to existing layout.
   *
   * @param rootView The root view of the layout
   * @return New binding instance
   */
  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, and the error message below relies on that.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. The only other way out of the block is the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error reports the
      // first one. For example, a tree lacking both title_text and label_seven fails on
      // title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_first;
      CardView cardFirst = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      CardView cardSecond = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.card_third;
      CardView cardThird = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.card_fourth;
      CardView cardFourth = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.divider_top;
      MaterialDivider dividerTop = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      MaterialDivider dividerBottom = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.icon_primary;
      ImageView iconPrimary = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.icon_secondary;
      ImageView iconSecondary = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all sixteen child lookups have succeeded, so a wrong root type is reported this way
      // rather than as a missing view.
      return new CardListItemBinding((ConstraintLayout) rootView, titleText, cardFirst, cardSecond,
          cardThird, cardFourth, dividerTop, dividerBottom, iconPrimary, iconSecondary, labelOne,
          labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message is readable. It throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a required view absent from the tree; callers that want
    // to tolerate this must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
