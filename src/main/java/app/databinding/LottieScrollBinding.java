/*
 * Binds a scrolling screen layout that holds an animation view, an action button, a
 * ConstraintLayout group, a progress bar, a card and a message text. The one-argument inflate
 * delegates to the three-argument one with no parent; that method inflates the layout, attaches it
 * if asked, and passes the root to bind. bind resolves six required children in order and throws
 * NullPointerException naming the first one missing. All fields are final and set once, so a
 * binding mirrors exactly one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieScrollBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView messageText;

    private LottieScrollBinding(@NonNull ScrollView rootView,
            @NonNull LottieAnimationView animationView, @NonNull Button actionButton,
            @NonNull Group contentGroup, @NonNull ProgressBar progressBar,
            @NonNull CardView cardView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.messageText = messageText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout parameters from a container, and attachToParent
     * false keeps the addView branch from running.
     */
    @NonNull
    public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise addView throws
     * NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492913, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required view assigns id before its lookup, so a break carries the id of the first
     * absent view. For example, a layout lacking only the message text passes five checks, fails
     * at the last one, and the exception names that resource.
     */
    @NonNull
    public static LottieScrollBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296374;
            LottieAnimationView animationView = app.databinding.ViewFinder.find(rootView, 2131296374);
            if (animationView == null) {
                break missingId;
            }

            id = 2131296477;
            Button actionButton = app.databinding.ViewFinder.find(rootView, 2131296477);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296553;
            // A ConstraintLayout Group is itself a View, so it is resolved by id and checked for
            // null like the other children.
            Group contentGroup = app.databinding.ViewFinder.find(rootView, 2131296553);
            if (contentGroup == null) {
                break missingId;
            }

            id = 2131296554;
            ProgressBar progressBar = app.databinding.ViewFinder.find(rootView, 2131296554);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131296979;
            CardView cardView = app.databinding.ViewFinder.find(rootView, 2131296979);
            if (cardView == null) {
                break missingId;
            }

            id = 2131297387;
            TextView messageText = app.databinding.ViewFinder.find(rootView, 2131297387);
            if (messageText == null) {
                break missingId;
            }

            // Casting the root to ScrollView throws ClassCastException for any other root type,
            // and this happens only after all six lookups pass.
            return new LottieScrollBinding((ScrollView) rootView, animationView, actionButton,
                    contentGroup, progressBar, cardView, messageText);
        }
        // Reached only by a break, so id holds a looked-up id whose name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
