package net.draridor.apps.rappiso.smartarchivo.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Picks a background for each dashboard row so that the rows under each heading form one grouped
 * box; the headings themselves get no background.
 */
public class DashboardRowBackgroundDecoration extends ItemDecoration {

	/**
	 * View types of the dashboard's device and clearance headings; they must match those of the
	 * dashboard's adapter.
	 */
	private static final int DEVICE_TYPE = 0;
	/**
	 * Any other view type counts as a row inside a group.
	 */
	private static final int CLEARANCE_TYPE = 2;

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.Adapter<?> adapter = parent.getAdapter();
		int count = adapter == null ? 0 : adapter.getItemCount();
		// This is negative for a view that has no adapter position, such as one being removed.
		int position = parent.getChildAdapterPosition(view);
		// A view without an adapter position gets the single-row background, as in
		// RecordBackgroundDecoration.
		if (adapter == null || position < 0) {
			view.setBackgroundResource(R.drawable.record_single_background);
		} else if (isHeading(adapter, position)) {
			// Resource 0 clears any row background that a recycled view still carries.
			view.setBackgroundResource(0);
		} else {
			// A group ends at the list's ends and at each heading.
			boolean first = 0 == position || isHeading(adapter, position - 1);
			// Short-circuiting means neighbours are read only inside 0..count-1. For example, with
			// heading, A, B, heading, C, row A is first, B is last and C is single.
			boolean last = count - 1 == position || isHeading(adapter, position + 1);
			if (first && last) {
				view.setBackgroundResource(R.drawable.record_single_background);
			} else if (first) {
				view.setBackgroundResource(R.drawable.record_first_background);
			} else if (last) {
				view.setBackgroundResource(R.drawable.record_last_background);
			} else {
				view.setBackgroundResource(R.drawable.record_inner_background);
			}
		}
	}

	/**
	 * Only the two heading types end a group; every other view type is a row.
	 */
	private boolean isHeading(RecyclerView.Adapter<?> adapter, int position) {
		int viewType = adapter.getItemViewType(position);
		return DEVICE_TYPE == viewType || CLEARANCE_TYPE == viewType;
	}
}
