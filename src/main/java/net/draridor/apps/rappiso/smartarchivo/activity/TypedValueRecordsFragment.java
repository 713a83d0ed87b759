/*
 * Shows one series of typed decimal records: a summary card, an optional line chart, a column
 * header and one row per record, newest first. The series is read from the local database by the
 * argument id. Records are then loaded locally through GetRecordsTask, and SynchronizeSeriesTask
 * runs after that load, whether it succeeded or failed. The trace button opens a payload dialog.
 * AddDecimalRecordTask saves the entered value and hands back the new record list, which refills
 * the adapter. A CountDownTimer, rebuilt by updateTimer after each data change and on resume,
 * switches the button between adding a value and replacing the newest one.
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
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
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

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.Dialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueHint;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Band;
import net.draridor.apps.rappiso.smartarchivo.client.value.Plot;
import net.draridor.apps.rappiso.smartarchivo.client.value.RecordRow;
import net.draridor.apps.rappiso.smartarchivo.client.value.RecordRowFactory;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;
import net.draridor.apps.rappiso.smartarchivo.databinding.TypedValueRecordsBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.task.AddDecimalRecordTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeSeriesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordBackgroundDecoration;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordPaddingDecorator;
import net.draridor.commons.datastructures.Tuple;

/**
 * Acts as host for the three tasks and the dialog, which report their results back through the
 * callbacks below; every path ends in adapter.replaceData followed by updateTimer, or in a
 * message.
 */
