/*
 * Gives each RecyclerView item a background resource that depends on its position. The position is
 * counted after a number of leading items, so the remaining items read as one group with distinct
 * first, inner and last pieces. The work happens in getItemOffsets, which RecyclerView calls per
 * item during layout. The offsets themselves are left as the superclass sets them.
 */
package net.draridor.apps.rappiso.smartarchivo.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

public class RecordBackgroundDecoration extends ItemDecoration {

    private final int singleBackground;
    private final int firstBackground;
    private final int innerBackground;
    private final int lastBackground;
    /**
     * numberOfBoxes minus one items at the start count as leading; numberOfBoxes 1 means no
     * leading items.
     */
    private final int leadingBoxes;

    public RecordBackgroundDecoration(int singleBackground, int firstBackground, int innerBackground, int lastBackground, int numberOfBoxes) {
        this.singleBackground = singleBackground;
        this.firstBackground = firstBackground;
        this.innerBackground = innerBackground;
        this.lastBackground = lastBackground;
        this.leadingBoxes = numberOfBoxes - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: item count 5 with leadingBoxes 1 gives count 4, and adapter positions 0 to 4
        // become -1 to 3. Position -1 gets single, 0 first, 1 and 2 inner, and 3 last.
        int count = state.getItemCount() - leadingBoxes;
        int position = parent.getChildAdapterPosition(view) - leadingBoxes;
        // Leading items, and a view whose adapter position is NO_POSITION, land here.
        if (position < 0) {
            view.setBackgroundResource(singleBackground);
        } else if (0 == position) {
            // A group of exactly one item uses the single background instead of first.
            if (1 == count) {
                view.setBackgroundResource(singleBackground);
            } else {
                view.setBackgroundResource(firstBackground);
            }
        } else if (count > 0 && count - 1 == position) {
            view.setBackgroundResource(lastBackground);
        } else {
            view.setBackgroundResource(innerBackground);
        }
    }
}
