/*
 * Shows one objective's decimal records as a scrolling list with four kinds of rows: an objective
 * summary card, a line chart, a column header, and one row per record. Loading runs in two steps:
 * onCreateFragmentView starts GetObjectiveRecordsTask, and each of its callbacks, success or
 * failure, then starts a SynchronizeObjectiveTask. The results of either step go through
 * recordsToRows into the adapter's data. updateTimer switches the trace button between adding a
 * value and replacing the newest record, for up to five minutes after that record's time. The
 * dialog the button opens hands its value to AddDecimalObjectiveRecordValueTask, whose callbacks
 * close the dialog and refresh the rows. The fields latestRecord, timer, dialog and addingValue
 * hold the state these callbacks share.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.Dialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueHint;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.databinding.ValueObjectiveRecordsBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.task.AddDecimalObjectiveRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetObjectiveRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeObjectiveTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordBackgroundDecoration;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordPaddingDecorator;
import net.draridor.commons.datastructures.Tuple;

public class ValueObjectiveRecordsFragment extends SmartarchivoFragment
		implements SynchronizeObjectiveTask.Host, AddDecimalObjectiveRecordValueTask.Host, GetObjectiveRecordsTask.Host,
		Dialog.Host {

	/**
	 * Returns an empty string for a null unit, otherwise a space and the unit's name, so record
	 * rows can append it straight after the formatted number.
	 */
	private static String toSuffix(Context context, SeriesUnit unit) {
		return unit == null ? "" : " " + context.getString(unit.getNameId());
	}

	/**
	 * Argument key for the objective's id; onCreateFragmentView reads it with getLong and looks
	 * the objective up in the database.
	 */
	public static final String OBJECTIVE_ID = "objectiveId";

	/**
	 * Argument key for the clearance name that getTrace places in the trace.
	 */
	public static final String CLEARANCE_NAME = "clearanceName";

	/**
	 * 1000 * 5 * 60 = 300000 ms, five minutes. For this long after a record's time, the trace
	 * button offers to replace that record instead of adding a new one.
	 */
	public static final long MOMENT_MILLIS = 1000 * 5 * 60;

	/**
	 * Set in onCreateFragmentView. getTrace, getHint, the adapter and every task read it, so none
	 * of them may run before the view is created.
	 */
	private Objective objective;

	/**
	 * The record the dialog is prefilled with while the replace window is open. updateTimer and
	 * the timer's onFinish set it back to null once the window has passed.
	 */
	private ObjectiveRecord latestRecord;

	/**
	 * At most one countdown runs at a time, because updateTimer and onPause both cancel it through
	 * cancelTimer first.
	 */
	private CountDownTimer timer;

	/**
	 * Non-null from onTraceButton until one of the add task's callbacks stops the dialog.
	 * onBackpressed gives it the first chance to handle back.
	 */
	private Dialog dialog;

	/**
	 * True while AddDecimalObjectiveRecordValueTask runs. While it is set, onBackpressed swallows
	 * back presses.
	 */
	private boolean addingValue;

	private ValueObjectiveRecordsBinding binding;

	private RecordsAdapter adapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		// Needs objective, so this only works once onCreateFragmentView has loaded it. The
		// clearance name comes straight from the fragment arguments.
		return new Trace(this.objective.getName(), getArguments().getString(CLEARANCE_NAME),
				getString(R.string.trace_clearances), true);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// This database read runs synchronously on the calling thread. It must find the objective,
		// because the adapter constructor calls getUnit on it at once.
		this.objective = SmartarchivoRuntime.getDatabase().objectives()
				.findById(getArguments().getLong(OBJECTIVE_ID));

		// The pattern is "0.000": at least one integer digit and exactly three fraction digits.
		// German symbols use a comma, so 12.5 is shown as "12,500" and 0.0004 as "0,000".
		final DecimalFormat numberFormat = new DecimalFormat("0." + repeat(3, "0"), new DecimalFormatSymbols(Locale.GERMAN));

		// attachToRoot is false because the fragment returns the root itself and the container
		// attaches it.
		this.binding = DataBindingUtil.inflate(inflater, R.layout.value_objective_records, container, false);
		final RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setHasFixedSize(true);
		// Rows are stacked vertically. The decorations below add padding and pick a background
		// drawable for single, first, inner and last positions.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new RecordPaddingDecorator(getContext(), R.dimen.record_padding_horizontal,
				R.dimen.record_padding_vertical, 3));
		recyclerView.addItemDecoration(new RecordBackgroundDecoration(R.drawable.record_single_background,
				R.drawable.record_first_background, R.drawable.record_inner_background, R.drawable.record_last_background, 3));
		// The cast requires the hosting activity to be a NavigationActivity; any other host throws
		// ClassCastException here.
		recyclerView.setAdapter(this.adapter = new RecordsAdapter((NavigationActivity) getActivity(), this.objective, numberFormat));

		// The first load shows no progress indicator, but the trace button stays disabled until
		// one of the synchronize callbacks enables it again.
		loadRecords(false);

		return this.binding.getRoot();
	}

	/**
	 * Concatenates value times times, so repeat(3, "0") gives "000". A count of zero or less gives
	 * an empty string.
	 */
	private String repeat(int times, String value) {
		String result = "";
		for (int i = 0; i < times; i++) {
			result += value;
		}
		return result;
	}

	private void loadRecords(boolean progress) {
		// The trace button stays disabled until onSynchronizeRecordsSuccess or
		// onSynchronizeRecordsException runs. Without that, a value could be added before the
		// records are known.
		setProgressVisibility(progress);
		getTraceButton().setEnabled(false);
		new GetObjectiveRecordsTask(getContext(), this, this.objective.getId()).execute();
	}

	/**
	 * Keeps the input order. Each record must carry a decimal value, which is narrowed to float,
	 * and the record's id is kept so updateTimer can fetch the full record again.
	 */
	private List<Row> recordsToRows(List<ObjectiveRecord> records) {
		List<Row> result = new ArrayList<>(records.size());

		if (records.size() != 0) {
			for (ObjectiveRecord record : records) {
				Row row = new Row();
				row.setId(record.getId());
				row.setValue(record.getDecimalValue().floatValue());
				row.setDate(record.getRecordedAt());
				result.add(row);
			}
		}

		return result;
	}

	@Override
	public void onGetRecordsSuccess(List<ObjectiveRecord> records) {
		// Records are shown right away. The synchronization started below may replace them once it
		// finishes.
		this.adapter.replaceData(new Tuple<>(this.objective, recordsToRows(records)));
		// The replace window is worked out from these first rows, then worked out again if the
		// synchronization brings new rows.
		updateTimer(this.adapter.getData().getSecond());
		setProgressVisibility(true);
		// Synchronization always follows the first read, so the progress indicator switches on
		// here and stays on until a synchronize callback turns it off.
		new SynchronizeObjectiveTask(getContext(), this, this.objective, ClearanceType.VALUE).execute();
	}

	@Override
	public void onGetRecordsException(Exception exception) {
		// The adapter keeps its current rows, which are empty on the first load. The
		// synchronization still runs, and its success callback then fills the list because it is
		// empty.
		showMessage(
				new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed), getString(R.string.message_details_get_data_failed)));
		captureException(exception);
		setProgressVisibility(true);
		new SynchronizeObjectiveTask(getContext(), this, this.objective, ClearanceType.VALUE).execute();
	}

	@Override
	public void onSynchronizeRecordsSuccess(List<ObjectiveRecord> records, boolean hasChanged) {
		// Ends the busy state that loadRecords and the records callbacks began, whether or not the
		// rows change below.
		setProgressVisibility(false);
		getTraceButton().setEnabled(true);
		// The list is rebuilt only when the synchronisation reports changes, which keeps the
		// current graph selection otherwise, or when it is empty, as after a failed local read.
		if (hasChanged || this.adapter.getData().getSecond().isEmpty()) {
			this.adapter.replaceData(new Tuple<>(this.objective, recordsToRows(records)));
			updateTimer(this.adapter.getData().getSecond());
		}
	}

	@Override
	public void onSynchronizeRecordsException(Exception exception) {
		setProgressVisibility(false);
		getTraceButton().setEnabled(true);

		// A logout failure gets the offline logout message, and only while an activity is
		// attached. It is not passed to captureException. Any other failure is shown as a
		// connection error and captured.
		if (isLogoutException(exception)) {
			final NavigationActivity navigationActivity = getNavigationActivity();
			if (navigationActivity != null) {
				showMessage(new OfflineLogoutMessage(navigationActivity));
			}
		} else {
			showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_connection_failed),
					getString(R.string.message_details_connection_failed)));
			captureException(exception);
		}
	}

	@Override
	public void onTraceButton(View source) {
		// With no record in the replace window, a fresh ObjectiveRecord is copied instead, so the
		// dialog starts empty and the action adds a value.
		ObjectiveRecord record = this.latestRecord;
		if (record == null) {
			record = new ObjectiveRecord();
		}
		Record toReplace = new Record();
		toReplace.setId(record.getId());
		toReplace.setUuid(record.getUuid());
		toReplace.setValue(record.getValue());
		toReplace.setRecordedAt(record.getRecordedAt());
		// The record's objective id goes into the Record's series id field.
		toReplace.setSeriesId(record.getObjectiveId());
		toReplace.setActorId(record.getActorId());
		toReplace.setComment(record.getComment());
		toReplace.setReplaced(record.isReplaced());

		// The dialog draws into the overlay views returned by getDialogLayout and
		// getDialogContainer, and reports back through finishDialog.
		this.dialog = new TypedValueDialog(this, toReplace, getHint(), null);
		dialog.start();
	}

	private TypedValueHint getHint() {
		// Each flag passed below is true only when its threshold exists. A missing threshold is
		// passed as 0 through unbox, with its flag false.
		final Double threasholdMaximum = this.objective.getThreasholdMaximum();
		final Double threasholdMinimum = this.objective.getThreasholdMinimum();
		return new TypedValueHint(threasholdMaximum != null, threasholdMinimum != null,
				this.objective.getUnit(), 3, unbox(threasholdMaximum), unbox(threasholdMinimum), true);
	}

	private double unbox(Double value) {
		// Maps null to 0 so TypedValueHint gets a primitive even when the threshold is missing.
		return value == null ? 0 : value;
	}

	@Override
	public View getDialogLayout() {
		// Overlay view from the binding that the dialog uses. saveOrUpdateValue disables it while
		// a value is being saved.
		return this.binding.overlayLayout;
	}

	@Override
	public LinearLayout getDialogContainer() {
		return this.binding.overlayContainer;
	}

	@Override
	public void finishDialog(String decimalValue, JsonNode payload, String comment) {
		// The payload is not used; only the decimal text and the comment go on to the task.
		saveOrUpdateValue(decimalValue, comment);
	}

	private void saveOrUpdateValue(String value, String comment) {
		// Set before the task starts so back presses are blocked for its whole run. Both task
		// callbacks clear it.
		this.addingValue = true;
		setProgressVisibility(true);
		setEnabled(this.binding.overlayLayout, false);
		// Double.valueOf accepts only Java number syntax, so "12.5" parses but "12,5" throws
		// NumberFormatException. The value is recorded at the current time.
		new AddDecimalObjectiveRecordValueTask(getContext(), this, this.objective, new Date(), Double.valueOf(value),
				comment, ClearanceType.VALUE).execute();
	}

	@Override
	public void onAddDecimalObjectiveRecordSuccess(List<ObjectiveRecord> records, boolean remote) {
		// Clears the back-press block first. The dialog is then stopped and dropped, so a later
		// back press falls through to the superclass.
		this.addingValue = false;

		setProgressVisibility(false);
		this.dialog.stop();
		this.dialog = null;
		// The message text depends on whether the task reports the value as stored remotely or
		// locally.
		showMessage(new SimpleMessage(Severity.SUCCESS,
				getString(remote ? R.string.message_title_typed_value_added_remote : R.string.message_title_typed_value_added_local), null));
		// Rows come from the task's returned list. The menu and the replace window are updated
		// only while an activity is attached.
		this.adapter.replaceData(new Tuple<>(this.objective, recordsToRows(records)));
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
			updateTimer(this.adapter.getData().getSecond());
		}
	}

	@Override
	public void onAddDecimalObjectiveRecordException(Exception exception) {
		// On failure the dialog is closed as well, and the list keeps its previous rows.
		this.addingValue = false;

		setProgressVisibility(false);
		this.dialog.stop();
		this.dialog = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_typed_value_failed),
				getString(R.string.message_details_add_typed_value_failed)));
	}

	@Override
	public boolean onBackpressed() {
		// Returning true consumes the press. While a value is saving, nothing else may react;
		// after that an open dialog gets the first try, and only if its pop reports false does the
		// press reach the superclass.
		if (this.addingValue) {
			return true;
		}
		if (this.dialog != null && this.dialog.pop()) {
			return true;
		}
		return super.onBackpressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		// No countdown runs while the fragment is paused; onResume works the window out again from
		// the current rows.
		cancelTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The window may have opened or closed while paused, so it is recomputed from the rows the
		// adapter already holds.
		updateTimer(this.adapter.getData().getSecond());
	}

	private void updateTimer(List<Row> rows) {
		// Cancelling first keeps at most one timer alive.
		cancelTimer();
		final long now = new Date().getTime();
		// getLatestPastRecordRow returns the first row dated before now. That row is the latest
		// past record only when rows are ordered newest first.
		final Row latestPastRecordRow = getLatestPastRecordRow(rows, now);
		// The record is replaceable when it is less than MOMENT_MILLIS old. For example, with now
		// at 12:00:00 and a record at 11:57:00, the age is 180000 ms, under 300000, so the button
		// switches to replace mode.
		if (latestPastRecordRow != null && latestPastRecordRow.getDate().getTime() > now - MOMENT_MILLIS) {
			// Rows keep only id, value and date, so the full record for the dialog is read again
			// from the database by id.
			this.latestRecord = SmartarchivoRuntime.getDatabase().objectiveRecords()
					.findById(latestPastRecordRow.getId());
			getTraceButton().setText(R.string.button_replace_freetext);
			getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pencil, 0, 0, 0);
			// Only onFinish matters. It switches the button back to add when the record's window
			// ends.
			this.timer = new CountDownTimer(latestPastRecordRow.getDate().getTime() + MOMENT_MILLIS - now, MOMENT_MILLIS) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					latestRecord = null;
					getTraceButton().setText(R.string.button_add_freetext);
					getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
				}
			}.start();
		} else {
			// No past row, or the newest past row is too old: the button switches back to adding.
			this.latestRecord = null;
			getTraceButton().setText(R.string.button_add_freetext);
			getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
		}
	}

	/**
	 * Walks the rows in order and returns the first one whose time is strictly before now, so rows
	 * at or after now are skipped. It returns null for an empty list or when no row qualifies.
	 */
	private Row getLatestPastRecordRow(List<Row> rows, long now) {
		if (!rows.isEmpty()) {
			final ListIterator<Row> rowIterator = rows.listIterator();
			while (rowIterator.hasNext()) {
				Row row = rowIterator.next();
				if (row.getDate().getTime() < now) {
					return row;
				}
			}
		}
		return null;
	}

	private void cancelTimer() {
		// Nulling the field after cancel lets the check stay cheap and keeps a finished timer from
		// being cancelled twice.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	/**
	 * Positions 0, 1 and 2 are fixed rows for the objective card, the graph and the column header.
	 * Position p from 3 on shows row p - 3 of data's list.
	 */
	private static class RecordsAdapter extends SmartarchivoAdapter<RecordsAdapter.ViewHolder> {

		/**
		 * The view type constants equal the positions getItemViewType maps them to, and every
		 * position from 3 up counts as a record.
		 */
		private static final int OBJECTIVE_TYPE = 0;

		private static final int GRAPH_TYPE = 1;

		private static final int HEADER_TYPE = 2;

		private static final int RECORD_TYPE = 3;

		/**
		 * The objective and its rows. It starts as an empty list and is only ever swapped whole by
		 * replaceData.
		 */
		private Tuple<Objective, List<Row>> data;

		/**
		 * Computed once in the constructor from the objective's unit, so a later change of unit is
		 * not picked up.
		 */
		private String unitSuffix;

		/**
		 * Shared with the fragment's own three-decimal German format.
		 */
		private DecimalFormat numberFormat;

		public RecordsAdapter(NavigationActivity navigationActivity, Objective objective, DecimalFormat numberFormat) {
			super(navigationActivity);
			this.data = new Tuple<>(objective, new LinkedList<>());
			this.unitSuffix = toSuffix(getContext(), objective.getUnit());
			this.numberFormat = numberFormat;
		}

		@Override
		public RecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (OBJECTIVE_TYPE == viewType) {
				View recordView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.value_objective_record_objective, parent, false);
				return new ObjectiveViewHolder(recordView);
			} else if (GRAPH_TYPE == viewType) {
				View recordView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.value_objective_record_graph, parent, false);
				return new GraphViewHolder(recordView);
			} else if (HEADER_TYPE == viewType) {
				View recordView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.value_objective_record_header, parent, false);
				return new HeaderViewHolder(recordView, this.data.getFirst());
			} else {
				View recordView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.value_objective_record, parent, false);
				return new RecordViewHolder(recordView, this.data.getFirst());
			}
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int position) {
			// Dispatches on the type of the position, so each cast matches the holder that
			// onCreateViewHolder built for that type.
			int type = getItemViewType(position);
			if (OBJECTIVE_TYPE == type) {
				onBindView((ObjectiveViewHolder) viewHolder);
			} else if (GRAPH_TYPE == type) {
				onBindView((GraphViewHolder) viewHolder);
			} else if (HEADER_TYPE == type) {
				onBindView((HeaderViewHolder) viewHolder, position);
			} else {
				onBindView((RecordViewHolder) viewHolder, position);
			}
		}

		private void onBindView(ObjectiveViewHolder viewHolder) {
			final View view = viewHolder.itemView;
			final Objective objective = this.data.getFirst();

			// The card shows "not okay" when SmartarchivoService judges the objective conspicuous,
			// given the current time, the last recording time and the reminder interval.
			final boolean isConspicuous = SmartarchivoService.isConspicuous(new Date(), objective.getLastValueRecordedAt(), objective.getReminderInterval());

			((TextView) view.findViewById(R.id.state_field)).setText(
					getContext().getText(isConspicuous ? R.string.series_state_not_okay : R.string.series_state_okay));
			((TextView) view.findViewById(R.id.type_field)).setText(getContext().getString(ClearanceType.VALUE.getNameId()));
			((TextView) view.findViewById(R.id.reminder_interval_field))
					.setText(getContext().getString(objective.getReminderInterval().getNameId()));
			// A missing last recording time is shown with the "never" text instead of a date.
			if (objective.getLastValueRecordedAt() != null) {
				((TextView) view.findViewById(R.id.last_value_recorded_field))
						.setText(Format.FULL.format(objective.getLastValueRecordedAt()));
			} else {
				((TextView) view.findViewById(R.id.last_value_recorded_field))
						.setText(getContext().getText(R.string.fuzzy_never));
			}
			// The unit layout is hidden when there is no unit.
			if (objective.getUnit() != null) {
				((TextView) view.findViewById(R.id.unit_field))
						.setText(getContext().getString(objective.getUnit().getNameId()));
			} else {
				view.findViewById(R.id.unit_layout).setVisibility(View.GONE);
			}

			// An identifier or note that is null or empty is shown as an en dash.
			if (objective.getIdentifier() != null && objective.getIdentifier().length() != 0) {
				((TextView) view.findViewById(R.id.identifier_field)).setText(objective.getIdentifier());
			} else {
				((TextView) view.findViewById(R.id.identifier_field)).setText("–");
			}

			if (objective.getNote() != null && objective.getNote().length() != 0) {
				((TextView) view.findViewById(R.id.note_field)).setText(objective.getNote());
			} else {
				((TextView) view.findViewById(R.id.note_field)).setText("–");
			}
		}

		private void onBindView(GraphViewHolder viewHolder) {
			// The listeners created below capture these rows and this objective, so they keep
			// seeing this binding's data until the next bind.
			final Objective objective = this.data.getFirst();
			final List<Row> rows = this.data.getSecond();

			List<Entry> toleranceMinimum = new ArrayList<>(rows.size());
			List<Entry> values = new ArrayList<>(rows.size());
			List<Entry> toleranceMaximum = new ArrayList<>(rows.size());

			// With no rows the chart is given no data and shows the no-data text set below.
			if (!rows.isEmpty()) {

				// A missing threshold becomes NaN. Its data set is still built but is added only
				// when that threshold exists.
				float dailyToleranceMinimum = toFloat(objective.getThreasholdMinimum());
				float dailyToleranceMaximum = toFloat(objective.getThreasholdMaximum());

				for (Row row : rows) {
					// The x value is the time in milliseconds divided by DAY_MILLIS; the axis
					// formatter multiplies by DAY_MILLIS again to get a date back.
					float dailyDate = (float) row.getDate().getTime() / DAY_MILLIS;
					float currentValue = row.getValue();
					// Inserting at index 0 reverses the order, so rows listed newest first become
					// entries in ascending x, the order the line data expects. Each entry carries
					// its Row so a selection can read it back.
					toleranceMinimum.add(0, new Entry(dailyDate, dailyToleranceMinimum, row));
					values.add(0, new Entry(dailyDate, currentValue, row));
					toleranceMaximum.add(0, new Entry(dailyDate, dailyToleranceMaximum, row));
				}

				final LineDataSet toleranceMinimumDataSet = getDataSet(toleranceMinimum, R.string.graph_tolerance,
						false);
				final LineDataSet valuesDataSet = getDataSet(values, R.string.graph_values, true);
				final LineDataSet toleranceMaximumDataSet = getDataSet(toleranceMaximum, R.string.graph_tolerance,
						false);

				// Tolerance sets are added only when their threshold exists, so the chart has one
				// to three lines. The values set is the only one with highlighting turned on.
				List<ILineDataSet> dataSets = new ArrayList<>(3);

				if (objective.getThreasholdMinimum() != null) {
					dataSets.add(toleranceMinimumDataSet);
					toleranceMinimumDataSet.setColor(getContext().getResources().getColor(R.color.graph_yellow));
					toleranceMinimumDataSet.setCircleColor(getContext().getResources().getColor(R.color.graph_yellow));
				}

				dataSets.add(valuesDataSet);
				valuesDataSet.setColor(getContext().getResources().getColor(R.color.graph_blue));
				valuesDataSet.setCircleColor(getContext().getResources().getColor(R.color.graph_blue));
				valuesDataSet.setHighlightEnabled(true);

				if (objective.getThreasholdMaximum() != null) {
					dataSets.add(toleranceMaximumDataSet);
					toleranceMaximumDataSet.setColor(getContext().getResources().getColor(R.color.graph_yellow));
					toleranceMaximumDataSet.setCircleColor(getContext().getResources().getColor(R.color.graph_yellow));
				}

				// The default legend is replaced by a fixed pair of entries for values and
				// tolerance.
				List<LegendEntry> legendEntries = new ArrayList<>(2);
				legendEntries.add(createLegendEntry(R.string.graph_values, R.color.graph_blue));
				legendEntries.add(createLegendEntry(R.string.graph_tolerance, R.color.graph_yellow));

				viewHolder.graphField.getLegend().setCustom(legendEntries);
				viewHolder.graphField.setData(new LineData(dataSets));
			}

			// Scaling is off and highlighting follows a drag, not a tap, so the selection moves
			// with the finger across the points.
			viewHolder.graphField.setScaleEnabled(false);
			viewHolder.graphField.setHighlightPerDragEnabled(true);
			viewHolder.graphField.setHighlightPerTapEnabled(false);

			viewHolder.graphField.getDescription().setEnabled(false);
			viewHolder.graphField.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
			viewHolder.graphField.getXAxis().setGridColor(getContext().getResources().getColor(R.color.graph_gray_light));
			viewHolder.graphField.getXAxis().setAxisLineColor(getContext().getResources().getColor(R.color.graph_gray_light));
			viewHolder.graphField.getXAxis().setTextColor(getContext().getResources().getColor(R.color.graph_gray));
			// Formats each axis label as a date by turning the scaled x value back into
			// milliseconds.
			viewHolder.graphField.getXAxis().setValueFormatter(new ValueFormatter() {
				@Override
				public String getAxisLabel(float value, AxisBase axis) {
					return Format.GRAPH.format(new Date((long) (value * DAY_MILLIS)));
				}
			});
			viewHolder.graphField.getAxisLeft().setGridColor(getContext().getResources().getColor(R.color.graph_gray_light));
			viewHolder.graphField.getAxisLeft().setTextColor(getContext().getResources().getColor(R.color.graph_gray));
			viewHolder.graphField.getAxisLeft()
					.setAxisLineColor(getContext().getResources().getColor(R.color.graph_gray_light));
			viewHolder.graphField.getAxisRight().setEnabled(false);
			viewHolder.graphField.setDrawBorders(true);
			viewHolder.graphField.getLegend().setTextColor(getContext().getResources().getColor(R.color.graph_gray));
			viewHolder.graphField.getLegend().setTextSize(14);
			viewHolder.graphField.setBorderColor(getContext().getResources().getColor(R.color.graph_gray_light));
			viewHolder.graphField.setNoDataText(getContext().getString(R.string.no_graph_values));

			// Redraws the chart with the data and styling set above.
			viewHolder.graphField.invalidate();


			// Fills the heading, value and date labels for the point being dragged over, and
			// resets them when nothing is selected.
			OnChartValueSelectedListener onChartValueSelectedListener = new OnChartValueSelectedListener() {
				@Override
				public void onValueSelected(Entry entry, Highlight highlight) {
					viewHolder.graphHeadingField.setText(getContext().getString(R.string.graph_heading_selected));
					final Row row = (Row) entry.getData();
					final float value = row.getValue();

					final int colorId;
					// The value is shown orange when it is strictly above the maximum or strictly
					// below the minimum, and green otherwise. With limits 2 and 8, a value of 9.1
					// is orange and 8 is green.
					if (objective.getThreasholdMaximum() != null && value > objective.getThreasholdMaximum()) {
						colorId = R.color.dusty_orange;
					} else if (objective.getThreasholdMinimum() != null && value < objective.getThreasholdMinimum()) {
						colorId = R.color.dusty_orange;
					} else {
						colorId = R.color.kelly_green;
					}

					viewHolder.graphValueField.setVisibility(View.VISIBLE);
					viewHolder.graphValueField.setTextColor(getContext().getResources().getColor(colorId));
					// The value is shown without the unit suffix that record rows append.
					viewHolder.graphValueField.setText(numberFormat.format(value));

					viewHolder.graphDateField.setVisibility(View.VISIBLE);
					viewHolder.graphDateField.setText(
							getContext().getString(R.string.graph_date_prefix_selected) + " " + Format.FULL
									.format(row.getDate()));
				}

				@Override
				public void onNothingSelected() {
					viewHolder.graphHeadingField.setText(getContext().getString(R.string.graph_heading_unselected));
					viewHolder.graphValueField.setVisibility(View.GONE);

					// With no rows there is no date to show, so the date label is hidden.
					if (rows.isEmpty()) {
						viewHolder.graphDateField.setVisibility(View.GONE);
					} else {
						viewHolder.graphDateField.setVisibility(View.VISIBLE);
						// With nothing selected, the date of the first row, the newest, is shown.
						final Row row = rows.get(0);
						viewHolder.graphDateField.setText(
								getContext().getString(R.string.graph_date_prefix_unselected) + " " + Format.DAY
										.format(row.getDate()));
					}
				}
			};

			viewHolder.graphField.setOnChartValueSelectedListener(onChartValueSelectedListener);
			// Called directly once so the labels start in the unselected state before any touch.
			onChartValueSelectedListener.onNothingSelected();

			// On touch down, asks the parent list not to intercept, so a drag across the chart
			// moves the highlight instead of scrolling the list. Up or cancel hands control back.
			// Returning false lets the chart still handle the touch itself.
			viewHolder.graphField.setOnTouchListener((view, event) -> {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						viewHolder.graphField.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					}
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP: {
						viewHolder.graphField.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					}
					default:

				}

				return false;
			});

			viewHolder.graphField.setOnChartGestureListener(new OnChartGestureListener() {
				@Override
				public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

				}

				@Override
				public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
					// When any gesture except a single tap ends, the highlight is cleared and the
					// labels reset, so a selection is shown only while the finger is down.
					if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
						viewHolder.graphField.highlightValues(null);
						onChartValueSelectedListener.onNothingSelected();
					}
				}

				@Override
				public void onChartLongPressed(MotionEvent me) {

				}

				@Override
				public void onChartDoubleTapped(MotionEvent me) {

				}

				@Override
				public void onChartSingleTapped(MotionEvent me) {

				}

				@Override
				public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

				}

				@Override
				public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

				}

				@Override
				public void onChartTranslate(MotionEvent me, float dX, float dY) {

				}
			});
		}

		private float toFloat(Double value) {
			// Maps a missing threshold to NaN for the tolerance entries.
			return value == null ? Float.NaN : value.floatValue();
		}

		private LegendEntry createLegendEntry(int nameId, int colorId) {
			// Builds a legend entry from a label resource and a color resource.
			LegendEntry legendEntry = new LegendEntry();
			legendEntry.label = getContext().getString(nameId);
			legendEntry.formColor = getContext().getResources().getColor(colorId);
			return legendEntry;
		}

		/**
		 * hollowNodes marks the value series, which gets larger hollow circles. Highlighting is off
		 * by default and enabled only for the values set.
		 */
		private LineDataSet getDataSet(List<Entry> entries, int labelId, boolean hollowNodes) {
			// Circles are drawn, values are not, and the lines are 2 wide. The vertical highlight
			// line is gray and 1 wide, with no horizontal line.
			LineDataSet dataSet = new LineDataSet(entries, getContext().getString(labelId));
			dataSet.setDrawCircles(true);
			dataSet.setDrawCircleHole(hollowNodes);
			dataSet.setCircleRadius(hollowNodes ? 4 : 2.5f);
			dataSet.setDrawValues(false);
			dataSet.setLineWidth(2);

			dataSet.setHighlightLineWidth(1);
			dataSet.setDrawVerticalHighlightIndicator(true);
			dataSet.setDrawHorizontalHighlightIndicator(false);
			dataSet.setHighLightColor(getContext().getResources().getColor(R.color.graph_gray));
			dataSet.setHighlightEnabled(false);
			return dataSet;
		}

		private void onBindView(RecordViewHolder viewHolder, int position) {
			// Subtracts the three fixed rows, so position 3 shows the first row.
			final Row row = this.data.getSecond().get(position - 3);
			final Objective objective = this.data.getFirst();

			final int bubbleResourceId;

			float value = row.getValue();

			// Uses the same strict limits as the graph selection, so a value equal to a threshold
			// gets the green bubble.
			if (objective.getThreasholdMaximum() != null && value > objective.getThreasholdMaximum()) {
				bubbleResourceId = R.drawable.bubble_orange;
			} else if (objective.getThreasholdMinimum() != null && value < objective.getThreasholdMinimum()) {
				bubbleResourceId = R.drawable.bubble_orange;
			} else {
				bubbleResourceId = R.drawable.bubble_green;
			}

			viewHolder.bubbleField.setImageDrawable(getContext().getDrawable(bubbleResourceId));
			// Threshold fields are filled only when the threshold exists; otherwise the holder's
			// constructor has already hidden them.
			if (objective.getThreasholdMinimum() != null) {
				viewHolder.thresholdMinimumField.setText(this.numberFormat.format(objective.getThreasholdMinimum()));
			}
			viewHolder.valueField.setText(this.numberFormat.format(row.getValue()) + this.unitSuffix);
			if (objective.getThreasholdMaximum() != null) {
				viewHolder.thresholdMaximumField.setText(this.numberFormat.format(objective.getThreasholdMaximum()));
			}
			// The date uses the NARROW format, unlike the FULL format on the objective card and
			// the graph selection.
			viewHolder.dateField.setText(Format.NARROW.format(row.getDate()));
		}

		@Override
		public int getItemCount() {
			// With no records the header row is left out. For example, 0 rows give 2 items and 4
			// rows give 7.
			return this.data.getSecond().size() + (this.data.getSecond().size() == 0 ? 2 : 3);
		}

		public Tuple<Objective, List<Row>> getData() {
			// Returns the live tuple; the fragment reads its row list to work out the replace
			// window.
			return this.data;
		}

		public void replaceData(Tuple<Objective, List<Row>> data) {
			// notifyDataSetChanged rebinds every row, including the graph, which resets any
			// selection to the unselected state.
			this.data = data;
			notifyDataSetChanged();
		}

		// The header only depends on the objective and is set up when it is created.
		private void onBindView(HeaderViewHolder viewHolder, int position) {
		}

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return OBJECTIVE_TYPE;
			} else if (1 == position) {
				return GRAPH_TYPE;
			} else if (2 == position) {
				return HEADER_TYPE;
			} else {
				return RECORD_TYPE;
			}
		}

		/**
		 * The objective card needs no cached views; its binding looks up each field every time.
		 */
		public static class ObjectiveViewHolder extends ViewHolder {

			public ObjectiveViewHolder(View itemView) {
				super(itemView);
			}
		}

		/**
		 * Caches the chart and its three labels so every bind reaches them without another lookup.
		 */
		public static class GraphViewHolder extends ViewHolder {

			private LineChart graphField;

			private TextView graphHeadingField;

			private TextView graphDateField;

			private TextView graphValueField;

			/**
			 * Looks up the four views once, when the holder is created.
			 */
			public GraphViewHolder(View itemView) {
				super(itemView);
				this.graphField = itemView.findViewById(R.id.graph_field);
				this.graphHeadingField = itemView.findViewById(R.id.graph_heading_field);
				this.graphDateField = itemView.findViewById(R.id.graph_date_field);
				this.graphValueField = itemView.findViewById(R.id.graph_value_field);
			}
		}

		public static class HeaderViewHolder extends ViewHolder {

			/**
			 * Hides the header for each threshold column the objective lacks, matching the cells
			 * RecordViewHolder hides.
			 */
			public HeaderViewHolder(View itemView, Objective objective) {
				super(itemView);

				if (objective.getThreasholdMinimum() == null) {
					itemView.findViewById(R.id.threshold_minimum_header).setVisibility(View.GONE);
				}

				if (objective.getThreasholdMaximum() == null) {
					itemView.findViewById(R.id.threshold_maximum_header).setVisibility(View.GONE);
				}
			}
		}

		public static class RecordViewHolder extends ViewHolder {

			private ImageView bubbleField;

			private TextView thresholdMinimumField;

			private TextView valueField;

			private TextView thresholdMaximumField;

			private TextView dateField;

			/**
			 * Caches the row's views and hides the threshold cells the objective lacks, so that
			 * columns line up with the header.
			 */
			public RecordViewHolder(View itemView, Objective objective) {
				super(itemView);

				Context context = itemView.getContext();

				this.bubbleField = itemView.findViewById(R.id.bubble_field);
				this.thresholdMinimumField = itemView.findViewById(R.id.threshold_minimum_field);
				this.valueField = itemView.findViewById(R.id.value_field);
				this.thresholdMaximumField = itemView.findViewById(R.id.threshold_maximum_field);
				this.dateField = itemView.findViewById(R.id.date_field);

				if (objective.getThreasholdMinimum() == null) {
					this.thresholdMinimumField.setVisibility(View.GONE);
				}
				if (objective.getThreasholdMaximum() == null) {
					this.thresholdMaximumField.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Common base type, so onCreateViewHolder can return any of the four holders and
		 * onBindViewHolder can cast them back.
		 */
		public static abstract class ViewHolder extends RecyclerView.ViewHolder {

			public ViewHolder(View itemView) {
				super(itemView);
			}
		}
	}

	/**
	 * Lombok generates getters, setters, equals, hashCode and toString for these fields.
	 */
	@Setter
	@Getter
	@EqualsAndHashCode
	@ToString
	public static class Row {

		/**
		 * Database id of the record, used by updateTimer to read the full record again.
		 */
		private long id;

		/**
		 * The record's decimal value narrowed to float, the type the chart entries use.
		 */
		private float value;

		/**
		 * The time the record was recorded. It decides the replace window and the chart's x
		 * position.
		 */
		private Date date;
	}
}
