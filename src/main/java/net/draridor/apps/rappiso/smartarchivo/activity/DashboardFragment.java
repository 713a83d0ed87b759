/*
 * Shows today's series, grouped under their devices, and today's objectives, grouped under their
 * clearances, in one list, and records a value for the row the user taps. Loading starts when the
 * view is created: GetTodaysSeriesesAndObjectivesTask calls back with the data, the adapter
 * flattens it into heading and row wrappers, and a sync is then started or offered. Tapping a row
 * stores the chosen series or objective in a field, opens the matching input dialog, and
 * finishDialog passes its result to an add task. That task's success callback removes the row from
 * the adapter. The fields series, objective, clearanceType, dialog and addingValue carry that
 * state between the asynchronous callbacks.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.CheckDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.CheckHint;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.Dialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.FreetextDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.FreetextHint;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.SingleSelectDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.SingleSelectHint;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueHint;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.RecordRow;
import net.draridor.apps.rappiso.smartarchivo.client.value.RecordRowFactory;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.OnlineSyncMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Option;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.task.AddBooleanObjectiveRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.AddDecimalObjectiveRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.AddDecimalRecordTask;
import net.draridor.apps.rappiso.smartarchivo.task.AddRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetTodaysSeriesesAndObjectivesTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeDataTask;
import net.draridor.apps.rappiso.smartarchivo.ui.DashboardRowBackgroundDecoration;
import net.draridor.commons.datastructures.Tuple;

/**
 * Implements the host interface of each task and of the dialog, so every asynchronous result and
 * every dialog event is delivered back to this fragment.
 */
