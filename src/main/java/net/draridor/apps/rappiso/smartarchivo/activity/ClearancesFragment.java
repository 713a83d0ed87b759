/*
 * Shows the stored clearances as a list and reloads them each time the view is created and each
 * time the user returns to it. loadClearances turns on the progress indicator and starts
 * GetClearancesTask with this fragment as its host. The task reports back through
 * onGetClearancesSuccess or onGetClearancesException, and both turn the indicator off again. On
 * success the navigation menu is rebuilt and the adapter's list is replaced. Tapping a row hands
 * its clearance to the navigation activity.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.task.GetClearancesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RowBackgroundDecoration;
import net.draridor.commons.datastructures.Triple;

public class ClearancesFragment extends SmartarchivoFragment implements GetClearancesTask.Host {

	/**
	 * Created in onCreateFragmentView and fed by the task callbacks, so those callbacks rely on
	 * the view having been created first.
	 */
	private ClearancesAdapter adapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		// Breadcrumb for a top-level screen: only its own title, with no parent or grandparent
		// name.
		return new Trace(getString(R.string.trace_clearances), null, null, false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View clearancesView = inflater.inflate(R.layout.clearances, container, false);

		RecyclerView recyclerView = clearancesView.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new RowBackgroundDecoration());
		// The adapter is kept in a field so the success callback can reach it later; the host is
		// cast to NavigationActivity because row taps are forwarded there.
		recyclerView.setAdapter(adapter = new ClearancesAdapter((NavigationActivity) getActivity()));

		// Loading starts only after the adapter exists, since the success callback calls
		// adapter.replaceData.
		loadClearances();

		return clearancesView;
	}

	@Override
	public void onReturn() {
		// Any earlier error message is cleared before reloading, so a stale failure notice does
		// not sit above fresh data.
		clearMessage(false);
		loadClearances();
	}

	private void loadClearances() {
		setProgressVisibility(true);
		new GetClearancesTask(getContext(), this).execute();
	}

	@Override
	public void onGetClearancesSuccess(List<Triple<Clearance, Date, Attention>> clearances) {
		setProgressVisibility(false);

		NavigationActivity navigationActivity = getNavigationActivity();
		// The fragment may be detached by the time the task finishes; then there is no activity
		// and the menu rebuild is skipped.
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}

		adapter.replaceData(clearances);
	}

	@Override
	public void onGetClearancesException(Exception exception) {
		setProgressVisibility(false);
		// The user sees a generic load-failure message while the exception goes to
		// captureException; the list keeps whatever it already showed.
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
				getString(R.string.message_details_get_data_failed)));
		captureException(exception);
	}

	private static class ClearancesAdapter extends SmartarchivoAdapter<ClearancesAdapter.ViewHolder> {

		private final NavigationActivity activity;

		/**
		 * Starts empty, so getItemCount returns 0 until the first load completes. Each element
		 * holds the clearance, the date shown as last recorded value, and its attention state.
		 */
		private List<Triple<Clearance, Date, Attention>> data = new LinkedList<>();

		public ClearancesAdapter(NavigationActivity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public ClearancesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clearance, parent, false);
			return new ClearancesAdapter.ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			Triple<Clearance, Date, Attention> clearanceData = data.get(position);
			Clearance clearance = clearanceData.getFirst();

			// INVISIBLE rather than GONE keeps the marker's space, so rows with and without the
			// marker stay aligned.
			holder.attentionField.setVisibility(clearanceData.getThird().isConspicuous() ? View.VISIBLE : View.INVISIBLE);

			holder.nameField.setText(clearance.getName());
			holder.typeField.setText(clearance.getType().getNameId());
			holder.lastValueRecordedField.setText(fuzzyDate(clearanceData.getSecond()));
			holder.objectivesCountField.setText(Integer.toString(clearance.getObjectivesCount()));
			// A null or empty identifier shows an en dash so the field never looks blank; the note
			// below follows the same rule.
			if (clearance.getIdentifier() == null || clearance.getIdentifier().length() == 0) {
				holder.identifierField.setText("\u2013");
			} else {
				holder.identifierField.setText(clearance.getIdentifier());
			}
			if (clearance.getNote() == null || clearance.getNote().length() == 0) {
				holder.noteField.setText("\u2013");
			} else {
				holder.noteField.setText(clearance.getNote());
			}

			// Holders are reused, so the listener is set on every bind to capture the clearance
			// now at this position.
			holder.itemView.setOnClickListener(view -> activity.onClearanceSelected(clearance));
		}

		@Override
		public int getItemCount() {
			return data.size();
		}

		public void replaceData(List<Triple<Clearance, Date, Attention>> data) {
			// The given list is kept as is, not copied, and every visible row is rebound because
			// no per-item change is computed.
			this.data = data;
			notifyDataSetChanged();
		}

		public static class ViewHolder extends RecyclerView.ViewHolder {

			private View attentionField;
			private TextView nameField;
			private TextView typeField;
			private TextView lastValueRecordedField;
			private TextView objectivesCountField;
			private TextView identifierField;
			private TextView noteField;

			public ViewHolder(View view) {
				super(view);
				attentionField = view.findViewById(R.id.attention_field);
				nameField = view.findViewById(R.id.name_field);
				typeField = view.findViewById(R.id.type_field);
				lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
				objectivesCountField = view.findViewById(R.id.objectives_count_field);
				identifierField = view.findViewById(R.id.identifier_field);
				noteField = view.findViewById(R.id.note_field);
			}

		}

	}

}