public class TypedValueRecordsFragment extends SmartarchivoFragment implements SynchronizeSeriesTask.Host,
		AddDecimalRecordTask.Host, GetRecordsTask.Host, Dialog.Host {

	/**
	 * 5 * 60 * 1000 = 300000 ms. This is the replace window measured from a record's time, and it
	 * is also passed as the timer's tick interval.
	 */
	public static final long MOMENT_MILLIS = 5 * 60 * 1000;

	/**
	 * Divisor applied to shifted epoch milliseconds to get chart x values. The axis label
	 * formatter multiplies by it again.
	 */
	private static final float SCALE_FACTOR = 1000;

	/**
	 * Subtracted from epoch milliseconds before dividing by SCALE_FACTOR. A float holds about
	 * seven significant digits, so raw epoch milliseconds would merge nearby records onto one x. A
	 * record 90000 ms after this offset gets x = 90.0, and the label formatter turns 90.0 back
	 * into 90 * 1000 + offset.
	 */
	private static final long SCALE_OFFSET = 1483228800000L;

	public static final String SERIES_ID = "seriesId";

	public static final String DEVICE_NAME = "deviceName";

	/**
	 * Assigned in onCreateFragmentView; the dialog overlay layout and container are taken from it.
	 */
	private TypedValueRecordsBinding binding;

	/**
	 * Holds the current Tuple of series and rows. getData().getSecond() is the row list that
	 * updateTimer and getHint read.
	 */
	private RecordsAdapter adapter;

	/**
	 * Loaded in onCreateFragmentView. getTrace and every task start depend on it being set first.
	 */
	private Series series;

	/**
	 * The running replace-window timer, or null. cancleTimer clears it before a new one is made,
	 * so at most one timer is kept in this field.
	 */
	private CountDownTimer timer;

	/**
	 * Full Record of the newest past row while the replace window is open, otherwise null.
	 * onTraceButton hands it to the dialog so the dialog edits it instead of a blank record.
	 */
	private Record latestRecord;

	/**
	 * True from the start of a save until one of the AddDecimalRecordTask callbacks runs. While it
	 * is set, onBackpressed swallows the back key.
	 */
	private boolean addingValue;

	/**
	 * The open payload dialog, or null. It is kept so that back presses can pop its steps and the
	 * save callbacks can stop it.
	 */
	private Dialog dialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	/**
	 * Reads series and the DEVICE_NAME argument, so it needs onCreateFragmentView to have run
	 * first.
	 */
	@Override
	public Trace getTrace() {
		return new Trace(series.getName(), getArguments().getString(DEVICE_NAME), getString(R.string.trace_devices),
				true);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

		// A synchronous lookup in the local database by the SERIES_ID argument. Everything below
		// uses the result.
		series = SmartarchivoRuntime.getDatabase().serieses().findById(getArguments().getLong(SERIES_ID));

		// The type's decimal count sets the pattern. With 0 the pattern is "0"; with 2 it is
		// "0.00", and German symbols format 3.5 as "3,50".
		int numberOfDecimals = series.getType().getNumberOfDecimals();
		final DecimalFormat formatter;
		if (numberOfDecimals == 0) {
			formatter = new DecimalFormat("0", new DecimalFormatSymbols(Locale.GERMAN));
		} else {
			formatter = new DecimalFormat("0." + repeat(numberOfDecimals, "0"), new DecimalFormatSymbols(Locale.GERMAN));
		}

		binding = DataBindingUtil.inflate(layoutInflater, R.layout.typed_value_records, container, false);
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The number of leading non-record items the adapter emits: the series card, the graph if
		// the plot is not NONE, and the header. Both decorations get it, so the skipped count
		// matches the adapter layout.
		int hiddenHeaderCount = (Plot.NONE == series.getType().getPlot()) ? 2 : 3;
		recyclerView
				.addItemDecoration(new RecordPaddingDecorator(getContext(), R.dimen.record_padding_horizontal,
						R.dimen.record_padding_vertical, hiddenHeaderCount));
		recyclerView.addItemDecoration(new RecordBackgroundDecoration(R.drawable.record_single_background,
				R.drawable.record_first_background, R.drawable.record_inner_background,
				R.drawable.record_last_background, hiddenHeaderCount));

		// The adapter starts with an empty row list. Rows arrive only through replaceData from the
		// task callbacks.
		adapter = new RecordsAdapter((NavigationActivity) getActivity(), series, formatter, series.getType()
				.isRequiresReferenceValue());
		recyclerView.setAdapter(adapter);
		// No progress indicator during the local read; the synchronisation step after it turns
		// progress on.
		loadRecords(false);

		return binding.getRoot();

	}

	/**
	 * Concatenates string numberOfDecimals times. For example, repeat(3, "0") gives "000", and
	 * zero or a negative count gives "".
	 */
	private String repeat(int numberOfDecimals, String string) {
		String result = "";
		for (int i = 0; i < numberOfDecimals; i++) {
			result += string;
		}
		return result;
	}

	/**
	 * Disables the trace button until a synchronisation callback enables it again, so no dialog
	 * opens while data is still arriving.
	 */
	private void loadRecords(boolean progress) {

		setProgressVisibility(progress);
		getTraceButton().setEnabled(false);
		new GetRecordsTask(getContext(), this, series.getId()).execute();

	}

	/**
	 * One factory is built from the whole record list and then produces one row per record, in the
	 * same order. An empty input returns an empty list and creates no factory.
	 */
	private List<RecordRow> recordsToRecordRows(List<Record> records) {
		List<RecordRow> recordRows = new ArrayList<>(records.size());
		if (records.size() != 0) {
			RecordRowFactory recordRowFactory = new RecordRowFactory(series, records);
			for (Record record : records) {
				recordRows.add(recordRowFactory.produce(record));
			}
		}
		return recordRows;
	}

	/**
	 * Shows the local rows at once. Progress is then turned on for the remote synchronisation that
	 * follows.
	 */
	@Override
	public void onGetRecordsSuccess(List<Record> records) {
		adapter.replaceData(new Tuple<>(series, recordsToRecordRows(records)));
		updateTimer(adapter.getData().getSecond());
		setProgressVisibility(true);
		new SynchronizeSeriesTask(getContext(), this, series).execute();
	}

	/**
	 * A failed local read still goes on to synchronise. The empty adapter list then makes
	 * onSynchronizeSeriesSuccess fill the rows even if nothing changed.
	 */
	@Override
	public void onGetRecordsException(Exception e) {
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
				getString(R.string.message_details_get_data_failed)));
		captureException(e);
		setProgressVisibility(true);
		new SynchronizeSeriesTask(getContext(), this, series).execute();
	}

	/**
	 * Both synchronisation callbacks end the loading phase that loadRecords started: progress is
	 * hidden and the trace button is enabled.
	 */
	@Override
	public void onSynchronizeSeriesSuccess(List<Record> records, boolean updated) {
		setProgressVisibility(false);
		getTraceButton().setEnabled(true);
		// An empty list, as after a failed local read, is filled even without changes.
		if (updated || adapter.getData().getSecond().isEmpty()) {
			adapter.replaceData(new Tuple<>(series, recordsToRecordRows(records)));
			updateTimer(adapter.getData().getSecond());
		}
	}

	/**
	 * A logout exception shows the offline logout message, but only while the fragment still has a
	 * navigation activity. Any other exception shows a connection error and is captured.
	 */
	@Override
	public void onSynchronizeSeriesException(Exception e) {
		setProgressVisibility(false);
		getTraceButton().setEnabled(true);
		if (isLogoutException(e)) {
			NavigationActivity navigationActivity = getNavigationActivity();
			if (navigationActivity != null) {
				showMessage(new OfflineLogoutMessage(navigationActivity));
			}
		} else {
			showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_connection_failed),
					getString(R.string.message_details_connection_failed)));
			captureException(e);
		}
	}

	/**
	 * Inside the replace window the dialog gets the newest past record. Outside it, the dialog
	 * gets a new empty Record.
	 */
	@Override
	public void onTraceButton(View v) {

		Record record = latestRecord;
		if (record == null) {
			record = new Record();
		}

		dialog = series.getType().getPayloadDialogFactory()
				.produce(this, record, getHint(), series.getNotification());
		dialog.start();

	}

	/**
	 * Builds the limits the dialog shows. These are only computed when the series has a reference
	 * value; otherwise both checks are off and both limits are 0.
	 */
	private TypedValueHint getHint() {
		if (series.getReferenceValue() != null) {

			// The rows are copied back into bare records that hold only a value and a date. This
			// gives the factory the same history the list shows.
			List<RecordRow> rows = adapter.getData().getSecond();
			List<Record> tempRecords = new LinkedList<>();
			for (RecordRow row : rows) {
				Record tempRecord = new Record();
				tempRecord.setDecimalValue(row.getValue());
				tempRecord.setRecordedAt(row.getDate());
				tempRecords.add(tempRecord);
			}
			Date now = new Date();
			RecordRowFactory recordRowFactory = new RecordRowFactory(series, tempRecords);
			// assume(now) produces a row for the current moment, from whose limits the hint is
			// taken.
			RecordRow tempRecordRow = recordRowFactory.assume(now);

			double upperHint = tempRecordRow.getUpperToleranceValue();
			double lowerHint = tempRecordRow.getLowerToleranceValue();

			ValueType type = series.getType();

			// A band with a reaction band hints at the reaction value instead of the tolerance
			// value. Each side is chosen separately.
			if (type.getUpperBand().hasReactionBand()) {
				upperHint = tempRecordRow.getUpperReactionValue();
			}

			if (type.getLowerBand().hasReactionBand()) {
				lowerHint = tempRecordRow.getLowerReactionValue();
			}

			// checkValue on each band decides whether the dialog checks that side at all.
			boolean upperBandCheck = type.getUpperBand().checkValue();
			boolean lowerBandCheck = type.getLowerBand().checkValue();

			return new TypedValueHint(upperBandCheck, lowerBandCheck, series.getUnit(), series.getType()
					.getNumberOfDecimals(), upperHint, lowerHint, false);

		} else {

			return new TypedValueHint(false, false, series.getUnit(), series.getType().getNumberOfDecimals(), 0, 0,
					false);

		}
	}

	@Override
	public View getDialogLayout() {
		return binding.overlayLayout;
	}

	@Override
	public LinearLayout getDialogContainer() {
		return binding.overlayContainer;
	}

	/**
	 * Called by the dialog when the user confirms; passes the entered text, payload and comment on
	 * unchanged.
	 */
	@Override
	public void finishDialog(String value, JsonNode payload, String comment) {
		saveOrUpdateValue(value, payload, comment);
	}

	/**
	 * Marks a save in progress and disables the overlay so the dialog cannot be confirmed twice.
	 * The record is stamped with the current time.
	 */
	private void saveOrUpdateValue(String value, JsonNode payload, String comment) {

		addingValue = true;
		setProgressVisibility(true);
		setEnabled(binding.overlayLayout, false);
		new AddDecimalRecordTask(getContext(), this, series, new Date(), value, payload, comment).execute();

	}

	/**
	 * Ends the save, closes the dialog and shows one of two success titles. The returned list then
	 * replaces all rows.
	 */
	@Override
	public void onAddDecimalRecordSuccess(List<Record> records, boolean remote) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		int messageTitleId;
		// remote picks which of two success titles is shown.
		if (remote) {
			messageTitleId = R.string.message_title_typed_value_added_remote;
		} else {
			messageTitleId = R.string.message_title_typed_value_added_local;
		}
		showMessage(new SimpleMessage(Severity.SUCCESS, getString(messageTitleId), null));

		adapter.replaceData(new Tuple<>(series, recordsToRecordRows(records)));
		// The menu is recreated and the timer restarted only while an activity is attached. With
		// no activity, the rows are updated but the button mode is not.
		NavigationActivity navigationActivity = getNavigationActivity();
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
			updateTimer(adapter.getData().getSecond());
		}
	}

	/**
	 * Clears the save state and closes the dialog the same way as the success path. The rows are
	 * left untouched.
	 */
	@Override
	public void onAddDecimalRecordException(Exception e) {
		addingValue = false;
		setProgressVisibility(false);
		dialog.stop();
		dialog = null;
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_typed_value_failed),
				getString(R.string.message_details_add_typed_value_failed)));
	}

	/**
	 * Returning true consumes the back key. That happens during a save, or when the open dialog
	 * could go back one step itself.
	 */
	@Override
	public boolean onBackpressed() {
		if (addingValue) {
			return true;
		} else if (dialog != null && dialog.pop()) {
			return true;
		}
		return super.onBackpressed();
	}

	/**
	 * The timer is cancelled here so that onFinish does not change the button while the fragment
	 * is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		cancleTimer();
	}

	/**
	 * The window may have ended while the fragment was paused, so the button mode is recomputed
	 * from the current rows.
	 */
	@Override
	public void onResume() {
		super.onResume();
		updateTimer(adapter.getData().getSecond());
	}

	/**
	 * If the latest record not in the future is younger than MOMENT_MILLIS, the button switches to
	 * replace mode. The timer then switches the label back once the window ends. Example: a record
	 * 2 minutes old runs a timer that fires 180000 ms after this call. Rows exactly MOMENT_MILLIS
	 * old already count as expired.
	 */
	private void updateTimer(List<RecordRow> records) {
		// Any earlier timer is dropped first, so a stale onFinish cannot reset the button after a
		// newer record opened a new window.
		cancleTimer();
		long now = new Date().getTime();
		RecordRow latestPastRecordRow = getLatestPastRecordRow(records, now);
		if (latestPastRecordRow == null || latestPastRecordRow.getDate().getTime() <= now - MOMENT_MILLIS) {
			latestRecord = null;
			getTraceButton().setText(R.string.button_add_typed_value);
			getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
		} else {
			// The row holds only display values, so the full Record is read from the database by
			// the row id for the dialog.
			this.latestRecord = SmartarchivoRuntime.getDatabase().records().findById(latestPastRecordRow.getId());
			getTraceButton().setText(R.string.button_replace_typed_value);
			getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pencil, 0, 0, 0);
			// millisInFuture is the time left in the window; the record at 2 minutes old gives
			// 420000 - 120000 = 300000 - 120000 = 180000 ms. onTick has nothing to do; only
			// onFinish matters.
			timer = new CountDownTimer(latestPastRecordRow.getDate().getTime() + MOMENT_MILLIS - now, MOMENT_MILLIS) {

				@Override
				public void onTick(long millisUntilFinished) {}

				@Override
				public void onFinish() {
					latestRecord = null;
					getTraceButton().setText(R.string.button_add_typed_value);
					getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
				}
			}.start();
		}
	}

	/**
	 * Walks from the last row backwards and returns the first row dated strictly before now. Rows
	 * at or after now are skipped. An empty list, or one with no past row, gives null.
	 */
	private RecordRow getLatestPastRecordRow(List<RecordRow> records, long now) {
		if (!records.isEmpty()) {
			ListIterator<RecordRow> iterator = records.listIterator(records.size());
			while (iterator.hasPrevious()) {
				RecordRow record = iterator.previous();
				if (record.getDate().getTime() < now) {
					return record;
				}
			}
		}
		return null;
	}

	/**
	 * Safe to call when no timer exists; the field is nulled so the next updateTimer starts clean.
	 */
	private void cancleTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Lays out position 0 as the series card, then the graph unless the plot is NONE, then a
	 * header and the records in reverse list order. getItemViewType and onBindViewHolder both
	 * apply the same one-step shift when the graph is hidden.
	 */
	private static class RecordsAdapter extends SmartarchivoAdapter<RecordsAdapter.ViewHolder> {

		/**
		 * Common base type so that one adapter can return four different holders.
		 */
		public abstract static class ViewHolder extends RecyclerView.ViewHolder {

			public ViewHolder(View itemView) {
				super(itemView);
			}

		}

		/**
		 * Holds the chart plus three text fields. onBindView sets the fields from the selection
		 * listener.
		 */
		public static class GraphViewHolder extends ViewHolder {

			private LineChart graphField;

			private TextView graphHeadingField;

			private TextView graphDateField;

			private TextView graphValueField;

			public GraphViewHolder(View itemView) {
				super(itemView);

				graphField = itemView.findViewById(R.id.graph_field);
				graphHeadingField = itemView.findViewById(R.id.graph_heading_field);
				graphDateField = itemView.findViewById(R.id.graph_date_field);
				graphValueField = itemView.findViewById(R.id.graph_value_field);
			}

		}

		/**
		 * Hides the header columns that the record rows also hide, using the same band tests, so
		 * headings and values stay aligned.
		 */
		public static class HeaderViewHolder extends ViewHolder {

			public HeaderViewHolder(View itemView, ValueType type) {
				super(itemView);
				if (!type.getLowerBand().hasReactionBand()) {
					itemView.findViewById(R.id.lower_reaction_value_header).setVisibility(View.GONE);
				}
				if (!type.getUpperBand().hasReactionBand()) {
					itemView.findViewById(R.id.upper_reaction_value_header).setVisibility(View.GONE);
				}
				if (type.getLowerBand().hidesToleranceBar()) {
					itemView.findViewById(R.id.lower_tolerance_value_header).setVisibility(View.GONE);
				}
				if (type.getUpperBand().hidesToleranceBar()) {
					itemView.findViewById(R.id.upper_tolerance_value_header).setVisibility(View.GONE);
				}
			}

		}

		/**
		 * The column visibility and colours are fixed at creation from the series type. Binding
		 * only sets the texts.
		 */
		public static class RecordViewHolder extends ViewHolder {

			private ImageView bubbleField;

			private TextView lowerToleranceValueField;

			private TextView lowerReactionValueField;

			private TextView valueField;

			private TextView upperReactionValueField;

			private TextView upperToleranceValueField;

			private TextView dateField;

			public RecordViewHolder(View itemView, ValueType type) {
				super(itemView);
				Context context = itemView.getContext();

				bubbleField = itemView.findViewById(R.id.bubble_field);

				lowerToleranceValueField = itemView.findViewById(R.id.lower_tolerance_value_field);
				lowerReactionValueField = itemView.findViewById(R.id.lower_reaction_value_field);

				valueField = itemView.findViewById(R.id.value_field);

				upperReactionValueField = itemView.findViewById(R.id.upper_reaction_value_field);
				upperToleranceValueField = itemView.findViewById(R.id.upper_tolerance_value_field);

				dateField = itemView.findViewById(R.id.date_field);

				// When a side has no reaction band, its reaction column is hidden and the
				// tolerance value is shown in green.
				if (!type.getLowerBand().hasReactionBand()) {
					lowerToleranceValueField.setTextColor(context.getResources().getColor(R.color.kelly_green, null));
					lowerReactionValueField.setVisibility(View.GONE);
				}

				if (!type.getUpperBand().hasReactionBand()) {
					upperToleranceValueField.setTextColor(context.getResources().getColor(R.color.kelly_green, null));
					upperReactionValueField.setVisibility(View.GONE);
				}

				// hidesToleranceBar removes the tolerance column on that side. If there is also no
				// reaction band, no limit column remains on that side.
				if (type.getLowerBand().hidesToleranceBar()) {
					lowerToleranceValueField.setVisibility(View.GONE);
				}
				if (type.getUpperBand().hidesToleranceBar()) {
					upperToleranceValueField.setVisibility(View.GONE);
				}

			}

		}

		/**
		 * No fields. The card is filled by looking views up inside itemView on each bind.
		 */
		public static class SeriesViewHolder extends ViewHolder {

			public SeriesViewHolder(View itemView) {
				super(itemView);
			}

		}

		/**
		 * The four constants double as the logical positions 0 to 3 that getItemViewType compares
		 * against. Every logical position from 3 upward is a record.
		 */
		private static final int SERIES_TYPE = 0;

		private static final int GRAPH_TYPE = 1;

		private static final int HEADER_TYPE = 2;

		private static final int RECORD_TYPE = 3;

		/**
		 * First element: the series that the type and plot tests read. Second element: the rows,
		 * in the order the factory produced them.
		 */
		private Tuple<Series, List<RecordRow>> data;

		private String unit;

		private boolean renderReferenceValue;

		private DecimalFormat numberFormat;

		/**
		 * Starts with an empty LinkedList so getItemCount and getData work before the first
		 * replaceData. The unit label is resolved once here.
		 */
		public RecordsAdapter(NavigationActivity navigator, Series series, DecimalFormat numberFormat,
				boolean renderReferenceValue) {
			super(navigator);
			this.data = new Tuple<>(series, new LinkedList<RecordRow>());
			this.unit = getContext().getString(series.getUnit().getNameId());
			this.numberFormat = numberFormat;
			this.renderReferenceValue = renderReferenceValue;
		}

		@Override
		public int getItemViewType(int position) {
			boolean hideGraph = (Plot.NONE == data.getFirst().getType().getPlot());
			// With the graph hidden, positions 1 and up are shifted by one. Adapter position 1
			// then maps to the header and 2 to the first record.
			if (hideGraph && position != 0) {
				position++;
			}
			if (position == SERIES_TYPE) {
				return SERIES_TYPE;
			} else if (GRAPH_TYPE == position) {
				return GRAPH_TYPE;
			} else if (HEADER_TYPE == position) {
				return HEADER_TYPE;
			} else {
				return RECORD_TYPE;
			}
		}

		@Override
		public RecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == SERIES_TYPE) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.typed_value_record_series,
						parent, false);
				return new RecordsAdapter.SeriesViewHolder(view);
			} else if (GRAPH_TYPE == viewType) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.typed_value_record_graph, parent,
						false);
				return new GraphViewHolder(view);
			} else if (HEADER_TYPE == viewType) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.typed_value_record_header,
						parent, false);
				return new HeaderViewHolder(view, data.getFirst().getType());
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.typed_value_record, parent, false);
				return new RecordsAdapter.RecordViewHolder(view, data.getFirst().getType());
			}
		}

		@Override
		public void onBindViewHolder(RecordsAdapter.ViewHolder holder, int position) {
			int viewType = getItemViewType(position);
			if (viewType == SERIES_TYPE) {
				onBindView((SeriesViewHolder) holder);
			} else if (GRAPH_TYPE == viewType) {
				onBindView((GraphViewHolder) holder);
			} else if (HEADER_TYPE == viewType) {
				onBindView((HeaderViewHolder) holder);
			} else {
				// The shift is repeated because getItemViewType does not return the shifted
				// position. The record index math below always assumes a graph slot.
				boolean hideGraph = (Plot.NONE == data.getFirst().getType().getPlot());
				if (hideGraph && position != 0) {
					position++;
				}
				onBindView((RecordViewHolder) holder, position);
			}
		}

		/**
		 * The state text comes from SmartarchivoService.isConspicuous, given the current time, the
		 * last recording time and the reminder interval.
		 */
		private void onBindView(SeriesViewHolder viewHolder) {

			View view = viewHolder.itemView;
			Series series = data.getFirst();
			boolean conspicuous = SmartarchivoService.isConspicuous(new Date(),
					series.getLastValueRecordedAt(), series.getReminderInterval());

			((TextView) view.findViewById(R.id.state_field)).setText(getContext().getText(
					conspicuous ? R.string.series_state_not_okay : R.string.series_state_okay));
			((TextView) view.findViewById(R.id.type_field)).setText(getContext().getString(
					series.getType().getNameId()));

			// The reference block appears only when the type requires a reference value and the
			// series has one; otherwise the whole layout is removed.
			if (renderReferenceValue && series.getReferenceValue() != null) {
				view.findViewById(R.id.reference_value_layout).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.reference_value_field)).setText(numberFormat.format(series
						.getReferenceValue()));
				((TextView) view.findViewById(R.id.reference_value_recorded_field)).setText(Format.FULL.format(series
						.getReferenceValueRecordedAt()));
			} else {
				view.findViewById(R.id.reference_value_layout).setVisibility(View.GONE);
			}
			((TextView) view.findViewById(R.id.reminder_interval_field)).setText(getContext().getString(
					series.getReminderInterval().getNameId()));
			// A series that has never recorded a value shows the "never" text instead of a date.
			if (series.getLastValueRecordedAt() != null) {
				((TextView) view.findViewById(R.id.last_value_recorded_field)).setText(Format.FULL.format(series
						.getLastValueRecordedAt()));
			} else {
				((TextView) view.findViewById(R.id.last_value_recorded_field)).setText(getContext().getText(
						R.string.fuzzy_never));
			}

			((TextView) view.findViewById(R.id.unit_field)).setText(getContext().getString(
					series.getUnit().getLongNameId()));
			// A null or empty probe identifier shows a dash. The identifier below follows the same
			// rule.
			if (series.getProbeIdentifier() == null || series.getProbeIdentifier().length() == 0) {
				((TextView) view.findViewById(R.id.probe_identifier_field)).setText("–");
			} else {
				((TextView) view.findViewById(R.id.probe_identifier_field)).setText(series.getProbeIdentifier());
			}
			if (series.getIdentifier() == null || series.getIdentifier().length() == 0) {
				((TextView) view.findViewById(R.id.identifier_field)).setText("–");
			} else {
				((TextView) view.findViewById(R.id.identifier_field)).setText(series.getIdentifier());
			}
		}

		/**
		 * Builds one legend entry from a string resource and a colour resource.
		 */
		private LegendEntry createLegendEntry(int labelResId, int colorResId) {
			LegendEntry result = new LegendEntry();
			result.label = getContext().getString(labelResId);
			result.formColor = getContext().getResources().getColor(colorResId, null);
			return result;
		}

		/**
		 * Rebuilds the whole chart on each bind. With no rows, no data is set and the chart shows
		 * its no-data text.
		 */
		private void onBindView(final GraphViewHolder holder) {

			final ValueType type = data.getFirst().getType();

			List<RecordRow> records = data.getSecond();

			List<Entry> upperToleranceEntries = new ArrayList<>(records.size());
			List<Entry> upperReactionEntries = new ArrayList<>(records.size());
			List<Entry> valueEntries = new ArrayList<>(records.size());
			List<Entry> lowerReactionEntries = new ArrayList<>(records.size());
			List<Entry> lowerToleranceEntries = new ArrayList<>(records.size());

			if (!records.isEmpty()) {
				for (RecordRow record : records) {
					// Example: a row 3600000 ms after SCALE_OFFSET gets x = 3600.0.
					float recordX = (float) (record.getDate().getTime() - SCALE_OFFSET) / SCALE_FACTOR;
					float recordUpperTolerance = record.getPlottedUpperToleranceValue();
					float recordUpperReaction = record.getPlottedUpperReactionValue();
					float recordValue = record.getPlottedValue();
					float recordLowerReaction = record.getPlottedLowerReactionValue();
					float recordLowerTollaerance = record.getPlottedLowerToleranceValue();

					// Every entry carries its RecordRow, so the selection listener can read the
					// value, state and date back from the entry.
					upperToleranceEntries.add(new Entry(recordX, recordUpperTolerance, record));
					upperReactionEntries.add(new Entry(recordX, recordUpperReaction, record));
					valueEntries.add(new Entry(recordX, recordValue, record));
					lowerReactionEntries.add(new Entry(recordX, recordLowerReaction, record));
					lowerToleranceEntries.add(new Entry(recordX, recordLowerTollaerance, record));
				}

				LineDataSet upperToleranceDataSet = getDataSet(upperToleranceEntries, R.string.graph_tolerance, false);
				LineDataSet upperReactionDataSet = getDataSet(upperReactionEntries, R.string.graph_reaction, false);
				LineDataSet valueDataSet = getDataSet(valueEntries, R.string.graph_values, true);
				LineDataSet lowerReactionDataSet = getDataSet(lowerReactionEntries, R.string.graph_reaction, false);
				LineDataSet lowerToleranceDataSet = getDataSet(lowerToleranceEntries, R.string.graph_tolerance, false);

				// Upper band sets are added first, then lower band sets, then the value set last,
				// so the values are drawn over the filled bands.
				List<ILineDataSet> dataSets = new ArrayList<>(5);

				// The upper band sets fill from their line up to the left axis maximum; the lower
				// filler below fills down to the axis minimum.
				IFillFormatter upperReplacementFiller = new IFillFormatter() {

					@Override
					public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
						return holder.graphField.getAxisLeft().getAxisMaximum();
					}
				};

				IFillFormatter lowerReplacementFiller = new IFillFormatter() {

					@Override
					public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
						return holder.graphField.getAxisLeft().getAxisMinimum();
					}
				};

				// With a reaction band, the reaction set fills yellow-light and the tolerance set,
				// added after it, fills white over everything beyond the tolerance line. Yellow
				// then stays only between the two lines.
				addBands(type.getUpperBand(), dataSets, upperReactionDataSet, upperToleranceDataSet,
						upperReplacementFiller);
				addBands(type.getLowerBand(), dataSets, lowerReactionDataSet, lowerToleranceDataSet,
						lowerReplacementFiller);

				// A hidden tolerance bar still gets a line, drawn without circles in the light
				// colour of the band next to it.
				if (type.getLowerBand().hidesToleranceBar()) {
					lowerToleranceDataSet.setDrawCircles(false);
					if (type.getLowerBand().hasReactionBand()) {
						lowerToleranceDataSet.setColor(getContext().getResources().getColor(R.color.graph_yellow_light,
								null));
					} else {
						lowerToleranceDataSet.setColor(getContext().getResources().getColor(R.color.graph_green_light,
								null));
					}
				}
				if (type.getUpperBand().hidesToleranceBar()) {
					upperToleranceDataSet.setDrawCircles(false);
					if (type.getUpperBand().hasReactionBand()) {
						upperToleranceDataSet.setColor(getContext().getResources().getColor(R.color.graph_yellow_light,
								null));
					} else {
						upperToleranceDataSet.setColor(getContext().getResources()
								.getColor(R.color.graph_green_light, null));
					}
				}

				// Added after both bands so it comes last in the list. It is also the only set
				// with highlighting turned back on.
				dataSets.add(valueDataSet);
				valueDataSet.setColor(getContext().getResources().getColor(R.color.graph_blue, null));
				valueDataSet.setCircleColor(getContext().getResources().getColor(R.color.graph_blue, null));
				valueDataSet.setHighlightEnabled(true);

				// A custom legend is used instead of one entry per data set. It lists values, then
				// reaction if either band has one, then tolerance.
				List<LegendEntry> legendEntries = new ArrayList<>(3);
				legendEntries.add(createLegendEntry(R.string.graph_values, R.color.graph_blue));
				if (type.getUpperBand().hasReactionBand() || type.getLowerBand().hasReactionBand()) {
					legendEntries.add(createLegendEntry(R.string.graph_reaction, R.color.graph_yellow));
					legendEntries.add(createLegendEntry(R.string.graph_tolerance, R.color.graph_red));
				} else {
					legendEntries.add(createLegendEntry(R.string.graph_tolerance, R.color.graph_red));
				}
				holder.graphField.getLegend().setCustom(legendEntries);

				holder.graphField.setData(new LineData(dataSets));
			}

			// Highlighting follows a drag rather than a tap, and zooming is off.
			holder.graphField.setScaleEnabled(false);
			holder.graphField.setHighlightPerDragEnabled(true);
			holder.graphField.setHighlightPerTapEnabled(false);
			holder.graphField.getDescription().setEnabled(false);
			holder.graphField.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
			holder.graphField.getXAxis().setGridColor(
					getContext().getResources().getColor(R.color.graph_gray_light, null));
			holder.graphField.getXAxis().setAxisLineColor(
					getContext().getResources().getColor(R.color.graph_gray_light, null));
			holder.graphField.getXAxis().setTextColor(getContext().getResources().getColor(R.color.graph_gray, null));
			holder.graphField.getXAxis().setValueFormatter(new ValueFormatter() {

				@Override
				public String getAxisLabel(float value, AxisBase axis) {
					// Reverses the x scaling: a value of 90.0 becomes 90 * 1000 + SCALE_OFFSET
					// milliseconds before formatting.
					return Format.GRAPH.format(new Date((long) (value * SCALE_FACTOR) + SCALE_OFFSET));
				}
			});

			holder.graphField.getAxisLeft().setGridColor(
					getContext().getResources().getColor(R.color.graph_gray_light, null));
			holder.graphField.getAxisLeft().setTextColor(getContext().getResources().getColor(R.color.graph_gray, null));
			holder.graphField.getAxisLeft().setAxisLineColor(
					getContext().getResources().getColor(R.color.graph_gray_light, null));

			holder.graphField.getAxisRight().setEnabled(false);

			// The green grid background is drawn only when there are at least two value entries.
			if (valueEntries.size() > 1) {
				holder.graphField.setGridBackgroundColor(getContext().getResources().getColor(R.color.graph_green_light,
						null));
				holder.graphField.setDrawGridBackground(true);
			}
			holder.graphField.setDrawBorders(true);

			holder.graphField.getLegend().setTextColor(getContext().getResources().getColor(R.color.graph_gray, null));
			holder.graphField.getLegend().setTextSize(14);
			holder.graphField.setBorderColor(getContext().getResources().getColor(R.color.graph_gray_light, null));

			holder.graphField.setNoDataText(getContext().getString(R.string.no_graph_values));
			holder.graphField.invalidate();

			// Updates the heading, value and date fields from the dragged entry. The adjusted plot
			// type uses its own heading strings.
			final OnChartValueSelectedListener onChartValueSelectedListener = new OnChartValueSelectedListener() {

				@Override
				public void onValueSelected(Entry entry, Highlight highlight) {

					if (Plot.ADJUSTED == type.getPlot()) {
						holder.graphHeadingField.setText(getContext().getString(
								R.string.graph_heading_adjusted_selected));
					} else {
						holder.graphHeadingField.setText(getContext().getString(R.string.graph_heading_selected));
					}

					RecordRow record = (RecordRow) entry.getData();

					float value = record.getPlottedValue();

					// The colour follows the row state: RED gives red, ORANGE gives yellow, and
					// any other state keeps green.
					int color = R.color.graph_green;
					switch (record.getValueState()) {
						case RED:
							color = R.color.graph_red;
							break;
						case ORANGE:
							color = R.color.graph_yellow;
							break;
					}

					holder.graphValueField.setVisibility(View.VISIBLE);
					holder.graphValueField.setTextColor(getContext().getResources().getColor(color, null));
					holder.graphValueField.setText(numberFormat.format(value));

					holder.graphDateField.setVisibility(View.VISIBLE);
					holder.graphDateField.setText(getContext().getString(R.string.graph_date_prefix_selected) + " "
							+ Format.FULL.format(record.getDate()));

				}

				@Override
				public void onNothingSelected() {
					if (Plot.ADJUSTED == type.getPlot()) {
						holder.graphHeadingField.setText(getContext().getString(
								R.string.graph_heading_adjusted_unselected));
					} else {
						holder.graphHeadingField.setText(getContext().getString(R.string.graph_heading_unselected));
					}
					holder.graphValueField.setVisibility(View.GONE);
					// With nothing selected, the date field shows the day of the last row in the
					// list, or is hidden when there are no rows.
					if (records.isEmpty()) {
						holder.graphDateField.setVisibility(View.GONE);
					} else {
						holder.graphDateField.setVisibility(View.VISIBLE);
						RecordRow record = records.get(records.size() - 1);
						holder.graphDateField.setText(getContext().getString(R.string.graph_date_prefix_unselected)
								+ " " + Format.DAY.format(record.getDate()));
					}
				}

			};

			if (Plot.ADJUSTED == type.getPlot()) {
				holder.graphHeadingField.setText(getContext().getString(R.string.graph_heading_adjusted_unselected));
			}
			holder.graphField.setOnChartValueSelectedListener(onChartValueSelectedListener);
			// Called once directly so the text fields start in the unselected state before any
			// touch.
			onChartValueSelectedListener.onNothingSelected();

			// Returns false so the chart still handles the event. The listener only stops the
			// parent list from taking over the drag as a scroll between down and up or cancel.
			holder.graphField.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							holder.graphField.getParent().requestDisallowInterceptTouchEvent(true);
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							holder.graphField.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}
					return false;
				}

			});
			holder.graphField.setOnChartGestureListener(new OnChartGestureListener() {

				@Override
				public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

				@Override
				public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
					// Any gesture other than a single tap clears the highlight when it ends, so a
					// value stays selected only while the finger drags.
					if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
						holder.graphField.highlightValues(null);
						onChartValueSelectedListener.onNothingSelected();
					}
				}

				@Override
				public void onChartLongPressed(MotionEvent me) {}

				@Override
				public void onChartDoubleTapped(MotionEvent me) {}

				@Override
				public void onChartSingleTapped(MotionEvent me) {}

				@Override
				public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}

				@Override
				public void onChartScale(MotionEvent me, float scaleX, float scaleY) {}

				@Override
				public void onChartTranslate(MotionEvent me, float dX, float dY) {}
			});

		}

		/**
		 * Colours and adds the reaction set before the tolerance set, so the tolerance fill is
		 * painted over the reaction fill. Without a reaction band, only the tolerance set is
		 * added.
		 */
		private void addBands(Band band, List<ILineDataSet> dataSets, LineDataSet reactionDataSet,
				LineDataSet toleranceDataSet, IFillFormatter fillFormatter) {
			if (band.hasReactionBand()) {
				colorDataSet(reactionDataSet, fillFormatter, R.color.graph_yellow, R.color.graph_yellow_light);
				colorDataSet(toleranceDataSet, fillFormatter, R.color.graph_red, R.color.white);
				dataSets.add(reactionDataSet);
				dataSets.add(toleranceDataSet);
			} else {
				colorDataSet(toleranceDataSet, fillFormatter, R.color.graph_red, R.color.white);
				dataSets.add(toleranceDataSet);
			}
		}

		/**
		 * Line and circle colour share one resource. The fill is fully opaque, so later sets hide
		 * earlier fills beneath them.
		 */
		private void colorDataSet(LineDataSet dataSet, IFillFormatter fillFormatter, int lineColorRes,
				int fillColorRes) {
			dataSet.setColor(getContext().getResources().getColor(lineColorRes, null));
			dataSet.setCircleColor(getContext().getResources().getColor(lineColorRes, null));
			dataSet.setFillColor(getContext().getResources().getColor(fillColorRes, null));
			dataSet.setFillFormatter(fillFormatter);
			dataSet.setDrawFilled(true);
			dataSet.setFillAlpha(255);
		}

		/**
		 * The value set passes true, which gives hollow circles of radius 4; band sets get filled
		 * circles of radius 2.5.
		 */
		private LineDataSet getDataSet(List<Entry> entries, int labelResId, boolean hollowNodes) {
			LineDataSet result = new LineDataSet(entries, getContext().getString(labelResId));
			result.setDrawCircles(true);
			result.setDrawCircleHole(hollowNodes);
			result.setCircleRadius(hollowNodes ? 4f : 2.5f);
			result.setDrawValues(false);
			result.setLineWidth(2);
			result.setHighlightLineWidth(1);
			result.setDrawVerticalHighlightIndicator(true);
			result.setDrawHorizontalHighlightIndicator(false);
			result.setHighLightColor(getContext().getResources().getColor(R.color.graph_gray, null));
			// Off by default. The caller turns it on for the value set alone, so band lines cannot
			// be selected.
			result.setHighlightEnabled(false);
			return result;
		}

		/**
		 * The header has nothing to bind; its column visibility is set when the holder is created.
		 */
		private void onBindView(HeaderViewHolder viewHolder) {

		}

		private void onBindView(RecordViewHolder viewHolder, int position) {
			// Position 3 maps to the last list element and each later position to one earlier.
			// With 5 rows, position 3 gives index 4 and position 7 gives index 0.
			RecordRow record = data.getSecond().get(data.getSecond().size() - 1 - (position - 3));

			viewHolder.bubbleField.setImageDrawable(getContext().getDrawable(record.getValueState().getBubbleId()));
			viewHolder.lowerToleranceValueField.setText(numberFormat.format(record.getLowerToleranceValue()));
			viewHolder.lowerReactionValueField.setText(numberFormat.format(record.getLowerReactionValue()));

			viewHolder.valueField.setText(numberFormat.format(record.getValue()) + " " + unit);

			viewHolder.upperReactionValueField.setText(numberFormat.format(record.getUpperReactionValue()));
			viewHolder.upperToleranceValueField.setText(numberFormat.format(record.getUpperToleranceValue()));
			viewHolder.dateField.setText(Format.NARROW.format(record.getDate()));
		}

		/**
		 * Rows plus three leading items, minus one if the graph is hidden and minus one more (the
		 * header) if there are no rows. Example: 4 rows with a graph gives 7; no rows and no graph
		 * gives 1, the series card alone.
		 */
		@Override
		public int getItemCount() {
			int itemCount = data.getSecond().size() + 3;
			if (Plot.NONE == data.getFirst().getType().getPlot()) {
				itemCount--;
			}
			if (data.getSecond().size() == 0) {
				itemCount--;
			}
			return itemCount;
		}

		public Tuple<Series, List<RecordRow>> getData() {
			return data;
		}

		/**
		 * Swaps the whole tuple and rebinds every item, so the card and chart are redrawn along
		 * with the rows.
		 */
		public void replaceData(Tuple<Series, List<RecordRow>> data) {
			this.data = data;
			notifyDataSetChanged();
		}

	}

}
