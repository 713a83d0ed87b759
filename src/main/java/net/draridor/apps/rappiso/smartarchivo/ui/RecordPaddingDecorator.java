/*
 * Adds spacing around RecyclerView items. Every item gets the same left and right padding. Top
 * padding goes to the leading items and the first grouped item, and bottom padding goes to the
 * last grouped item. Positions are computed relative to the leading items in the same way as in
 * the background decoration.
 */
package net.draridor.apps.rappiso.smartarchivo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

public class RecordPaddingDecorator extends ItemDecoration {

    private final int horizontalPadding;
    private final int verticalPadding;
    private final int leadingBoxes;

    public RecordPaddingDecorator(Context context, int horizontalPaddingRes, int verticalPaddingRes, int numberOfBoxes) {
        // Dimension resources are resolved to pixels once here, not on every layout pass.
        horizontalPadding = context.getResources().getDimensionPixelSize(horizontalPaddingRes);
        verticalPadding = context.getResources().getDimensionPixelSize(verticalPaddingRes);
        this.leadingBoxes = numberOfBoxes - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
        // Example: 5 items with leadingBoxes 1 give relative positions -1 to 3. Positions -1 and 0
        // get top padding, 3 gets bottom padding, and 1 and 2 get sides only.
        int count = state.getItemCount() - leadingBoxes;
        int position = parent.getChildAdapterPosition(view) - leadingBoxes;
        outRect.left = horizontalPadding;
        outRect.right = horizontalPadding;
        if (position < 0) {
            outRect.top = verticalPadding;
        } else if (0 == position) {
            outRect.top = verticalPadding;
        } else if (count > 0 && count - 1 == position) {
            outRect.bottom = verticalPadding;
        }
    }
}
