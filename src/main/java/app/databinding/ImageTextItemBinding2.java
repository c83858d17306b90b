/*
 * Wraps an already inflated item view and exposes its image, three text views, a divider and the
 * root layout as typed fields. The only entry point is bind, which looks up five children by id
 * and throws NullPointerException on the first absent one. There is no inflate or getRoot, so
 * callers inflate the layout themselves and pass its root in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextItemBinding2 {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    /**
     * The same object as rootView, typed and exposed publicly.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView valueText;

    private ImageTextItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull View divider, @NonNull TextView subtitleText,
            @NonNull RelativeLayout itemLayout, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.valueText = valueText;
    }

    /**
     * Checks run in the order image, title, divider, subtitle, value, and the first null result
     * decides which id appears in the exception.
     */
    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296756;
            ImageView imageView = app.databinding.ViewFinder.find(rootView, 2131296756);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296762;
            TextView titleText = app.databinding.ViewFinder.find(rootView, 2131296762);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297472;
            View divider = app.databinding.ViewFinder.find(rootView, 2131297472);
            if (divider == null) {
                break missingId;
            }

            id = 2131297490;
            TextView subtitleText = app.databinding.ViewFinder.find(rootView, 2131297490);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it cannot be missing and id is left
            // unchanged. The cast throws ClassCastException if the root is not a RelativeLayout,
            // but only after the four earlier lookups succeed.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = 2131297492;
            TextView valueText = app.databinding.ViewFinder.find(rootView, 2131297492);
            if (valueText == null) {
                break missingId;
            }

            return new ImageTextItemBinding2((RelativeLayout) rootView, imageView, titleText,
                    divider, subtitleText, itemLayout, valueText);
        }
        // Builds the message from the resource name of whichever id was assigned last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
