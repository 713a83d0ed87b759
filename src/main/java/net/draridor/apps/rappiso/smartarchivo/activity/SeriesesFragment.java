/*
 * Shows the series of one device in a RecyclerView; the device's id and name arrive in the
 * fragment arguments. When the view is created, and again in onReturn, the fragment starts a
 * GetSeriesesTask and acts as its host. The task then calls back either onGetSeriesesSuccess,
 * which rebuilds the navigation menu and swaps the adapter data, or onGetSeriesesException, which
 * shows an error message and captures the exception. Each row pairs a Series with an Attention
 * that controls the warning marker and the bubble icon. Tapping a row passes the series and the
 * device name to the navigation activity.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Series;
import net.draridor.apps.rappiso.smartarchivo.task.GetSeriesesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RowBackgroundDecoration;
import net.draridor.commons.datastructures.Tuple;

public class SeriesesFragment extends SmartarchivoFragment implements GetSeriesesTask.Host {

    /**
     * Argument key for the device id; it is read with getLong, so a missing entry yields 0.
     */
    public static final String DEVICE_ID = "deviceId";

    public static final String DEVICE_NAME = "deviceName";

    private SeriesesAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Trace getTrace() {
        // The device name from the arguments heads the trace, and the devices label string follows
        // it.
        return new Trace(getArguments().getString(DEVICE_NAME), getString(R.string.trace_devices), null, false);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serieses, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RowBackgroundDecoration());
        // Bundle.getLong returns a primitive that is boxed here; an absent key gives 0 rather than
        // null.
        Long deviceId = getArguments().getLong(DEVICE_ID);
        // The adapter keeps the device name so that a row click can pass it on with the selected
        // series.
        this.adapter = new SeriesesAdapter(getNavigationActivity(), getArguments().getString(DEVICE_NAME));
        recyclerView.setAdapter(adapter);
        // Loading starts with the progress indicator hidden, and the list stays empty until the
        // task calls back.
        loadSerieses(deviceId, false);
        return view;
    }

    @Override
    public void onReturn() {
        // Loads again when navigation returns to this fragment, so the list reflects the current
        // data.
        loadSerieses(getArguments().getLong(DEVICE_ID), false);
    }

    /**
     * The flag only decides whether the progress indicator shows while the task runs; both callers
     * pass false.
     */
    private void loadSerieses(Long deviceId, boolean visble) {
        setProgressVisibility(visble);
        new GetSeriesesTask(getContext(), this, deviceId).execute();
    }

    @Override
    public void onGetSeriesesSuccess(List<Tuple<Series, Attention>> serieses) {
        setProgressVisibility(false);
        NavigationActivity navigationActivity = getNavigationActivity();
        // The null check skips the menu rebuild when no navigation activity is available, but the
        // list is still refreshed.
        if (navigationActivity != null) {
            navigationActivity.recreateMenu();
        }
        // replaceData stores the given list itself, not a copy.
        adapter.replaceData(serieses);
    }

    @Override
    public void onGetSeriesesException(Exception exception) {
        setProgressVisibility(false);
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
                getString(R.string.message_details_get_data_failed)));
        captureException(exception);
    }

    private static class SeriesesAdapter extends SmartarchivoAdapter<SeriesesAdapter.ViewHolder> {

        /**
         * Starts empty so that getItemCount returns 0 before the first load; replaceData replaces
         * it wholesale.
         */
        private List<Tuple<Series, Attention>> data = new LinkedList<>();

        private final NavigationActivity activity;

        private String deviceName;

        public SeriesesAdapter(NavigationActivity activity, String deviceName) {
            super(activity);
            this.activity = activity;
            this.deviceName = deviceName;
        }

        @Override
        public SeriesesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.series, parent, false);
            return new SeriesesAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SeriesesAdapter.ViewHolder holder, int position) {
            Tuple<Series, Attention> tuple = data.get(position);
            Series series = tuple.getFirst();
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between conspicuous and plain series.
            holder.attentionField.setVisibility(tuple.getSecond().isConspicuous() ? View.VISIBLE : View.INVISIBLE);
            holder.bubbleField.setImageDrawable(getContext()
                    .getDrawable(tuple.getSecond().getValueState().getBubbleId()));
            holder.nameField.setText(series.getName());
            // Series of the typed-value kind show the name of their value type, and every other
            // series shows the name of its series type.
            if (SeriesType.TYPED_VALUE == series.getSeriesType()) {
                holder.typeField.setText(series.getType().getNameId());
            } else {
                holder.typeField.setText(series.getSeriesType().getNameId());
            }
            holder.lastValueRecordedField.setText(fuzzyDate(series.getLastValueRecordedAt()));
            holder.reminderIntervalField
                    .setText(getContext().getString(series.getReminderInterval().getNameId()));
            // A null or empty identifier is shown as an en dash placeholder.
            if ((series.getIdentifier() == null) || (series.getIdentifier().length() == 0)) {
                holder.identifierField.setText("\u2013");
            } else {
                holder.identifierField.setText(series.getIdentifier());
            }
            // The lambda captures this row's series, so the listener is set again on every bind as
            // holders are recycled.
            holder.itemView.setOnClickListener(view -> activity.onSeriesSelected(series, deviceName));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void replaceData(List<Tuple<Series, Attention>> data) {
            this.data = data;
            // No diff is computed, so notifyDataSetChanged rebinds every visible row.
            notifyDataSetChanged();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {

            private View attentionField;

            private ImageView bubbleField;

            private TextView nameField;

            private TextView typeField;

            private TextView reminderIntervalField;

            private TextView lastValueRecordedField;

            private TextView identifierField;

            /**
             * Each child view is looked up once per holder, so onBindViewHolder needs no
             * findViewById calls.
             */
            public ViewHolder(View view) {
                super(view);
                this.attentionField = view.findViewById(R.id.attention_field);
                this.bubbleField = view.findViewById(R.id.bubble_field);
                this.nameField = view.findViewById(R.id.name_field);
                this.typeField = view.findViewById(R.id.type_field);
                this.lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
                this.reminderIntervalField = view.findViewById(R.id.reminder_interval_field);
                this.identifierField = view.findViewById(R.id.identifier_field);
            }
        }
    }

}
