/*
 * Shows the records of one single-select series and lets the user add a value or replace the most
 * recent one. On view creation the fragment reads the series and its options from the local
 * database, noting which option values are flagged invalid. It then runs GetRecordsTask, and a
 * SynchronizeSeriesTask follows whether that task succeeds or fails; the sync result refreshes the
 * list and re-enables the trace button. The trace button opens a SingleSelectDialog whose result
 * is saved through AddRecordValueTask, and the addingValue flag and the dialog field steer back
 * navigation in the meantime. A CountDownTimer switches the button between add and replace modes,
 * depending on whether the latest past record is under five minutes old.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import lombok.Data;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.Dialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.SingleSelectDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.SingleSelectHint;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;
import net.draridor.apps.rappiso.smartarchivo.databinding.SingleSelectRecordsBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Option;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.task.AddRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeSeriesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordBackgroundDecoration;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordPaddingDecorator;
import net.draridor.commons.datastructures.Tuple;

public class SingleSelectRecordsFragment extends SmartarchivoFragment implements SynchronizeSeriesTask.Host,
        AddRecordValueTask.Host, GetRecordsTask.Host, Dialog.Host {

    /**
     * Argument key for the series id, which is looked up in the local database when the view is
     * created.
     */
    public static final String SERIES_ID = "seriesId";

    public static final String DEVICE_NAME = "deviceName";

    /**
     * Length of the replace window in milliseconds: 300000 ms is five minutes.
     */
    public static final long MOMENT_MILLIS = 300000;

    private RecordsAdapter adapter;

    /**
     * Holds every option value of the series in the order the database returns them;
     * invalidOptions is the subset whose invalid flag is TRUE. Both lists feed the dialog hint,
     * and invalidOptions also decides the row colour.
     */
    private List<String> options;

    private List<String> invalidOptions;

    /**
     * Non-null only while a replace window is running; cancleTimer cancels it and clears it.
     */
    private CountDownTimer timer;

    /**
     * Assigned in onCreateFragmentView; getTrace, the tasks and the dialog all read it, so they
     * rely on the view having been created first.
     */
    private Series series;

    private SingleSelectRecordsBinding binding;

    /**
     * True from the moment a value is submitted until the add task reports back; while it is set,
     * onBackpressed consumes every back press.
     */
    private boolean addingValue;

    /**
     * The dialog currently open, or null; both add callbacks stop it and clear it.
     */
    private Dialog dialog;

    /**
     * The record shown to the dialog in replace mode; it is null outside the replace window, and
     * the dialog then starts from an empty Record.
     */
    private Record latestRecord;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Trace getTrace() {
        return new Trace(series.getName(), getArguments().getString(DEVICE_NAME), getString(R.string.trace_devices),
                true);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        series = SmartarchivoRuntime.getDatabase().serieses()
                .findById(getArguments().getLong(SERIES_ID));
        options = new LinkedList<>();
        invalidOptions = new LinkedList<>();
        for (Option option : SmartarchivoRuntime.getDatabase().options().findBySeriesId(this.series.getId())) {
            options.add(option.getValue());
            // Boolean.TRUE.equals treats a null invalid flag as valid.
            if (Boolean.TRUE.equals(option.getInvalid())) {
                invalidOptions.add(option.getValue());
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.single_select_records, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration headPadding = new RecordPaddingDecorator(getContext(),
                R.dimen.record_padding_horizontal, R.dimen.record_padding_vertical, 2);
        recyclerView.addItemDecoration(headPadding);
        RecyclerView.ItemDecoration background = new RecordBackgroundDecoration(R.drawable.record_single_background,
                R.drawable.record_first_background, R.drawable.record_inner_background, R.drawable.record_last_background,
                2);
        recyclerView.addItemDecoration(background);
        this.adapter = new RecordsAdapter((NavigationActivity) getActivity(), this.series);
        recyclerView.setAdapter(adapter);
        // The local read runs with the progress indicator hidden; the sync that follows turns it
        // on.
        loadRecords(false);
        return binding.getRoot();
    }

    private void loadRecords(boolean visible) {
        setProgressVisibility(visible);
        // The trace button stays disabled until the synchronization reports back, on success or on
        // failure.
        getTraceButton().setEnabled(false);
        new GetRecordsTask(getContext(), this, series.getId()).execute();
    }

    private List<RecordRow> recordsToRows(List<Record> records) {
        List<RecordRow> rows = new ArrayList<>(records.size());
        if (records.size() != 0) {
            for (Record record : records) {
                RecordRow row = new RecordRow();
                row.setId(record.getId());
                // A value found among the invalid options gets the red state, and every other
                // value gets green, including values that are no longer listed as options.
                row.setValueState(getValueState(record.getValue()));
                row.setValue(record.getValue());
                row.setDate(record.getRecordedAt());
                rows.add(row);
            }
        }
        return rows;
    }

    private ValueState getValueState(String value) {
        if (invalidOptions.contains(value)) {
            return ValueState.RED;
        } else {
            return ValueState.GREEN;
        }
    }

    @Override
    public void onGetRecordsSuccess(List<Record> records) {
        // Local records are shown first, and then the series is synchronized with progress
        // visible.
        adapter.replaceData(new Tuple<>(series, recordsToRows(records)));
        updateTimer(adapter.getData().getSecond());
        setProgressVisibility(true);
        new SynchronizeSeriesTask(getContext(), this, series).execute();
    }

    @Override
    public void onGetRecordsException(Exception exception) {
        // A failed local read still goes on to synchronization, and because the list is then
        // empty, the sync result fills it.
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
                getString(R.string.message_details_get_data_failed)));
        captureException(exception);
        setProgressVisibility(true);
        new SynchronizeSeriesTask(getContext(), this, series).execute();
    }

    @Override
    public void onSynchronizeSeriesSuccess(List<Record> records, boolean changed) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);
        // The list and timer are refreshed only when the sync reports a change, which avoids a
        // redundant rebind, or when the list is empty, as after a failed local read.
        if (changed || adapter.getData().getSecond().isEmpty()) {
            adapter.replaceData(new Tuple<>(series, recordsToRows(records)));
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onSynchronizeSeriesException(Exception exception) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);
        // A logout exception produces an offline-logout message instead of an error, and it is not
        // captured.
        if (isLogoutException(exception)) {
            NavigationActivity navigationActivity = getNavigationActivity();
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
    public void onTraceButton(View view) {
        // The record, when present, is reused for the dialog so that it replaces the latest value;
        // otherwise a new empty Record is used.
        Record record = this.latestRecord;
        if (record == null) {
            record = new Record();
        }
        dialog = new SingleSelectDialog(this, record, this.getHint(), this.series.getNotification());
        dialog.start();
    }

    private SingleSelectHint getHint() {
        return new SingleSelectHint(this.series.getTitle(), this.options, this.invalidOptions);
    }

    @Override
    public View getDialogLayout() {
        return this.binding.overlayLayout;
    }

    @Override
    public LinearLayout getDialogContainer() {
        return this.binding.overlayContainer;
    }

    @Override
    public void finishDialog(String value, JsonNode payload, String comment) {
        // The payload is ignored; only the value and the comment are passed on for saving.
        saveOrUpdateValue(value, comment);
    }

    private void saveOrUpdateValue(String value, String comment) {
        // Set before the task starts, so that onBackpressed blocks back navigation until one of
        // the add callbacks clears the flag.
        this.addingValue = true;
        setProgressVisibility(true);
        // Disables the dialog overlay so that no further input arrives while the value is being
        // saved.
        setEnabled(this.binding.overlayLayout, false);
        // The new value is stamped with the current time.
        new AddRecordValueTask(getContext(), this, this.series, new Date(), value, comment).execute();
    }

    @Override
    public void onAddRecordSuccess(List<Record> records, boolean remote) {
        this.addingValue = false;
        setProgressVisibility(false);
        this.dialog.stop();
        this.dialog = null;
        showMessage(new SimpleMessage(Severity.SUCCESS,
                getString(remote ? R.string.message_title_single_select_added_remote
                        : R.string.message_title_single_select_added_local),
                null));
        adapter.replaceData(new Tuple<>(series, recordsToRows(records)));
        NavigationActivity navigationActivity = getNavigationActivity();
        if (navigationActivity != null) {
            navigationActivity.recreateMenu();
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onAddRecordException(Exception exception) {
        this.addingValue = false;
        setProgressVisibility(false);
        this.dialog.stop();
        this.dialog = null;
        showMessage(
                new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_single_select_failed),
                        getString(R.string.message_details_add_single_select_failed)));
    }

    @Override
    public boolean onBackpressed() {
        // While a value is being saved, back is consumed outright. Otherwise an open dialog gets
        // the first chance to pop one of its own steps, and the fragment's default handling runs
        // only when pop returns false.
        if (addingValue) {
            return true;
        } else if (dialog != null) {
            if (dialog.pop()) {
                return true;
            }
        }
        return super.onBackpressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops onFinish from changing the button while the fragment is
        // paused; onResume works out the mode again from the current time.
        this.cancleTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works out the mode again on resume, so a window that expired during the pause ends in
        // add mode.
        updateTimer(this.adapter.getData().getSecond());
    }

    private void updateTimer(List<RecordRow> rows) {
        // Any running timer is cancelled first, so at most one replace window is active at a time.
        cancleTimer();
        long now = new Date().getTime();
        RecordRow latestPastRecordRow = getLatestPastRecordRow(rows, now);
        // Replacement is offered only when the latest past record lies strictly inside the last
        // five minutes. The timer then fires once when that window ends; for example, a record
        // made two minutes ago leaves the button in replace mode for three more minutes.
        if ((latestPastRecordRow != null) && (latestPastRecordRow.getDate().getTime() > now - MOMENT_MILLIS)) {
            // The full record is read again from the database because a row keeps only the id,
            // value, state and date.
            this.latestRecord = SmartarchivoRuntime.getDatabase().records().findById(latestPastRecordRow.getId());
            getTraceButton().setText(R.string.button_replace_single_select);
            getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pencil, 0, 0, 0);
            // The first argument is the time left in the window. For example, a record made at now
            // − 120000 gives 120000 + 300000 − 120000… precisely, date + 300000 − now = 180000 ms.
            // The tick interval equals the whole window and onTick does nothing, so only onFinish
            // matters.
            timer = new CountDownTimer(latestPastRecordRow.getDate().getTime() + MOMENT_MILLIS - now, MOMENT_MILLIS) {

                @Override
                public void onFinish() {
                    // When the window closes, the button returns to add mode and the next dialog
                    // starts from an empty record.
                    latestRecord = null;
                    getTraceButton().setText(R.string.button_add_single_select);
                    getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }

            }.start();
        } else {
            // No past record, or one at least five minutes old, leaves the button in add mode.
            this.latestRecord = null;
            getTraceButton().setText(R.string.button_add_single_select);
            getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
        }
    }

    /**
     * Walks the rows from the end and returns the first one dated strictly before now, skipping
     * rows with future dates; this gives the latest past row when the rows are ordered oldest
     * first. It returns null for an empty list or when every row lies in the future.
     */
    private RecordRow getLatestPastRecordRow(List<RecordRow> rows, long now) {
        if (!rows.isEmpty()) {
            ListIterator<RecordRow> iterator = rows.listIterator(rows.size());
            while (iterator.hasPrevious()) {
                RecordRow row = iterator.previous();
                if (row.getDate().getTime() < now) {
                    return row;
                }
            }
        }
        return null;
    }

    private void cancleTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Data
    public static class RecordRow {

        /**
         * Id of the database record; updateTimer uses it to reload the full record for
         * replacement.
         */
        private long id;

        private ValueState valueState;

        private String value;

        private Date date;

    }

    private static class RecordsAdapter extends SmartarchivoAdapter<RecordsAdapter.ViewHolder> {

        /**
         * Position 0 is the series summary, position 1 the header, and every later position a
         * record, as getItemViewType decides.
         */
        private static final int SERIES_TYPE = 0;

        private static final int HEADER_TYPE = 2;

        private static final int RECORD_TYPE = 3;

        /**
         * First holds the series for the summary and header rows, second the record rows in list
         * order.
         */
        private Tuple<Series, List<RecordRow>> data;

        public RecordsAdapter(NavigationActivity activity, Series series) {
            super(activity);
            // Starts with no rows, so only the summary row shows before the first load.
            this.data = new Tuple<>(series, new LinkedList<>());
        }

        @Override
        public RecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == SERIES_TYPE) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_select_record_series, parent, false);
                return new RecordsAdapter.SeriesViewHolder(view);
            } else if (HEADER_TYPE == viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_select_record_header, parent, false);
                return new RecordsAdapter.HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_select_record, parent, false);
                return new RecordsAdapter.RecordViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecordsAdapter.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == SERIES_TYPE) {
                onBindView((RecordsAdapter.SeriesViewHolder) holder);
            } else if (HEADER_TYPE == viewType) {
                onBindView((RecordsAdapter.HeaderViewHolder) holder, position);
            } else {
                onBindView((RecordsAdapter.RecordViewHolder) holder, position);
            }
        }

        private void onBindView(RecordsAdapter.SeriesViewHolder holder) {
            View view = holder.itemView;
            Series series = data.getFirst();
            // The state is computed from the current time at bind time, so it can change on the
            // next rebind even if the data stays the same.
            boolean conspicuous = SmartarchivoService.isConspicuous(new Date(), series.getLastValueRecordedAt(),
                    series.getReminderInterval());
            ((TextView) view.findViewById(R.id.state_field))
                    .setText(conspicuous ? getContext().getText(R.string.series_state_not_okay)
                            : getContext().getText(R.string.series_state_okay));
            ((TextView) view.findViewById(R.id.reminder_interval_field))
                    .setText(getContext().getString(series.getReminderInterval().getNameId()));
            // A series with no recorded value shows the "never" text instead of a date.
            if (series.getLastValueRecordedAt() != null) {
                ((TextView) view.findViewById(R.id.last_value_recorded_field))
                        .setText(Format.FULL.format(series.getLastValueRecordedAt()));
            } else {
                ((TextView) view.findViewById(R.id.last_value_recorded_field))
                        .setText(getContext().getText(R.string.fuzzy_never));
            }
            if ((series.getIdentifier() == null) || (series.getIdentifier().length() == 0)) {
                ((TextView) view.findViewById(R.id.identifier_field)).setText("\u2013");
            } else {
                ((TextView) view.findViewById(R.id.identifier_field))
                        .setText(series.getIdentifier());
            }
        }

        private void onBindView(RecordsAdapter.HeaderViewHolder holder, int position) {
            // The header shows the series title in upper case, which toUpperCase converts using
            // the default locale.
            holder.valueHeader.setText(data.getFirst().getTitle().toUpperCase());
        }

        private void onBindView(RecordsAdapter.RecordViewHolder holder, int position) {
            // Reverses the list for display: position 2 maps to the last row and the final
            // position to the first. With 3 rows, positions 2, 3 and 4 map to indices 2, 1 and 0.
            RecordRow row = data.getSecond()
                    .get(data.getSecond().size() - 1 - (position - 2));
            holder.bubbleField.setImageDrawable(getContext().getDrawable(row.getValueState().getBubbleId()));
            holder.valueField.setText(row.getValue());
            holder.dateField.setText(Format.NARROW.format(row.getDate()));
        }

        @Override
        public int getItemCount() {
            // With no rows only the summary row is counted, so the header disappears; otherwise
            // the summary and the header come before the rows. For example, 3 rows give 5 items.
            return data.getSecond().size() + (data.getSecond().size() == 0 ? 1 : 2);
        }

        /**
         * Returns the held tuple itself; updateTimer and onSynchronizeSeriesSuccess read its rows.
         */
        public Tuple<Series, List<RecordRow>> getData() {
            return data;
        }

        public void replaceData(Tuple<Series, List<RecordRow>> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return SERIES_TYPE;
            } else if (1 == position) {
                return HEADER_TYPE;
            } else {
                return RECORD_TYPE;
            }
        }

        /**
         * Common base for the three holder kinds, so that a single adapter type parameter covers
         * all of them.
         */
        public static abstract class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        public static class SeriesViewHolder extends RecordsAdapter.ViewHolder {

            /**
             * The summary holder caches no views; its bind method looks up each field on every
             * bind.
             */
            public SeriesViewHolder(View itemView) {
                super(itemView);
            }
        }

        public static class HeaderViewHolder extends RecordsAdapter.ViewHolder {

            private TextView valueHeader;

            public HeaderViewHolder(View view) {
                super(view);
                this.valueHeader = view.findViewById(R.id.value_header);
            }
        }

        public static class RecordViewHolder extends RecordsAdapter.ViewHolder {

            private ImageView bubbleField;

            private TextView valueField;

            private TextView dateField;

            public RecordViewHolder(View view) {
                super(view);
                this.bubbleField = view.findViewById(R.id.bubble_field);
                this.valueField = view.findViewById(R.id.value_field);
                this.dateField = view.findViewById(R.id.date_field);
            }
        }
    }

}
