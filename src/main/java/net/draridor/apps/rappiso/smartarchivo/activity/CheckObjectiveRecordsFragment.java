/*
 * Shows one objective's yes/no records as a list and lets the user add a value, or replace one
 * recorded in the last five minutes, through a check dialog. Creating the view loads the objective
 * by its id argument and reads its records locally with GetObjectiveRecordsTask. Whether that read
 * succeeds or fails, SynchronizeObjectiveTask runs next, and its callbacks refresh the list and
 * re-enable the trace button. The trace button opens a CheckDialog whose result is saved by
 * AddBooleanObjectiveRecordValueTask. After each list change, updateTimer decides from the newest
 * past record whether the button adds or replaces, and arms a countdown that switches it back when
 * the window closes.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import lombok.Data;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.CheckDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.CheckHint;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.Dialog;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.databinding.CheckObjectiveRecordsBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.ObjectiveRecord;
import net.draridor.apps.rappiso.smartarchivo.model.Record;
import net.draridor.apps.rappiso.smartarchivo.task.AddBooleanObjectiveRecordValueTask;
import net.draridor.apps.rappiso.smartarchivo.task.GetObjectiveRecordsTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeObjectiveTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordBackgroundDecoration;
import net.draridor.apps.rappiso.smartarchivo.ui.RecordPaddingDecorator;
import net.draridor.commons.datastructures.Tuple;

public class CheckObjectiveRecordsFragment extends SmartarchivoFragment
        implements SynchronizeObjectiveTask.Host, AddBooleanObjectiveRecordValueTask.Host,
        GetObjectiveRecordsTask.Host, Dialog.Host {

    /**
     * Argument key for the objective's database id, read with getLong when the view is created.
     */
    public static final String OBJECTIVE_ID = "objectiveId";

    /**
     * Argument key for the clearance name passed into the trace.
     */
    public static final String CLEARANCE_NAME = "clearanceName";

    /**
     * Length of the replace window in milliseconds: 1000 × 60 × 5 = 300000. A record whose date
     * falls within this span before now can be replaced instead of adding a new one.
     */
    public static final long MOMENT_MILLIS = 1000L * 60L * 5L; // 5 Min

    /**
     * Loaded in onCreateFragmentView. getTrace and every task started here read it, so they depend
     * on the view having been created first.
     */
    private Objective objective;

    /**
     * The record offered for replacement, re-read from the database by updateTimer. It is null
     * outside the replace window, and then the dialog starts from a blank record.
     */
    private ObjectiveRecord latestRecord;

    private RecordsAdapter adapter;

    private CheckObjectiveRecordsBinding binding;

    /**
     * The dialog currently open. It is set in onTraceButton and cleared by both add callbacks,
     * which call stop on it and so expect it to be set.
     */
    private Dialog dialog;

    /**
     * True while an add task runs; onBackpressed swallows every back press until the task reports
     * back.
     */
    private boolean addingValue;

    /**
     * Countdown that closes the replace window; null when none is running.
     */
    private CountDownTimer timer;

    public CheckObjectiveRecordsFragment() {
        super();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Trace getTrace() {
        // Reads objective, so this is valid only after onCreateFragmentView has loaded it.
        return new Trace(objective.getName(),
                getArguments().getString(CLEARANCE_NAME), getString(R.string.trace_clearances), true);
    }

    @Override
    public View onCreateFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        objective = SmartarchivoRuntime.getDatabase().objectives()
                .findById(getArguments().getLong(OBJECTIVE_ID));

        binding = DataBindingUtil.inflate(inflater, R.layout.check_objective_records, container, false);
        final var view = binding.getRoot();

        final var recyclerView = binding.recyclerView;
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // of the container when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both decorations receive 2, the same number of leading items the adapter places before
        // the record rows.
        recyclerView.addItemDecoration(
                new RecordPaddingDecorator(getContext(),
                        R.dimen.record_padding_horizontal, R.dimen.record_padding_vertical, 2));
        recyclerView.addItemDecoration(
                new RecordBackgroundDecoration(R.drawable.record_single_background,
                        R.drawable.record_first_background, R.drawable.record_inner_background,
                        R.drawable.record_last_background, 2));

        // The adapter starts with an empty row list, so only the objective card shows until
        // records arrive.
        adapter = new RecordsAdapter((NavigationActivity) getActivity(), objective);
        recyclerView.setAdapter(adapter);

        // The local read runs with progress hidden. The trace button stays disabled until a
        // synchronization callback re-enables it.
        loadRecords(false);

        return view;
    }

    private void loadRecords(final boolean visible) {
        setProgressVisibility(visible);
        getTraceButton().setEnabled(false);
        // The task reports back through onGetRecordsSuccess or onGetRecordsException, and both of
        // these start synchronization.
        new GetObjectiveRecordsTask(getContext(), this, objective.getId()).execute();
    }

    /**
     * Keeps the order of the records. A decimal value equal to 0.0 becomes the "no" text and any
     * other value becomes "yes", so 1.0 shows as yes.
     */
    private List<Row> recordsToRows(final List<ObjectiveRecord> records) {
        final List<Row> rows = new ArrayList<>(records.size());
        if (records.size() != 0) {
            for (final ObjectiveRecord record : records) {
                final var row = new Row();
                row.setId(record.getId());
                row.setValue(getString(record.getDecimalValue().equals(0D) ? R.string.no : R.string.yes));
                row.setDate(record.getRecordedAt());
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public void onGetRecordsSuccess(final List<ObjectiveRecord> records) {
        // Local rows are shown and the timer is set from them first, so the list is usable while
        // synchronization runs with progress visible.
        adapter.replaceData(new Tuple<>(objective, recordsToRows(records)));
        updateTimer(adapter.getData().getSecond());
        setProgressVisibility(true);
        new SynchronizeObjectiveTask(getContext(), this, objective, ClearanceType.CHECK).execute();
    }

    @Override
    public void onGetRecordsException(final Exception exception) {
        // A failed local read is reported and captured, but synchronization still runs; its
        // success callback then fills the empty list.
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
                getString(R.string.message_details_get_data_failed)));
        captureException(exception);
        setProgressVisibility(true);
        new SynchronizeObjectiveTask(getContext(), this, objective, ClearanceType.CHECK).execute();
    }

    @Override
    public void onSynchronizeRecordsSuccess(final List<ObjectiveRecord> records, final boolean changed) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);
        // The list and timer are rebuilt only when synchronization reports a change, or when the
        // list is empty, as after a failed local read.
        if (changed || adapter.getData().getSecond().isEmpty()) {
            adapter.replaceData(new Tuple<>(objective, recordsToRows(records)));
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onSynchronizeRecordsException(final Exception exception) {
        setProgressVisibility(false);
        getTraceButton().setEnabled(true);
        // A logout failure shows the offline logout message only while an activity is attached,
        // and it is not captured. Every other failure shows a connection error and is captured.
        if (isLogoutException(exception)) {
            var navigationActivity = getNavigationActivity();
            if (navigationActivity != null)
                showMessage(new OfflineLogoutMessage(navigationActivity));
        } else {
            showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_connection_failed),
                    getString(R.string.message_details_connection_failed)));
            captureException(exception);
        }
    }

    @Override
    public void onTraceButton(final View button) {
        // Without a record in the replace window, a blank ObjectiveRecord is copied, so the dialog
        // opens for a new value. Otherwise the recent record's fields, with objectiveId as
        // seriesId, prefill it.
        var record = latestRecord;
        if (record == null) {
            record = new ObjectiveRecord();
        }
        final var value = new Record();
        value.setId(record.getId());
        value.setUuid(record.getUuid());
        value.setValue(record.getValue());
        value.setRecordedAt(record.getRecordedAt());
        value.setSeriesId(record.getObjectiveId());
        value.setActorId(record.getActorId());
        value.setComment(record.getComment());
        value.setReplaced(record.isReplaced());
        dialog = new CheckDialog(this, value, new CheckHint(), null);
        dialog.start();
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
    public void finishDialog(final String value, final JsonNode content, final String comment) {
        // The JSON content from the dialog is ignored; only the value string and the comment are
        // saved.
        saveOrUpdateValue(value, comment);
    }

    private void saveOrUpdateValue(final String value, final String comment) {
        addingValue = true;
        setProgressVisibility(true);
        // The overlay is disabled so the dialog cannot be used again while the task runs.
        setEnabled(binding.overlayLayout, false);
        // The value is stored as true only when it is exactly "1.0"; null or any other string
        // gives false. The record is dated at the moment of saving.
        new AddBooleanObjectiveRecordValueTask(getContext(), this, objective,
                new Date(), value != null && "1.0".equals(value), comment,
                ClearanceType.CHECK).execute();
    }

    @Override
    public void onAddBooleanObjectiveRecordSuccess(final List<ObjectiveRecord> records, final boolean remote) {
        addingValue = false;
        setProgressVisibility(false);
        dialog.stop();
        dialog = null;
        // The remote flag picks between the message for a value saved on the server and one saved
        // only locally.
        showMessage(new SimpleMessage(Severity.SUCCESS, getString(
                remote
                        ? R.string.message_title_freetext_added_remote
                        : R.string.message_title_freetext_added_local
        ), null));
        adapter.replaceData((new Tuple<>(objective, recordsToRows(records))));
        // The list is replaced in every case, but the menu and the replace-window timer are only
        // refreshed while an activity is attached.
        final var navigationActivity = getNavigationActivity();
        if (navigationActivity != null) {
            navigationActivity.recreateMenu();
            updateTimer(adapter.getData().getSecond());
        }
    }

    @Override
    public void onAddBooleanObjectiveRecordException(final Exception exception) {
        addingValue = false;
        // On failure the list and timer keep their previous state; only the progress, the dialog
        // and the adding flag are reset.
        setProgressVisibility(false);
        dialog.stop();
        dialog = null;
        showMessage(new SimpleMessage(Severity.ERROR, getString(
                R.string.message_title_add_freetext_failed),
                getString(R.string.message_details_add_freetext_failed)));
    }

    @Override
    public boolean onBackpressed() {
        // Back is consumed while a value is being added, so the screen cannot be left mid-save.
        if (addingValue) {
            return true;
        }
        // Let an open dialog (if any) handle the back press first
        if (dialog != null && dialog.pop()) {
            return true;
        }
        return super.onBackpressed();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown so onFinish cannot touch the trace button while the fragment is
        // paused.
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the window against the current time; if it closed during the pause, the
        // button comes back in add mode.
        updateTimer(adapter.getData().getSecond());
    }

    /**
     * Any running countdown is cancelled first, so at most one timer is ever active. For example,
     * with the newest past record at 10:00:00 and now at 10:02:00, the button switches to replace
     * mode and a 180000 ms countdown starts.
     */
    private void updateTimer(final List<Row> rows) {
        cancelTimer();
        final var now = new Date().getTime();
        final var latestPastRecord = getLatestPastRecordRow(rows, now);
        if (latestPastRecord != null
                && latestPastRecord.getDate().getTime() > now - MOMENT_MILLIS) {
            latestRecord = SmartarchivoRuntime.getDatabase().objectiveRecords()
                    .findById(latestPastRecord.getId());
            getTraceButton().setText(R.string.button_replace_freetext);
            getTraceButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pencil, 0, 0, 0);
            // The countdown runs for the time left in the window.
            timer = new CountDownTimer(latestPastRecord.getDate().getTime() + MOMENT_MILLIS - now, MOMENT_MILLIS) {
                @Override
                public void onTick(final long remainingMillis) {

                }

                @Override
                public void onFinish() {
                    // When the window closes, replacement is no longer offered and the button
                    // returns to adding a new value.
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
     * Returns the first row, in list order, dated strictly before now, or null for an empty list
     * or when every row is dated now or later. It is the latest past record only if the rows
     * arrive newest first.
     */
    private Row getLatestPastRecordRow(final List<Row> rows, final long now) {
        if (rows.isEmpty()) {
            return null;
        } else {
            final var iterator = rows.listIterator();
            while (iterator.hasNext()) {
                final var row = iterator.next();
                if (row.getDate().getTime() < now) {
                    return row;
                }
            }
            return null;
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Data
    public static class Row {

        private long id;

        private String value;

        private Date date;

    }

    /**
     * Lays out the objective card at position 0, a header at position 1 and one record row per
     * position from 2 on.
     */
    private static class RecordsAdapter extends SmartarchivoAdapter<RecordsAdapter.ViewHolder> {

        private static final int OBJECTIVE_TYPE = 0;

        private static final int HEADER_TYPE = 2;

        private static final int RECORD_TYPE = 3;

        /**
         * The first element is the objective bound into the card; the second is the list of rows
         * shown below the header.
         */
        private Tuple<Objective, List<Row>> data;

        public RecordsAdapter(final NavigationActivity navigationActivity, final Objective objective) {
            super(navigationActivity);
            data = new Tuple<>(objective, new LinkedList<>());
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

            if (viewType == OBJECTIVE_TYPE) {
                final var view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.check_objective_record_objective, parent, false);
                return new ObjectiveViewHolder(view);
            } else if (HEADER_TYPE == viewType) {
                final var view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.check_objective_record_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                final var view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.check_objective_record, parent, false);
                return new RecordViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

            final var viewType = getItemViewType(position);
            if (viewType == OBJECTIVE_TYPE) {
                onBindView((ObjectiveViewHolder) viewHolder);
            } else if (HEADER_TYPE == viewType) {
                onBindView((HeaderViewHolder) viewHolder, position);
            } else {
                onBindView((RecordViewHolder) viewHolder, position);
            }
        }

        private void onBindView(final ObjectiveViewHolder viewHolder) {
            final var rootView = viewHolder.itemView;
            final var objective = data.getFirst();
            // The card shows the "not okay" state when SmartarchivoService.isConspicuous reports
            // the last recorded value as conspicuous for the reminder interval at the current
            // time.
            final var isOverdue = SmartarchivoService.isConspicuous(new Date(),
                    objective.getLastValueRecordedAt(), objective.getReminderInterval());
            TextView textView = rootView.findViewById(R.id.state_field);
            textView.setText(
                    getContext().getText(isOverdue ? R.string.series_state_not_okay : R.string.series_state_okay));
            textView = rootView.findViewById(R.id.reminder_interval_field);
            textView.setText(getContext().getString(objective.getReminderInterval().getNameId()));
            // Without any recorded value, the card shows the "never" text instead of a date.
            if (objective.getLastValueRecordedAt() != null) {
                textView = rootView.findViewById(R.id.last_value_recorded_field);
                textView.setText(Format.FULL.format(objective.getLastValueRecordedAt()));
            } else {
                textView = rootView.findViewById(R.id.last_value_recorded_field);
                textView.setText(getContext().getText(R.string.fuzzy_never));
            }
            // A null or empty identifier or note is shown as an en dash, so the field never
            // appears blank.
            if (objective.getIdentifier() == null || objective.getIdentifier().length() == 0) {
                textView = rootView.findViewById(R.id.identifier_field);
                textView.setText("\u2013");
            } else {
                textView = rootView.findViewById(R.id.identifier_field);
                textView.setText(objective.getIdentifier());
            }
            if (objective.getNote() == null || objective.getNote().length() == 0) {
                textView = rootView.findViewById(R.id.note_field);
                textView.setText("\u2013");
            } else {
                textView = rootView.findViewById(R.id.note_field);
                textView.setText(objective.getNote());
            }
        }

        /**
         * The header has no per-position content, so there is nothing to bind.
         */
        private void onBindView(final HeaderViewHolder holder, final int position) {

        }

        private void onBindView(final RecordViewHolder viewHolder, final int position) {
            // Subtracts the objective card and the header: position 2 binds row 0.
            final var row = data.getSecond().get(position - 2);
            viewHolder.valueField.setText(row.getValue());
            viewHolder.dateField.setText(Format.NARROW.format(row.getDate()));
        }

        @Override
        public int getItemViewType(final int position) {
            if (position == 0) {
                return OBJECTIVE_TYPE;
            } else if (1 == position) {
                return HEADER_TYPE;
            }
            return RECORD_TYPE;
        }

        @Override
        public int getItemCount() {
            // With no rows the count is 1, so only the objective card shows and the header is
            // hidden. With three rows it is 5, and positions 2 to 4 map to rows 0 to 2.
            return data.getSecond().size() + (data.getSecond().size() == 0 ? 1 : 2);
        }

        public Tuple<Objective, List<Row>> getData() {
            return data;
        }

        public void replaceData(final Tuple<Objective, List<Row>> data) {
            this.data = data;
            // Replaces the whole tuple and redraws every item rather than computing individual
            // changes.
            notifyDataSetChanged();
        }

        public static abstract class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(final View itemView) {
                super(itemView);
            }

        }

        public static class ObjectiveViewHolder extends ViewHolder {

            public ObjectiveViewHolder(final View itemView) {
                super(itemView);
            }

        }

        public static class HeaderViewHolder extends ViewHolder {

            public HeaderViewHolder(final View itemView) {
                super(itemView);
            }

        }

        public static class RecordViewHolder extends ViewHolder {

            private TextView valueField;

            private TextView dateField;

            public RecordViewHolder(final View itemView) {
                super(itemView);
                // Both fields are looked up once per holder, so binding a recycled row only sets
                // text.
                valueField = itemView.findViewById(R.id.value_field);
                dateField = itemView.findViewById(R.id.date_field);
            }

        }

    }

}
