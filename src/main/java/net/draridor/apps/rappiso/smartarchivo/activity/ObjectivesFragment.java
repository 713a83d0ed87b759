/*
 * Shows the objectives of one clearance as a list that GetObjectivesTask loads, with this fragment
 * receiving the task's callbacks. Clearance id, name and type come from the arguments
 * NavigationActivity.onClearanceSelected sets; the type is decoded from its ordinal. Loading runs
 * when the view is created and again in onReturn. Success rebuilds the navigation menu and
 * replaces the adapter's list; failure shows an error message and captures the exception. Tapping
 * a row passes the objective, clearance name and type back to the activity, which opens the
 * matching records screen.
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

import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.task.GetObjectivesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RowBackgroundDecoration;
import net.draridor.commons.datastructures.Tuple;

public class ObjectivesFragment extends SmartarchivoFragment implements GetObjectivesTask.Host {

    public static final String CLEARANCE_ID = "clearanceId";

    public static final String CLEARANCE_NAME = "clearanceName";

    public static final String CLEARANCE_TYPE = "clearanceType";

    private ObjectivesAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The clearance name is the current trace item and the clearances label its parent.
     */
    @Override
    public Trace getTrace() {
        return new Trace(getArguments().getString(CLEARANCE_NAME), getString(R.string.trace_clearances),
                null, false);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.objectives, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RowBackgroundDecoration());

        // A missing key makes getLong return 0.
        Long clearanceId = getArguments().getLong(CLEARANCE_ID);
        String clearanceName = getArguments().getString(CLEARANCE_NAME);
        // Decodes the ordinal written by NavigationActivity. A missing key gives 0, the first
        // constant; a value outside the enum range throws.
        ClearanceType clearanceType = ClearanceType.values()[getArguments().getInt(CLEARANCE_TYPE)];

        adapter = new ObjectivesAdapter(getNavigationActivity(), clearanceName, clearanceType);
        recyclerView.setAdapter(adapter);

        // Loads without the progress indicator; onReturn reloads the same way.
        loadObjectives(clearanceId, false);

        return view;
    }

    @Override
    public void onReturn() {
        loadObjectives(getArguments().getLong(CLEARANCE_ID), false);
    }

    /**
     * The flag only controls the indicator shown while the task runs; both callbacks hide it
     * again.
     */
    private void loadObjectives(Long clearanceId, boolean progress) {
        setProgressVisibility(progress);
        new GetObjectivesTask(getContext(), this, clearanceId).execute();
    }

    @Override
    public void onGetObjectivesSuccess(List<Tuple<Objective, Attention>> objectives) {
        setProgressVisibility(false);
        NavigationActivity navigationActivity = getNavigationActivity();
        if (navigationActivity != null) {
            navigationActivity.recreateMenu();
        }
        adapter.replaceData(objectives);
    }

    @Override
    public void onGetObjectivesException(Exception exception) {
        setProgressVisibility(false);
        showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
                getString(R.string.message_details_get_data_failed)));
        captureException(exception);
    }

    /**
     * Every row shares one clearance, so the name and type are held once here rather than per
     * objective.
     */
    private static class ObjectivesAdapter extends SmartarchivoAdapter<ObjectivesAdapter.ViewHolder> {

        private final NavigationActivity activity;

        private final String clearanceName;

        private final ClearanceType clearanceType;

        /**
         * Starts empty so the list shows no rows before the first load; replaceData swaps in the
         * task's list itself.
         */
        private List<Tuple<Objective, Attention>> data = new LinkedList<>();

        public ObjectivesAdapter(NavigationActivity activity, String clearanceName, ClearanceType clearanceType) {
            super(activity);
            this.activity = activity;
            this.clearanceName = clearanceName;
            this.clearanceType = clearanceType;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.objective, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Tuple<Objective, Attention> tuple = data.get(position);
            Objective objective = tuple.getFirst();
            // INVISIBLE rather than GONE keeps the marker's space, so rows without attention line
            // up with those that have it.
            holder.attentionField.setVisibility(tuple.getSecond().isConspicuous() ? View.VISIBLE : View.INVISIBLE);
            holder.nameField.setText(objective.getName());
            holder.typeField.setText(clearanceType.getNameId());
            holder.lastValueRecordedField.setText(fuzzyDate(objective.getLastValueRecordedAt()));
            holder.reminderIntervalField.setText(getContext().getText(objective.getReminderInterval().getNameId()));
            // A null or empty identifier is shown as a dash, and so is a missing note below.
            if (objective.getIdentifier() == null || objective.getIdentifier().length() == 0) {
                holder.identifierField.setText("–");
            } else {
                holder.identifierField.setText(objective.getIdentifier());
            }
            if (objective.getNote() == null || objective.getNote().length() == 0) {
                holder.noteField.setText("–");
            } else {
                holder.noteField.setText(objective.getNote());
            }

            // The listener is set on every bind, so a recycled row always opens the objective now
            // shown in it.
            holder.itemView.setOnClickListener((view) -> activity.onObjectiveSelected(objective, clearanceName,
                    clearanceType));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Keeps the given list rather than copying it and redraws every row.
         */
        public void replaceData(List<Tuple<Objective, Attention>> objectives) {
            this.data = objectives;
            notifyDataSetChanged();
        }

        /**
         * Looks up the row's views once per inflated row so that binding does not search the view
         * tree again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            private View attentionField;

            private TextView nameField;

            private TextView typeField;

            private TextView lastValueRecordedField;

            private TextView reminderIntervalField;

            private TextView identifierField;

            private TextView noteField;

            public ViewHolder(View view) {
                super(view);
                this.attentionField = view.findViewById(R.id.attention_field);
                this.nameField = view.findViewById(R.id.name_field);
                this.typeField = view.findViewById(R.id.type_field);
                this.lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
                this.reminderIntervalField = view.findViewById(R.id.reminder_interval_field);
                this.identifierField = view.findViewById(R.id.identifier_field);
                this.noteField = view.findViewById(R.id.note_field);
            }

        }

    }

}
