/*
 * Shows the stored devices as a list and reloads them each time the view is created and each time
 * the user comes back. loadDevices shows the progress indicator and starts GetDevicesTask with
 * this fragment as host. The task answers through onGetDevicesSuccess, which rebuilds the
 * navigation menu and swaps the adapter's data, or through onGetDevicesException, which shows an
 * error. Each row pairs a device with a date and an attention state, and the attention state also
 * picks the row's bubble image.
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

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.Attention;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.task.GetDevicesTask;
import net.draridor.apps.rappiso.smartarchivo.ui.RowBackgroundDecoration;
import net.draridor.commons.datastructures.Triple;

public class DevicesFragment extends SmartarchivoFragment implements GetDevicesTask.Host {

	/**
	 * Set in onCreateFragmentView; the task callbacks write into it, so they depend on the view
	 * existing.
	 */
	private DevicesAdapter adapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		// Top-level breadcrumb: the screen title alone, with no parent or grandparent names.
		return new Trace(getString(R.string.trace_devices), null, null, false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View devicesView = inflater.inflate(R.layout.devices, container, false);

		RecyclerView recyclerView = devicesView.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new RowBackgroundDecoration());
		recyclerView.setAdapter(adapter = new DevicesAdapter((NavigationActivity) getActivity()));

		// Started after the adapter is attached, because the success callback replaces the
		// adapter's data.
		loadDevices();

		return devicesView;
	}

	@Override
	public void onReturn() {
		// Clears a previous error before reloading so it does not remain above the refreshed list.
		clearMessage(false);
		loadDevices();
	}

	private void loadDevices() {
		setProgressVisibility(true);
		new GetDevicesTask(getContext(), this).execute();
	}

	@Override
	public void onGetDevicesSuccess(List<Triple<Device, Date, Attention>> devices) {
		setProgressVisibility(false);

		NavigationActivity navigationActivity = getNavigationActivity();
		// Null when the fragment is no longer attached; the menu rebuild is then skipped but the
		// adapter is still updated.
		if (navigationActivity != null) {
			navigationActivity.recreateMenu();
		}

		adapter.replaceData(devices);
	}

	@Override
	public void onGetDevicesException(Exception exception) {
		setProgressVisibility(false);
		// A generic message is shown and the exception is captured; previously loaded rows stay on
		// screen.
		showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_get_data_failed),
				getString(R.string.message_details_get_data_failed)));
		captureException(exception);
	}

	private static class DevicesAdapter extends SmartarchivoAdapter<DevicesAdapter.ViewHolder> {

		private final NavigationActivity activity;

		/**
		 * Empty until the first successful load, so the list shows no rows before then. Elements
		 * are device, last recorded date and attention state.
		 */
		private List<Triple<Device, Date, Attention>> data = new LinkedList<>();

		public DevicesAdapter(NavigationActivity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public DevicesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device, parent, false);
			return new DevicesAdapter.ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			Triple<Device, Date, Attention> deviceData = data.get(position);
			Device device = deviceData.getFirst();

			// INVISIBLE keeps the marker's width, so row contents line up whether or not it is
			// shown.
			holder.attentionField.setVisibility(deviceData.getThird().isConspicuous() ? View.VISIBLE : View.INVISIBLE);

			// The bubble drawable comes from the attention's value state, so the icon follows the
			// same data as the marker above.
			holder.bubbleField.setImageDrawable(getContext().getDrawable(deviceData.getThird().getValueState().getBubbleId()));
			holder.nameField.setText(device.getName());
			holder.typeField.setText(device.getType().getNameId());
			holder.lastValueRecordedField.setText(fuzzyDate(deviceData.getSecond()));
			holder.seriesesCountField.setText(Integer.toString(device.getSeriesesCount()));
			// Missing or empty identifiers and serial numbers are shown as an en dash instead of
			// an empty field.
			if (device.getIdentifier() == null || device.getIdentifier().length() == 0) {
				holder.identifierField.setText("\u2013");
			} else {
				holder.identifierField.setText(device.getIdentifier());
			}
			if (device.getSerialNumber() == null || device.getSerialNumber().length() == 0) {
				holder.serialNumberField.setText("\u2013");
			} else {
				holder.serialNumberField.setText(device.getSerialNumber());
			}

			// Set on every bind because holders are recycled; the lambda captures the device now
			// bound to this row.
			holder.itemView.setOnClickListener(view -> activity.onDeviceSelected(device));
		}

		@Override
		public int getItemCount() {
			return data.size();
		}

		public void replaceData(List<Triple<Device, Date, Attention>> data) {
			// The list is stored by reference and a full data-set change is signalled, so every
			// visible row is rebound.
			this.data = data;
			notifyDataSetChanged();
		}

		public static class ViewHolder extends RecyclerView.ViewHolder {

			private View attentionField;
			private ImageView bubbleField;
			private TextView nameField;
			private TextView typeField;
			private TextView lastValueRecordedField;
			private TextView seriesesCountField;
			private TextView identifierField;
			private TextView serialNumberField;

			public ViewHolder(View view) {
				super(view);
				attentionField = view.findViewById(R.id.attention_field);
				bubbleField = view.findViewById(R.id.bubble_field);
				nameField = view.findViewById(R.id.name_field);
				typeField = view.findViewById(R.id.type_field);
				lastValueRecordedField = view.findViewById(R.id.last_value_recorded_field);
				seriesesCountField = view.findViewById(R.id.serieses_count_field);
				identifierField = view.findViewById(R.id.identifier_field);
				serialNumberField = view.findViewById(R.id.serial_number_field);
			}

		}

	}

}