public class DashboardFragment extends SmartarchivoFragment implements GetTodaysSeriesesAndObjectivesTask.Host, SynchronizeDataTask.Host, Dialog.Host,
		GetRecordsTask.Host, AddDecimalRecordTask.Host, AddRecordValueTask.Host, AddDecimalObjectiveRecordValueTask.Host, AddBooleanObjectiveRecordValueTask.Host {

	/**
	 * Arguments key read in onCreateFragmentView; when true, the first successful load starts a
	 * sync at once instead of only offering one.
	 */
	public static final String START_SYNC = "startSync";

	/**
	 * Created in onCreateFragmentView; the load and add callbacks later replace its data or remove
	 * single rows from it.
	 */
	private DashboardAdapter adapter;

    /**
     * Series whose dialog is open; onSeriesSelected sets it and clears objective, and the series
     * add callbacks reset it, so finishDialog sees at most one target from the selection handlers.
     */
    private Series series;

    /**
     * Objective whose dialog is open; onObjectiveSelected sets it and clears series, and the
     * objective add callbacks reset it.
     */
    private Objective objective;

    /**
     * Type of the selected objective's clearance; it picks both the dialog in onObjectiveSelected
     * and the add task in finishDialog.
     */
    private ClearanceType clearanceType;

    /**
     * Input dialog currently shown; the add callbacks call stop() on it and onBackpressed lets it
     * handle back first through pop().
     */
    private Dialog dialog;

	/**
	 * True from the start of an add task until its success or exception callback runs; while true,
	 * back presses are swallowed.
	 */
	private boolean addingValue;

	/**
	 * Taken from the arguments, restored from saved state, and reset by offerSync once it is acted
	 * on, so one true value starts one sync.
	 */
	private boolean needsSync;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		return new Trace(getString(R.string.trace_dashboard), null, null, false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the returned view is attached to the container
		// by the framework.
		View fragmentView = inflater.inflate(R.layout.dashboard, container, false);
		RecyclerView recyclerView = fragmentView.findViewById(R.id.recycler_view);
		// Declares that adapter changes do not alter the RecyclerView's own size, so it can skip a
		// full layout pass on each change.
		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DashboardRowBackgroundDecoration());
		// The adapter holds this fragment so that row click listeners can call onSeriesSelected
		// and onObjectiveSelected.
		adapter = new DashboardAdapter(getNavigationActivity(), this);
		recyclerView.setAdapter(adapter);

		// Needs an arguments bundle, since getArguments() is dereferenced directly; a bundle
		// without the key yields false.
		needsSync = getArguments().getBoolean(START_SYNC, false);
		// The load runs in the background, so the view is returned before data arrives; false
		// shows progress without an overlay.
		loadSerieses(false);

		return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// With no saved state the value read from the arguments is kept; otherwise the flag stored
		// under the same key in onSaveInstanceState replaces it.
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			needsSync = savedInstanceState.getBoolean("needsSync");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("needsSync", needsSync);
	}

	/**
	 * Clears any shown message and reloads both lists, so rows changed while the user was
	 * elsewhere are rebuilt.
	 */
	@Override
	public void onReturn() {
		clearMessage(false);
		loadSerieses(false);
	}

	/**
	 * The overlay flag goes straight to setProgressVisibility; the task reports to
	 * onGetTodaysSeriesesAndObjectivesSuccess or onGetTodaysSeriesesAnsObjectivesException.
	 */
	private void loadSerieses(boolean overlay) {
		setProgressVisibility(overlay);
		new GetTodaysSeriesesAndObjectivesTask(getContext(), this).execute();
	}

	@Override
	public void onGetTodaysSeriesesAndObjectivesSuccess(List<Tuple<Device, List<Tuple<Series, Attention>>>> serieses, List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> objectives) {
		setProgressVisibility(false);
		NavigationActivity navigationActivity = getNavigationActivity();
		// The navigation activity can be null when the fragment is no longer attached, so the menu
		// rebuild is skipped then.
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}

		// Data is replaced before offerSync so the list is current even when a sync then starts
		// and later reloads it.
		adapter.replaceData(serieses, objectives);

		offerSync();
	}

	/**
	 * When a sync was requested it runs directly; otherwise a sync message appears only with a
	 * bearer token and unsynced data. Because needsSync is reset before the sync starts, the
	 * reload from onSynchronizeDataSuccess reaches this method again and takes the second branch,
	 * so it does not loop.
	 */
	private void offerSync() {
		if (needsSync) {
			needsSync = false;
			onOnlineSync();
		} else if (SmartarchivoRuntime.getBearerToken() != null && SmartarchivoRuntime.isUnsyncedData()) {
			showMessage(new OnlineSyncMessage(this));
		}
	}

	@Override
	public void onGetTodaysSeriesesAnsObjectivesException(Exception exception) {
		// Progress is hidden first so the error message is not covered by the indicator.
		setProgressVisibility(false);
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed), getString(R.string.message_details_get_data_failed)));
		captureException(exception);
	}

	/**
	 * Removes any shown message, such as the sync offer, and shows progress with an overlay while
	 * SynchronizeDataTask runs.
	 */
	public void onOnlineSync() {
		clearMessage(false);
		setProgressVisibility(true);
		new SynchronizeDataTask(getContext(), this, true).execute();
	}

	/**
	 * The returned device list is not read; the dashboard is reloaded through loadSerieses to show
	 * the synced state.
	 */
	@Override
	public void onSynchronizeDataSuccess(List<Device> result) {
		setProgressVisibility(false);
		loadSerieses(false);
	}

	@Override
	public void onSynchronizeDataException(Exception exception) {
		setProgressVisibility(false);
		// A logout exception shows an offline logout message instead of a connection error and is
		// not passed to captureException; with no navigation activity nothing is shown.
		if (isLogoutException(exception)) {
			NavigationActivity navigationActivity = getNavigationActivity();
			if (navigationActivity != null) {
				showMessage(new OfflineLogoutMessage(navigationActivity));
			}
		} else {
			showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_connection_failed), getString(R.string.message_details_connection_failed)));
			captureException(exception);
		}
	}

	/**
	 * Clearing objective here keeps finishDialog from also adding an objective value; series types
	 * other than the three listed open no dialog.
	 */
	private void onSeriesSelected(Series series) {
		this.series = series;
		this.objective = null;

		switch (series.getSeriesType()) {
			case TYPED_VALUE:
				onTypedValueSeriesDialogSelected();
				break;
			case SINGLE_SELECT:
				onSingleSelectSeriesDialogSelected();
				break;
			case FREETEXT:
				onFreetextSeriesDialogSelected();
				break;
			default:
				break;
		}
	}

	private void onTypedValueSeriesDialogSelected() {
		// The typed value hint needs the series' existing records, so the dialog is opened only
		// after they arrive in onGetRecordsSuccess.
		new GetRecordsTask(getActivity(), this, series.getId()).execute();
	}

	@Override
	public void onGetRecordsSuccess(List<Record> result) {
		// The value type's payload dialog factory builds the dialog from a fresh Record, the
		// tolerance hint and the series notification; it is kept in the field for the add
		// callbacks and back handling.
		dialog = series.getType().getPayloadDialogFactory().produce(DashboardFragment.this, new Record(), getTypedValueHint(result), series.getNotification());
		dialog.start();
	}

	@Override
	public void onGetRecordsException(Exception exception) {
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed), getString(R.string.message_details_get_data_failed)));
		captureException(exception);
		// No dialog is opened after the failed load.
		setProgressVisibility(false);
	}

	/**
	 * Builds the input bounds for a typed value series from its value type's upper and lower bands
	 * and a record row assumed for the current time.
	 */
	private TypedValueHint getTypedValueHint(List<Record> records) {
		boolean greaterEqualThanCheck = false;
		boolean lessEqualThanCheck = false;
		double greaterValue = 0;
		double lessValue = 0;

		// Without a reference value both checks stay off and both bounds stay 0, as in the final
		// return.
		if (series.getReferenceValue() != null) {
			RecordRow recordRow = new RecordRowFactory(series, records).assume(new Date());

			double expectedUpper = recordRow.getUpperToleranceValue();
			double expectedLower = recordRow.getLowerToleranceValue();

			ValueType valueType = series.getType();

			// Each side uses its reaction value when that band has a reaction band and its
			// tolerance value otherwise; for example, an upper band with a reaction band and a
			// lower band without one give greaterValue from getUpperReactionValue() and lessValue
			// from getLowerToleranceValue().
			double upperBoundValue = valueType.getUpperBand().hasReactionBand() ? recordRow.getUpperReactionValue() : expectedUpper;
			double lowerBoundValue = valueType.getLowerBand().hasReactionBand() ? recordRow.getLowerReactionValue() : expectedLower;

			// Whether each bound is checked comes from the band's checkValue(), independent of
			// which value was chosen as the bound above.
			greaterEqualThanCheck = valueType.getUpperBand().checkValue();
			lessEqualThanCheck = valueType.getLowerBand().checkValue();
			greaterValue = upperBoundValue;
			lessValue = lowerBoundValue;

			// The last argument is false here and true in the objective variant, so the dialog can
			// tell series hints from objective hints.
			return new TypedValueHint(greaterEqualThanCheck, lessEqualThanCheck, series.getUnit(), series.getType().getNumberOfDecimals(), greaterValue, lessValue, false);
		}

		return new TypedValueHint(greaterEqualThanCheck, lessEqualThanCheck, series.getUnit(), series.getType().getNumberOfDecimals(), greaterValue, lessValue, false);
	}

	private void onSingleSelectSeriesDialogSelected() {
		// Unlike typed values, the options are read synchronously from the local database, so this
		// dialog opens without a task.
		dialog = new SingleSelectDialog(DashboardFragment.this, new Record(), getSingleSelectHint(), series.getNotification());
		dialog.start();
	}

	/**
	 * Lists every option value of the series in database order; values whose invalid flag is
	 * exactly TRUE are also placed in invalidContents, so a null flag counts as valid.
	 */
	private SingleSelectHint getSingleSelectHint() {
		List<String> contents = new LinkedList<String>();
		List<String> invalidContents = new LinkedList<String>();

		for (final Option option : SmartarchivoRuntime.getDatabase().options().findBySeriesId(series.getId())) {
			contents.add(option.getValue());
			if (Boolean.TRUE.equals(option.getInvalid())) {
				invalidContents.add(option.getValue());
			}
		}

		return new SingleSelectHint(series.getTitle(), contents, invalidContents);
	}

	private void onFreetextSeriesDialogSelected() {
		// Freetext needs no stored data; the hint carries only the series title.
		dialog = new FreetextDialog(DashboardFragment.this, new Record(), getFreetextHint(), series.getNotification());
		dialog.start();
	}

	private FreetextHint getFreetextHint() {
		return new FreetextHint(series.getTitle());
	}

	/**
	 * The clearance type comes from the tapped row's clearance; series is cleared so finishDialog
	 * takes only the objective path, and any other type opens nothing.
	 */
	private void onObjectiveSelected(Objective objective, ClearanceType clearanceType) {
        this.objective = objective;
		this.clearanceType = clearanceType;
		this.series = null;

		Log.i("ADDING !!", "type " + clearanceType);

		switch(clearanceType) {
			case CHECK:
				onCheckObjectiveDialogSelected();
				break;
			case VALUE:
				onValueObjectiveDialogSelected();
				break;
			default:
				break;
		}
	}

	private void onCheckObjectiveDialogSelected() {
		// A check dialog gets an empty hint and no notification.
		dialog = new CheckDialog(DashboardFragment.this, new Record(), new CheckHint(), null);
		dialog.start();
	}

	private void onValueObjectiveDialogSelected() {
		dialog = new TypedValueDialog(DashboardFragment.this, new Record(), getTypedValueHint(), null);
		dialog.start();
	}

	/**
	 * Each threshold enables its check only when it is present; a missing one becomes 0.0 but
	 * stays unchecked. For example, maximum 5.0 and minimum null give greater check true at 5.0
	 * and less check false at 0.0. Decimals are fixed at 3.
	 */
	private TypedValueHint getTypedValueHint() {
		Double maximum = objective.getThreasholdMaximum();
		Double minimum = objective.getThreasholdMinimum();

		boolean greaterEqualThanCheck = (maximum != null);
		boolean lessEqualThanCheck = (minimum != null);

		double greaterValue = unbox(maximum);
		double lessValue = unbox(minimum);

		return new TypedValueHint(greaterEqualThanCheck, lessEqualThanCheck, objective.getUnit(), 3, greaterValue, lessValue, true);
	}

	/**
	 * Maps null to 0.0 so that a missing threshold can fill the primitive fields of the hint.
	 */
	private double unbox(Double number) {
		return number == null ? 0.0 : number.doubleValue();
	}

	@Override
	public View getDialogLayout() {
		// Both lookups require the fragment view to exist; the layout is also disabled while an
		// add task runs.
		return getView().findViewById(R.id.overlay_layout);
	}

	@Override
	public LinearLayout getDialogContainer() {
		return getView().findViewById(R.id.overlay_container);
	}

	/**
	 * A value is stored against whichever of series or objective is currently set; each selection
	 * handler clears the other one, so a cancelled dialog leaves nothing behind.
	 */
	@Override
	public void finishDialog(String value, JsonNode details, String note) {
		// Typed values pass the dialog's details as the record payload; single select and freetext
		// store only the value and note, so details is dropped.
		if (series != null) {
			switch (series.getSeriesType()) {
				case TYPED_VALUE:
					addDecimalSeriesValue(value, details, note);
					break;
				case SINGLE_SELECT:
				case FREETEXT:
					addSeriesValue(value, note);
					break;
				default:
					break;
			}
		}
		// CHECK turns the text into a boolean before storing it; VALUE parses it as a number.
		if (objective != null) {
			switch (clearanceType) {
				case CHECK:
					addCheckValue(value, note);
					break;
				case VALUE:
					addObjectiveValue(value, note);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sets addingValue, shows the progress overlay and disables the dialog so the value cannot be
	 * submitted twice while AddDecimalRecordTask stores it with the current time.
	 */
	private void addDecimalSeriesValue(String value, final JsonNode payload, final String note) {
		addingValue = true;
		setProgressVisibility(true);
		setEnabled(getDialogLayout(), false);

		new AddDecimalRecordTask(getContext(), this, this.series, new Date(), value, payload, note).execute();
	}

	@Override
	public void onAddDecimalRecordSuccess(List<Record> result, boolean remote) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		// The remote flag chooses between the remotely and the locally stored message.
		showMessage(new SimpleMessage(Severity.SUCCESS, getString(remote ? R.string.message_title_typed_value_added_remote : R.string.message_title_typed_value_added_local), null));
		// The row is removed before series is cleared because removeSeries matches rows by this
		// series.
		adapter.removeSeries(series);
		series = null;
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}
	}

	@Override
	public void onAddDecimalRecordException(Exception exception) {
		// The series row stays in the list; only the dialog and selection are discarded, so the
		// user can tap the row again.
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		series = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_typed_value_failed), getString(R.string.message_details_add_typed_value_failed)));
	}

	/**
	 * Same sequence as addDecimalSeriesValue without a payload; AddRecordValueTask receives the
	 * selected series, the current time, the value and the note.
	 */
	private void addSeriesValue(String value, String note) {
		addingValue = true;
		setProgressVisibility(true);
		setEnabled(getDialogLayout(), false);

		new AddRecordValueTask(getContext(), this, this.series, new Date(), value, note).execute();
	}

	@Override
	public void onAddRecordSuccess(List<Record> result, boolean remote) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		// Single select message strings are used for freetext series as well, since both reach
		// this callback.
		showMessage(new SimpleMessage(Severity.SUCCESS, getString(remote ? R.string.message_title_single_select_added_remote : R.string.message_title_single_select_added_local), null));
		adapter.removeSeries(series);
		series = null;
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}
	}

	@Override
	public void onAddRecordException(Exception exception) {
		// The row remains listed; clearing series ends the selection.
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		series = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_single_select_failed), getString(R.string.message_details_add_single_select_failed)));
	}

    /**
     * Disables the dialog and shows progress before AddBooleanObjectiveRecordValueTask stores a
     * boolean for the selected objective.
     */
    private void addCheckValue(String value, String note) {
        addingValue = true;
        setProgressVisibility(true);
        setEnabled(getDialogLayout(), false);

		// Only the exact text "1.0" means true; null, "1", "true" or "0.0" all give false.
		boolean booleanValue = (value != null && "1.0".equals(value));

		new AddBooleanObjectiveRecordValueTask(getContext(), this, this.objective, new Date(), booleanValue, note, ClearanceType.CHECK).execute();
    }

	@Override
	public void onAddBooleanObjectiveRecordSuccess(List<ObjectiveRecord> result, boolean remote) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		// The row is removed while objective still holds the value that removeObjective compares
		// against.
		adapter.removeObjective(objective);
		objective = null;
		clearanceType = null;
		showMessage(new SimpleMessage(Severity.SUCCESS, getString(remote ? R.string.message_title_freetext_added_remote : R.string.message_title_freetext_added_local), null));
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}
	}

	@Override
	public void onAddBooleanObjectiveRecordException(Exception exception) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		// Objective and clearance type are cleared but the row stays, so the objective can be
		// selected again.
		objective = null;
		clearanceType = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_freetext_failed), getString(R.string.message_details_add_freetext_failed)));
	}

	private void addObjectiveValue(String value, String note) {
		addingValue = true;
		setProgressVisibility(true);
		setEnabled(getDialogLayout(), false);

		// Double.valueOf turns "2.5" into 2.5 and throws NumberFormatException for text that is
		// not a number, such as "abc", before the task is created.
		new AddDecimalObjectiveRecordValueTask(getContext(), this, this.objective, new Date(), Double.valueOf(value), note, ClearanceType.VALUE).execute();
	}

	@Override
	public void onAddDecimalObjectiveRecordSuccess(List<ObjectiveRecord> result, boolean remote) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		// Matches the boolean path: remove the row first, then clear the selection fields.
		adapter.removeObjective(objective);
		objective = null;
		clearanceType = null;
		showMessage(new SimpleMessage(Severity.SUCCESS, getString(remote ? R.string.message_title_typed_value_added_remote : R.string.message_title_typed_value_added_local), null));
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}
	}

	@Override
	public void onAddDecimalObjectiveRecordException(Exception exception) {
		// Same clean-up as the boolean failure, with typed value message strings.
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		objective = null;
		clearanceType = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_typed_value_failed), getString(R.string.message_details_add_typed_value_failed)));
	}

	/**
	 * Returning true consumes the back press: it is ignored while an add task runs, then the open
	 * dialog may handle it through pop(), and only otherwise does the base class handle it.
	 */
	@Override
	public boolean onBackpressed() {
		if (addingValue) {
			return true;
		}
		if (dialog != null) {
			if (dialog.pop()) {
				return true;
			}
		}
		return super.onBackpressed();
	}

	/**
	 * Flattens the loaded data into one list of wrappers, each heading followed by its rows, with
	 * all device sections placed before all clearance sections; each wrapper's getType() gives the
	 * view type used to create and bind its holder.
	 */
	private static class DashboardAdapter extends SmartarchivoAdapter<DashboardAdapter.ViewHolder> {

		/**
		 * View type ids returned by the wrappers' getType() and matched in onCreateViewHolder and
		 * onBindViewHolder.
		 */
		private static final int DEVICE_TYPE = 0;

		private static final int SERIES_TYPE = 1;

        private static final int CLEARANCE_TYPE = 2;

        private static final int OBJECTIVE_TYPE = 3;

		/**
		 * All four comparators order by name with String.compareTo, which is case-sensitive:
		 * "Zeta" sorts before "alpha" because uppercase letters come first.
		 */
		public static final Comparator<Tuple<Device, ?>> DEVICE_TUPLE_COMPARATOR = (first, second) -> first.getFirst().getName().compareTo(second.getFirst().getName());

		public static final Comparator<Tuple<Series, ?>> SERIES_TUPLE_COMPARATOR = (first, second) -> first.getFirst().getName().compareTo(second.getFirst().getName());

        public static final Comparator<Tuple<Clearance, ?>> CLEARANCE_TUPLE_COMPARATOR = (first, second) -> first.getFirst().getName().compareTo(second.getFirst().getName());

        public static final Comparator<Tuple<Objective, ?>> OBJECTIVE_TUPLE_COMPARATOR = (first, second) -> first.getFirst().getName().compareTo(second.getFirst().getName());

		/**
		 * Lets row click listeners call the fragment's private selection handlers, which a nested
		 * class may access.
		 */
		private final DashboardFragment fragment;

		private final List<Wrapper> wrappers = new LinkedList<Wrapper>();
		
		public DashboardAdapter(NavigationActivity navigationActivity, DashboardFragment fragment) {
			super(navigationActivity);
			this.fragment = fragment;
		}

		@Override
		public int getItemViewType(int position) {
			return wrappers.get(position).getType();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			switch (viewType) {
				case DEVICE_TYPE:
					// Device and clearance headings share the heading layout and differ only in
					// the holder class.
					return new DeviceViewHolder(inflate(parent, R.layout.heading));
				case SERIES_TYPE:
					return new SeriesViewHolder(inflate(parent, R.layout.series));
                case CLEARANCE_TYPE:
                    return new ClearanceViewHolder(inflate(parent, R.layout.heading));
                case OBJECTIVE_TYPE:
                    return new ObjectiveViewHolder(inflate(parent, R.layout.objective));
				default:
					throw new IllegalArgumentException("unknown view type " + viewType);
			}
		}

		private View inflate(ViewGroup parent, int layoutResource) {
			return LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int position) {
			// The casts below hold because each view type comes from a wrapper whose class matches
			// that type.
			int itemViewType = getItemViewType(position);
			switch (itemViewType) {
				case DEVICE_TYPE:
					onBindView((DeviceViewHolder) viewHolder, (DeviceWrapper) wrappers.get(position));
					break;
				case SERIES_TYPE:
					onBindView((SeriesViewHolder) viewHolder, (SeriesWrapper) wrappers.get(position));
					break;
                case CLEARANCE_TYPE:
                    onBindView((ClearanceViewHolder) viewHolder, (ClearanceWrapper) wrappers.get(position));
                    break;
                case OBJECTIVE_TYPE:
                    onBindView((ObjectiveViewHolder) viewHolder, (ObjectiveWrapper) wrappers.get(position));
                    break;
                default:
					throw new IllegalArgumentException("unknown view type " + itemViewType);
			}
		}

		private void onBindView(DeviceViewHolder deviceViewHolder, DeviceWrapper deviceWrapper) {
			Device device = deviceWrapper.getDevice();

			// The name is upper-cased and the identifier appended when non-null; name "Pump" with
			// identifier "A1" shows "PUMP (A1)".
			String nameIdentifier = device.getName().toUpperCase();
			if (device.getIdentifier() != null) {
				nameIdentifier += " (" + device.getIdentifier() + ")";
			}
			deviceViewHolder.nameIdentifierField.setText(nameIdentifier);
		}

		public void onBindView(SeriesViewHolder seriesViewHolder, SeriesWrapper seriesWrapper) {
			final Series series = seriesWrapper.getSeries();
			Attention attention = seriesWrapper.getAttention();

			// INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or
			// not they need attention.
			seriesViewHolder.attentionField.setVisibility(attention.isConspicuous() ? View.VISIBLE : View.INVISIBLE);
			seriesViewHolder.bubbleField.setImageDrawable(ContextCompat.getDrawable(getContext(), series.getValueState().getBubbleId()));
			seriesViewHolder.nameField.setText(series.getName());

			// Typed value series show their value type's label; other series show the label of
			// their series type.
			if (SeriesType.TYPED_VALUE == series.getSeriesType()) {
				seriesViewHolder.typeField.setText(series.getType().getNameId());
			} else {
				seriesViewHolder.typeField.setText(series.getSeriesType().getNameId());
			}

            // A null or empty identifier shows an en dash.
            if (null != series.getIdentifier() && series.getIdentifier().length() != 0) {
                seriesViewHolder.identifierField.setText(series.getIdentifier());
            } else {
                seriesViewHolder.identifierField.setText("\u2013");
            }

			// The listener is set again on each bind because holders are recycled between rows.
			seriesViewHolder.itemView.setOnClickListener(v -> fragment.onSeriesSelected(series));
		}

        private void onBindView(ClearanceViewHolder clearanceViewHolder, ClearanceWrapper clearanceWrapper) {
            Clearance clearance = clearanceWrapper.getClearance();
 
            // Same heading format as devices, using the clearance's name and identifier.
            String nameIdentifier = clearance.getName().toUpperCase();
            if (clearance.getIdentifier() != null) {
                nameIdentifier += " (" + clearance.getIdentifier() + ")";
            }
            clearanceViewHolder.nameIdentifierField.setText(nameIdentifier);
        }

        public void onBindView(ObjectiveViewHolder objectiveViewHolder, ObjectiveWrapper objectiveWrapper) {
            final Clearance clearance = objectiveWrapper.getClearance();

            final Objective objective = objectiveWrapper.getObjective();
            Attention attention = objectiveWrapper.getAttention();

            objectiveViewHolder.attentionField.setVisibility(attention.isConspicuous() ? View.VISIBLE : View.INVISIBLE);
            objectiveViewHolder.nameField.setText(objective.getName());

            // Objectives show the label of their clearance's type, not one of their own.
            objectiveViewHolder.typeField.setText(clearance.getType().getNameId());

            if (null != objective.getIdentifier() && objective.getIdentifier().length() != 0) {
                objectiveViewHolder.identifierField.setText(objective.getIdentifier());
            } else {
                objectiveViewHolder.identifierField.setText("\u2013");
            }

            // A null or empty note shows an en dash, like the identifier.
            if (null != objective.getNote() && objective.getNote().length() != 0) {
                objectiveViewHolder.noteField.setText(objective.getNote());
            } else {
                objectiveViewHolder.noteField.setText("\u2013");
            }

            // The clearance type passed here decides later which dialog and add task are used.
            objectiveViewHolder.itemView.setOnClickListener(v -> fragment.onObjectiveSelected(objective, clearance.getType()));
        }

		@Override
		public int getItemCount() {
			return wrappers.size();
		}

		/**
		 * Rebuilds the whole list and redraws everything; Collections.sort reorders the lists
		 * passed in.
		 */
		public void replaceData(List<Tuple<Device, List<Tuple<Series, Attention>>>> deviceList, List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> clearanceList) {
			wrappers.clear();
			addSerieses(deviceList);
            addClearances(clearanceList);
			notifyDataSetChanged();
		}

		/**
		 * Devices without series produce no heading; for example a device with an empty list adds
		 * nothing, while one with two series adds a heading and two rows in name order.
		 */
		private void addSerieses(List<Tuple<Device, List<Tuple<Series, Attention>>>> deviceList) {
			Collections.sort(deviceList, DEVICE_TUPLE_COMPARATOR);

			for (Tuple<Device, List<Tuple<Series, Attention>>> deviceTuple : deviceList) {
				List<Tuple<Series, Attention>> seriesTuples = deviceTuple.getSecond();
				if (!seriesTuples.isEmpty()) {
					Device device = deviceTuple.getFirst();
					wrappers.add(new DeviceWrapper(device));

					Collections.sort(seriesTuples, SERIES_TUPLE_COMPARATOR);
					for (Tuple<Series, Attention> seriesTuple : seriesTuples) {
						wrappers.add(new SeriesWrapper(device, seriesTuple.getFirst(), seriesTuple.getSecond()));
					}
				}
			}
		}

        private void addClearances(List<Tuple<Clearance, List<Tuple<Objective, Attention>>>> clearanceList) {
            Collections.sort(clearanceList, CLEARANCE_TUPLE_COMPARATOR);

            for (Tuple<Clearance, List<Tuple<Objective, Attention>>> clearanceTuple: clearanceList) {
                List<Tuple<Objective, Attention>> objectiveTuples = clearanceTuple.getSecond();
                if (!objectiveTuples.isEmpty()) {
                    Clearance clearance = clearanceTuple.getFirst();
                    // Inserting at wrappers.size() appends, so clearance sections follow the
                    // device sections.
                    wrappers.add(wrappers.size(), new ClearanceWrapper(clearance));

                    Collections.sort(objectiveTuples, OBJECTIVE_TUPLE_COMPARATOR);
                    for (Tuple<Objective, Attention> objectiveTuple : objectiveTuples) {
                        wrappers.add(new ObjectiveWrapper(clearance, objectiveTuple.getFirst(), objectiveTuple.getSecond()));
                    }
                }
            }
        }

		/**
		 * Removes every wrapper whose series equals the given one, then drops headings left
		 * without rows, and redraws the list.
		 */
		public void removeSeries(Series series) {
			ListIterator<Wrapper> iterator = wrappers.listIterator();
			while (iterator.hasNext()) {
				Wrapper wrapper = iterator.next();
				if (wrapper.wraps(series)) {
					iterator.remove();
				}
			}
			removeEmptyHeadings();
			notifyDataSetChanged();
		}

        /**
         * Same as removeSeries, matching objective wrappers by equals.
         */
        public void removeObjective(Objective objective) {
            ListIterator<Wrapper> iterator = wrappers.listIterator();
            while (iterator.hasNext()) {
                Wrapper wrapper = iterator.next();
                if (wrapper.wraps(objective)) {
                    iterator.remove();
                }
            }
            removeEmptyHeadings();
            notifyDataSetChanged();
        }

		/**
		 * Walks from the end; a heading is removed when it is the last item or the item after it
		 * is another heading. For [D1, S1, D2, C1, O1] without S2: O1 sets the flag false, C1 is
		 * kept, D2 is followed by C1 and is removed, D1 is kept.
		 */
		private void removeEmptyHeadings() {
			ListIterator<Wrapper> iterator = wrappers.listIterator(wrappers.size());
			
			boolean removeIfNotPreceededByAnotherHeading = true;
			while (iterator.hasPrevious()) {
				Wrapper wrapper = iterator.previous();
				if (wrapper.isHeading()) {
					if (removeIfNotPreceededByAnotherHeading) {
						iterator.remove();
					}
					removeIfNotPreceededByAnotherHeading = true;
				} else {
					removeIfNotPreceededByAnotherHeading = false;
				}
			}
		}
		
		/**
		 * Common base so that the adapter can be typed over all four holder kinds.
		 */
		public static abstract class ViewHolder extends RecyclerView.ViewHolder {

			public ViewHolder(View itemView) {
				super(itemView);
			}

		}
		
		public static class DeviceViewHolder extends ViewHolder {

			private TextView nameIdentifierField;

			/**
			 * Finds the text view that onBindView fills with the upper-cased name and identifier.
			 */
			public DeviceViewHolder(View itemView) {
				super(itemView);

				nameIdentifierField = itemView.findViewById(R.id.name_field);
			}

		}

		public static class SeriesViewHolder extends ViewHolder {

			private View attentionField;

			private ImageView bubbleField;

			private TextView nameField;
			
			private TextView typeField;
			
			private TextView identifierField;
			
			/**
			 * Holds the row views once so binding does not search the layout again.
			 */
			public SeriesViewHolder(View itemView) {
				super(itemView);

				attentionField = itemView.findViewById(R.id.attention_field);
				bubbleField = itemView.findViewById(R.id.bubble_field);
				nameField = itemView.findViewById(R.id.name_field);
				typeField = itemView.findViewById(R.id.type_field);
				// The series layout's last-recorded-value section is hidden on the dashboard.
				itemView.findViewById(R.id.last_value_recorded_layout).setVisibility(View.GONE);
				identifierField = itemView.findViewById(R.id.identifier_field);
			}
			
		}

        public static class ClearanceViewHolder extends ViewHolder {

            private TextView nameIdentifierField;

            public ClearanceViewHolder(View itemView) {
                super(itemView);

                nameIdentifierField = itemView.findViewById(R.id.name_field);
            }

        }

        public static class ObjectiveViewHolder extends ViewHolder {

            private View attentionField;

            private TextView nameField;

            private TextView typeField;

            private TextView identifierField;

            private TextView noteField;

            /**
             * Same setup as SeriesViewHolder without the bubble and with an extra note field.
             */
            public ObjectiveViewHolder(View itemView) {
                super(itemView);

                attentionField = itemView.findViewById(R.id.attention_field);
                nameField = itemView.findViewById(R.id.name_field);
                typeField = itemView.findViewById(R.id.type_field);
                itemView.findViewById(R.id.last_value_recorded_layout).setVisibility(View.GONE);
                identifierField = itemView.findViewById(R.id.identifier_field);
                noteField = itemView.findViewById(R.id.note_field);
            }

        }
		
		/**
		 * Visitor over wrapper kinds: each Wrapper.select calls the overload matching its own
		 * fields and returns that overload's result.
		 */
		private interface WrapperSelection<Result> {
			public Result select(Device device);
			public Result select(Device device, Series series, Attention attention);
			public Result select(Clearance clearance);
            public Result select(Clearance clearance, Objective objective, Attention attention);
		}
		
		/**
		 * By default a wrapper is not a heading and matches no series or objective; subclasses
		 * override only what applies to them.
		 */
		private abstract static class Wrapper {

			public abstract <Result> Result select(WrapperSelection<Result> wrapperSelection);

			public boolean isHeading() {
				return false;
			}

			public boolean wraps(Series series) {
				return false;
			}

            public boolean wraps(Objective objective) {
                return false;
            }

			public abstract int getType();

		}
		
		/**
		 * Heading wrapper for a device; isHeading() returning true is what removeEmptyHeadings
		 * looks for.
		 */
		private static final class DeviceWrapper extends Wrapper {

			private final Device device;

			public DeviceWrapper(Device device) {
				this.device = device;
			}

			public Device getDevice() {
				return device;
			}

			@Override
			public boolean isHeading() {
				return true;
			}

			@Override
			public <Result> Result select(WrapperSelection<Result> wrapperSelection) {
				return wrapperSelection.select(device);
			}

			@Override
			public String toString() {
				return "DEVICE " + device.getName();
			}

			@Override
			public int getType() {
				return DEVICE_TYPE;
			}

		}
		
		/**
		 * Row wrapper that keeps its device, series and attention; it matches removeSeries through
		 * equals on the series.
		 */
		private static final class SeriesWrapper extends Wrapper {

			private final Device device;

			private final Series series;
			
			private final Attention attention;

			public SeriesWrapper(Device device, Series series, Attention attention) {
				this.device = device;
				this.series = series;
				this.attention = attention;
			}

			public Device getDevice() {
				return device;
			}

			public Series getSeries() {
				return series;
			}
			
			public Attention getAttention() {
				return attention;
			}
			
			@Override
			public <Result> Result select(WrapperSelection<Result> wrapperSelection) {
				return wrapperSelection.select(device, series, attention);
			}

			@Override
			public boolean wraps(Series series) {
				return this.series.equals(series);
			}

			@Override
			public String toString() {
				return "SERIES " + series.getName();
			}

			@Override
			public int getType() {
				return SERIES_TYPE;
			}

		}

        /**
         * Heading wrapper for a clearance, handled by removeEmptyHeadings like a device heading.
         */
        private static final class ClearanceWrapper extends Wrapper {

            private final Clearance clearance;

            public ClearanceWrapper(Clearance clearance) {
                this.clearance = clearance;
            }

            public Clearance getClearance() {
                return clearance;
            }

            @Override
            public boolean isHeading() {
                return true;
            }

            @Override
            public <Result> Result select(WrapperSelection<Result> wrapperSelection) {
                return wrapperSelection.select(clearance);
            }

            @Override
            public String toString() {
                return "CLEARANCE " + clearance.getName();
            }

            @Override
            public int getType() {
                return CLEARANCE_TYPE;
            }

        }

        /**
         * Row wrapper that keeps the clearance so that binding can show its type and pass it on a
         * tap.
         */
        private static final class ObjectiveWrapper extends Wrapper {

            private final Clearance clearance;

            private final Objective objective;

            private final Attention attention;

            public ObjectiveWrapper(Clearance clearance, Objective objective, Attention attention) {
                this.clearance = clearance;
                this.objective = objective;
                this.attention = attention;
            }

            public Clearance getClearance() {
                return clearance;
            }

            public Objective getObjective() {
                return objective;
            }

            public Attention getAttention() {
                return attention;
            }

            @Override
            public <Result> Result select(WrapperSelection<Result> wrapperSelection) {
                return wrapperSelection.select(clearance, objective, attention);
            }

            @Override
            public boolean wraps(Objective objective) {
                // Matching uses equals, so whether two Objective instances with the same data
                // match depends on how Objective defines equals.
                return this.objective.equals(objective);
            }

            @Override
            public String toString() {
                return "OBJECTIVE " + objective.getName();
            }

            @Override
            public int getType() {
                return OBJECTIVE_TYPE;
            }

        }

	}

}
