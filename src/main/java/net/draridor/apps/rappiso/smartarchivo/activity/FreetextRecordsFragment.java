/*
 * Shows the records of one free-text series, read from the local database by the id argument and
 * then synchronized, in a list with a series summary row and a header above the records, newest
 * first. A local read, whether it works or fails, starts SynchronizeSeriesTask, and the trace
 * button is enabled again only when synchronization reports back. The trace button opens
 * FreetextDialog. Finishing the dialog runs AddRecordValueTask stamped with the current time, and
 * its result closes the dialog and replaces the rows. A CountDownTimer switches the button between
 * add and replace, depending on whether the newest past record is under five minutes old. The
 * timer is cancelled on pause and rebuilt on resume.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.FreetextDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.FreetextHint;
import net.draridor.apps.rappiso.smartarchivo.databinding.FreetextRecordsBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.task.AddRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeSeriesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordBackgroundDecoration;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordPaddingDecorator;
import net.draridor.commons.datastructures.Tuple;

public class FreetextRecordsFragment extends SmartarchivoFragment
        implements SynchronizeSeriesTask.Host, AddRecordValueTask.Host, GetRecordsTask.Host, Dialog.Host {

    /**
     * Argument key for the device name shown as part of the trace.
     */
    public static final String DEVICE_NAME = "deviceName";

    /**
     * Argument key for the series id that onCreateFragmentView looks up in the local database.
     */
    public static final String SERIES_ID = "seriesId";

    /**
     * 5 × 60 × 1000 = 300000 ms: the window during which the newest record is offered for
     * replacement instead of a new add.
     */
    public static final long MOMENT_MILLIS = 5 * 60 * 1000;

    private RecordsAdapter adapter;

    private Series series;

    /**
     * Non-null only while the dialog is open; both add results clear it, so onBackpressed stops
     * passing back presses to it.
     */
    private Dialog dialog;

    /**
     * True from the start of a save until its result arrives; while set, back presses are
     * swallowed.
     */
    private boolean addingValue;

    /**
     * Only set while a replace window is open; cancleTimer clears it.
     */
    private CountDownTimer timer;

    private FreetextRecordsBinding binding;

    /**
     * The full record loaded from the database while the replace window is open, handed to the
     * dialog; null means a new empty Record is used.
     */
    private Record latestRecord;

    public FreetextRecordsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Trace getTrace() {
        // Reads series, which is set in onCreateFragmentView.
        return new Trace(series.getName(), getArguments().getString(DEVICE_NAME),
                getString(R.string.trace_devices), true);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The series must be resolved before the adapter and getTrace use it.
        series = SmartarchivoRuntime.getDatabase().serieses().findById(getArguments().getLong(SERIES_ID));

        binding = DataBindingUtil.inflate(inflater, R.layout.freetext_records, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new RecordPaddingDecorator(getContext(),
                R.dimen.record_padding_horizontal, R.dimen.record_padding_vertical, 2));
        recyclerView.addItemDecoration(new RecordBackgroundDecoration(
                R.drawable.record_single_background, R.drawable.record_first_background,
                R.drawable.record_inner_background, R.drawable.record_last_background, 2));

        // The adapter starts with an empty row list, so only the series row shows until the local
        // read returns.
        recyclerView.setAdapter(adapter = new RecordsAdapter((NavigationActivity) getActivity(), series));

        // The first local read runs without the progress indicator; only the following
        // synchronization shows it.
        loadRecords(false);

        return binding.getRoot();
    }

    private void loadRecords(boolean progress) {
        setProgressVisibility(progress);
        // The button stays disabled until synchronization succeeds or fails, so no value can be
        // added while data is loading.
        getTraceButton().setEnabled(false);

        new GetRecordsTask(getContext(), this, series.getId()).execute();
    }

    private List<RecordRow> recordsToRows(List<Record> records) {
        // Rows keep the records' order and their database ids, which updateTimer uses to reload
        // the full record.
        List<RecordRow> result = new ArrayList<RecordRow>(records.size());
        if (records.size() != 0) {
            for (Record record : records) {
                RecordRow row = new RecordRow();
                row.setId(record.getId());
                row.setValue(record.getValue());
                row.setDate(record.getRecordedAt());

                result.add(row);
            }
        }

        return result;
    }

    @Override
    public void onGetRecordsSuccess(List<Record> records) {
        // Local rows are shown and the timer set before synchronization starts, so the screen is
        // usable offline while the network request runs.
        adapter.replaceData(new Tuple<Series, List<RecordRow>>(series, recordsToRows(records)));
        updateTimer(adapter.getData().getSecond());

        setProgressVisibility(true);
        new SynchronizeSeriesTask(getContext(), this, series).execute();
    }

    @Override
    public void onGetRecordsException(Exception exception) {
        // A failed local read still goes on to synchronize, so the server data can fill the empty
        // list.
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
                getString(R.string.message_details_get_data_failed)));
        captureException(exception);

        setProgressVisibility(true);
        new SynchronizeSeriesTask(getContext(), this, series).execute();
    }

    @Override
    public void onSynchronizeSeriesSuccess(List<Record> records, boolean updatesFound) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);

        // Rows are only rebuilt when synchronization reports changes, which saves a rebind, or when
        // the list is empty, as after a failed local read.
        if (updatesFound || adapter.getData().getSecond().isEmpty()) {
            adapter.replaceData(new Tuple<Series, List<RecordRow>>(series, recordsToRows(records)));
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onSynchronizeSeriesException(Exception exception) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);

        // A logout failure shows the offline logout message only when a navigation activity is
        // returned; other failures show a connection error and are reported.
        if (isLogoutException(exception)) {
            NavigationActivity activity = getNavigationActivity();
            if (activity != null) {
                showMessage(new OfflineLogoutMessage(activity));
            }
        } else {
            showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_connection_failed),
                    getString(R.string.message_details_connection_failed)));
            captureException(exception);
        }
    }

    @Override
    public void onTraceButton(View view) {
        Record record = latestRecord;
        // Outside the replace window a new Record is passed, so the dialog adds a value instead of
        // replacing one.
        if (record == null) {
            record = new Record();
        }

        dialog = new FreetextDialog(this, record, getHint(), series.getNotification());
        dialog.start();
    }

    private FreetextHint getHint() {
        return new FreetextHint(series.getTitle());
    }

    @Override
    public View getDialogLayout() {
        return binding.overlayLayout;
    }

    @Override
    public LinearLayout getDialogContainer() {
        return binding.overlayContainer;
    }

    @Override
    public void finishDialog(String value, JsonNode details, String comment) {
        // Only the value and comment are saved; details is not used for free-text values.
        saveOrUpdateValue(value, comment);
    }

    private void saveOrUpdateValue(String value, String comment) {
        addingValue = true;

        setProgressVisibility(true);
        // The overlay is disabled during the save so the dialog cannot be changed or sent twice
        // while the task runs.
        setEnabled(binding.overlayLayout, false);
        // The record is stamped with the current time, which is what later puts it inside the
        // replace window.
        new AddRecordValueTask(getContext(), this, series, new Date(), value, comment).execute();
    }

    @Override
    public void onAddRecordSuccess(List<Record> records, boolean remote) {
        addingValue = false;
        setProgressVisibility(false);
        // The dialog is stopped and dropped so back presses no longer go to it.
        dialog.stop();
        dialog = null;
        showMessage(new SimpleMessage(Severity.SUCCESS, getString(
                remote ? R.string.message_title_freetext_added_remote : R.string.message_title_freetext_added_local),
                null));
        // The rows are replaced with the list the task returns, not appended to, so the list
        // matches what was saved.
        adapter.replaceData(new Tuple<Series, List<RecordRow>>(series, recordsToRows(records)));

        NavigationActivity activity = getNavigationActivity();
        if (activity != null) {
            // The menu is rebuilt and the button updated only when a navigation activity is
            // returned.
            activity.recreateMenu();
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onAddRecordException(Exception exception) {
        addingValue = false;
        setProgressVisibility(false);
        // On failure the dialog closes and the rows stay as they were.
        dialog.stop();
        dialog = null;
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_add_freetext_failed),
                getString(R.string.message_details_add_freetext_failed)));
    }

    @Override
    public boolean onBackpressed() {
        // While saving, back is consumed. Otherwise an open dialog may handle it first, for
        // example by going back one of its own steps.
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

        // Cancelling on pause keeps onFinish from changing the button while the fragment is not
        // shown.
        cancleTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The timer is rebuilt from the current time, so a window that ended while paused shows
        // the add button at once.
        updateTimer(adapter.getData().getSecond());
    }

    /**
     * If the newest past record is under MOMENT_MILLIS old, the button offers replacing it until
     * the five minutes end. Example: a record 2 min old switches back to add after 3 min, when the
     * countdown for the rest of the window ends.
     */
    private void updateTimer(List<RecordRow> data) {
        cancleTimer();

        long now = new Date().getTime();
        RecordRow record = getLatestPastRecordRow(data, now);
        // The test is strict: a record exactly 300000 ms old is outside the window.
        if (record != null && record.getDate().getTime() > now - MOMENT_MILLIS) {
            // Only the row id is held in the list, so the full record is read from the database
            // for the dialog.
            latestRecord = SmartarchivoRuntime.getDatabase().records().findById(record.getId());
            getTraceButton().setText(R.string.button_replace_freetext);
            getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pencil, 0, 0, 0);
            // Runs for the rest of the window: a record at now − 120000 ms gives 120000 + 300000 −
            // 120000 = 180000 ms. The tick interval equals the whole window, and onTick does
            // nothing, so only onFinish matters.
            timer = new CountDownTimer(record.getDate().getTime() + MOMENT_MILLIS - now, MOMENT_MILLIS) {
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
            latestRecord = null;
            getTraceButton().setText(R.string.button_add_freetext);
            getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.plus, 0, 0, 0);
        }
    }

    /**
     * Scans from the end of the list and returns the first row dated strictly before now, so
     * future-dated rows are skipped. For rows at now − 10 min, now − 1 min and now + 2 min, it
     * returns the now − 1 min row. Returns null for an empty list or when every row is in the
     * future.
     */
    private RecordRow getLatestPastRecordRow(List<RecordRow> data, long now) {
        if (!data.isEmpty()) {
            ListIterator<RecordRow> iterator = data.listIterator(data.size());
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
     * Setting the field to null makes later calls harmless, so updateTimer can call this every
     * time.
     */
    private void cancleTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Data
    public static class RecordRow {

        /**
         * Database id of the source record, used to reload it for replacement.
         */
        private long id;

        private String value;

        private Date date;

    }

    private static class RecordsAdapter extends SmartarchivoAdapter<RecordsAdapter.ViewHolder> {

        /**
         * Position 0 is always the series row, position 1 the header, and positions from 2 on are
         * records; getItemViewType maps them.
         */
        private static final int SERIES_TYPE = 0;
        private static final int HEADER_TYPE = 2;
        private static final int RECORD_TYPE = 3;

        /**
         * First holds the series for the summary row; second holds the rows in the order the
         * fragment supplied.
         */
        private Tuple<Series, List<RecordRow>> data;

        public RecordsAdapter(NavigationActivity activity, Series series) {
            super(activity);
            data = new Tuple<Series, List<RecordRow>>(series, new LinkedList<RecordRow>());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (SERIES_TYPE == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freetext_record_series, parent, false);
                return new SeriesViewHolder(view);
            } else if (HEADER_TYPE == viewType) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freetext_record_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freetext_record, parent, false);
                return new RecordViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            int type = getItemViewType(position);
            if (SERIES_TYPE == type) {
                onBindView((SeriesViewHolder) viewHolder);
            } else if (HEADER_TYPE == type) {
                onBindView((HeaderViewHolder) viewHolder, position);
            } else {
                onBindView((RecordViewHolder) viewHolder, position);
            }
        }

        private void onBindView(SeriesViewHolder viewHolder) {
            View view = viewHolder.itemView;
            Series series = data.getFirst();
            // The state text comes from isConspicuous, given the current time, the series' last
            // value time and its reminder interval.
            boolean conspicuous = SmartarchivoService.isConspicuous(new Date(),
                    series.getLastValueRecordedAt(), series.getReminderInterval());
            TextView stateField = view.findViewById(R.id.state_field);
            stateField.setText(getContext().getText(
                    conspicuous ? R.string.series_state_not_okay : R.string.series_state_okay));
            TextView reminderIntervalField = view.findViewById(R.id.reminder_interval_field);
            reminderIntervalField.setText(getContext().getString(series.getReminderInterval().getNameId()));
            Date lastValueRecordedAt = series.getLastValueRecordedAt();
            if (lastValueRecordedAt != null) {
                TextView lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
                lastValueRecordedField.setText(Format.FULL.format(lastValueRecordedAt));
            } else {
                TextView lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
                lastValueRecordedField.setText(getContext().getText(R.string.fuzzy_never));
            }
            // A null or empty identifier is shown as a dash.
            String identifier = series.getIdentifier();
            if (identifier != null && identifier.length() != 0) {
                TextView identifierField = view.findViewById(R.id.identifier_field);
                identifierField.setText(identifier);
            } else {
                TextView identifierField = view.findViewById(R.id.identifier_field);
                identifierField.setText("–");
            }
        }

        private void onBindView(HeaderViewHolder viewHolder, int position) {
            // The title is upper-cased with the default locale.
            viewHolder.valueHeader.setText(data.getFirst().getTitle().toUpperCase());
        }

        private void onBindView(RecordViewHolder viewHolder, int position) {
            // Maps positions to rows in reverse, skipping the two leading rows: with 3 rows,
            // position 2 reads index 2 and position 4 reads index 0, so the last row in the list
            // shows first.
            RecordRow record = data.getSecond().get(data.getSecond().size() - 1 - (position - 2));
            viewHolder.valueField.setText(record.getValue());
            viewHolder.dateField.setText(Format.NARROW.format(record.getDate()));
        }

        @Override
        public int getItemCount() {
            // An empty list gives 1 item, the series row only, with no header; otherwise rows + 2,
            // so 3 rows give 5 items.
            return data.getSecond().size() + (data.getSecond().size() == 0 ? 1 : 2);
        }

        public Tuple<Series, List<RecordRow>> getData() {
            return data;
        }

        public void replaceData(Tuple<Series, List<RecordRow>> data) {
            // The given tuple is kept as it is and every row is rebound; getData returns this same
            // object.
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on position. With no rows, only position 0 exists, so the
            // header and record types are never asked for.
            if (position == 0) {
                return SERIES_TYPE;
            } else if (1 == position) {
                return HEADER_TYPE;
            }
            return RECORD_TYPE;
        }

        /**
         * A common base lets the adapter use one holder type while onBindViewHolder casts each
         * holder to its subclass by view type.
         */
        public static abstract class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }

        public static class SeriesViewHolder extends ViewHolder {

            public SeriesViewHolder(View itemView) {
                super(itemView);
            }

        }

        public static class HeaderViewHolder extends ViewHolder {

            private TextView valueHeader;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                // The view lookup is done once per holder, not on every bind.
                valueHeader = itemView.findViewById(R.id.value_header);
            }

        }

        public static class RecordViewHolder extends ViewHolder {

            private TextView valueField;

            private TextView dateField;

            public RecordViewHolder(View itemView) {
                super(itemView);

                valueField = itemView.findViewById(R.id.value_field);
                dateField = itemView.findViewById(R.id.date_field);
            }

        }

    }

}
