package binding;

import android.view.View;
import android.widget.TextView;

/**
 * Click listener of a bound view; kind 2 is the sign of the lyric batch time shift (tvSign): each
 * click flips the view's selected state, selected meaning the times are shifted back, and shows
 * the sign as "−" or "+".
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;

    public ViewClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds ignore the click.
        if (this.kind == 2) {
            // The new state is the opposite of the current one, so two clicks restore the sign;
            // the text follows the state, not the old text.
            boolean minus = !view.isSelected();
            view.setSelected(minus);
            if (view instanceof TextView) {
                ((TextView) view).setText(minus ? "\u2212" : "+");
            }
        }
    }
}
