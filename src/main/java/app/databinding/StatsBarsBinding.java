/*
 * Binds an already inflated stats bar view, a RelativeLayout root with two RoundCornerProgressBar
 * views and four title and value text pairs. bind is the only factory, so the caller inflates the
 * layout and passes in its root. bind fetches all ten children by ID through ViewFinder in a fixed
 * order and stops at the first null with a NullPointerException naming that ID. It casts the root
 * only after every lookup succeeds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to the stats bars' contained views.
 */
public final class StatsBarsBinding {
    private final RelativeLayout rootView;

    /**
     * The two bars are found by progressBarStatsFirst and progressBarStatsSecond, and both must
     * exist for binding to succeed.
     */
    @NonNull
    public final RoundCornerProgressBar firstProgressBar;

    @NonNull
    public final RoundCornerProgressBar secondProgressBar;

    /**
     * Each title and value field takes its ID from the matching suffix, for example titleTwo from
     * textStatsBarTitleTwo and valueTwo from textStatsBarValueTwo.
     */
    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView titleFour;

    @NonNull
    public final TextView valueFour;

    /**
     * Parameters are positional and eight of them are TextViews, so a swapped pair in the call
     * compiles without error. The order must stay aligned with the call at the end of bind.
     */
    private StatsBarsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RoundCornerProgressBar firstProgressBar,
            @NonNull RoundCornerProgressBar secondProgressBar,
            @NonNull TextView titleOne,
            @NonNull TextView valueOne,
            @NonNull TextView titleTwo,
            @NonNull TextView valueTwo,
            @NonNull TextView titleThree,
            @NonNull TextView valueThree,
            @NonNull TextView titleFour,
            @NonNull TextView valueFour) {
        this.rootView = rootView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.titleOne = titleOne;
        this.valueOne = valueOne;
        this.titleTwo = titleTwo;
        this.valueTwo = valueTwo;
        this.titleThree = titleThree;
        this.valueThree = valueThree;
        this.titleFour = titleFour;
        this.valueFour = valueFour;
    }

    @NonNull
    public static StatsBarsBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup stores its ID and breaks out of this block. The return at the block's
        // end is reached only when all ten views were found.
        missingId: {
            // Progress bars are checked first, then the texts, alternating title and value from
            // One to Four. If several views are missing, the earliest in this order is the one
            // named.
            @NonNull RoundCornerProgressBar firstProgressBar =
                    (RoundCornerProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressBarStatsFirst);
            if (firstProgressBar == null) {
                id = R.id.progressBarStatsFirst;
                break missingId;
            }

            @NonNull RoundCornerProgressBar secondProgressBar =
                    (RoundCornerProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressBarStatsSecond);
            if (secondProgressBar == null) {
                id = R.id.progressBarStatsSecond;
                break missingId;
            }

            // The texts are required like the bars, so a layout without textStatsBarTitleOne fails
            // here even when both bars exist.
            @NonNull TextView titleOne =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarTitleOne);
            if (titleOne == null) {
                id = R.id.textStatsBarTitleOne;
                break missingId;
            }

            @NonNull TextView valueOne =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarValueOne);
            if (valueOne == null) {
                id = R.id.textStatsBarValueOne;
                break missingId;
            }

            @NonNull TextView titleTwo =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarTitleTwo);
            if (titleTwo == null) {
                id = R.id.textStatsBarTitleTwo;
                break missingId;
            }

            @NonNull TextView valueTwo =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarValueTwo);
            if (valueTwo == null) {
                id = R.id.textStatsBarValueTwo;
                break missingId;
            }

            @NonNull TextView titleThree =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarTitleThree);
            if (titleThree == null) {
                id = R.id.textStatsBarTitleThree;
                break missingId;
            }

            @NonNull TextView valueThree =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarValueThree);
            if (valueThree == null) {
                id = R.id.textStatsBarValueThree;
                break missingId;
            }

            @NonNull TextView titleFour =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarTitleFour);
            if (titleFour == null) {
                id = R.id.textStatsBarTitleFour;
                break missingId;
            }

            @NonNull TextView valueFour =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textStatsBarValueFour);
            if (valueFour == null) {
                id = R.id.textStatsBarValueFour;
                break missingId;
            }

            // The RelativeLayout cast runs only now, so a root of the wrong type throws
            // ClassCastException only after all ten children were found.
            return new StatsBarsBinding((RelativeLayout) rootView, firstProgressBar, secondProgressBar,
                    titleOne, valueOne, titleTwo, valueTwo, titleThree, valueThree, titleFour,
                    valueFour);
        }
        // getResourceName converts the ID to a readable name such as
        // package:id/textStatsBarValueFour for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
