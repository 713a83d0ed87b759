/*
 * Shows a screen where the user picks a facility from a spinner filled with the names in
 * SmartarchivoRuntime's choosable facilities, then opens NavigationActivity. Spinner positions
 * match indexes in that list, so onLogin reads the list again at the selected position and stores
 * that facility in the runtime. The login activity is then finished, so it is gone from the task.
 * Two more buttons open fixed web pages in a browser. After the layout is inflated, a margin
 * adjustment for the dialog layout is handed to a device fixer helper.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.LenovoCrapFixer;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.databinding.FacilitiesBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Facility;

public class FacilitiesFragment extends SmartarchivoFragment {

    private FacilitiesBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set before the button listeners and the margin adjustment run,
        // because both read it; attachToRoot is false since the fragment machinery adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.facilities, container, false);

        binding.loginButton.setOnClickListener((View view) -> {
            onLogin(view);
        });

        binding.aboutButton.setOnClickListener((View view) -> {
            onAbout();
        });

        binding.legalInfoButton.setOnClickListener((View view) -> {
            onLegalInfo();
        });

        // This call must follow inflation because the callback reads binding.dialogLayout.
        lenovoCrapFix();

        // Names are copied in list order; an empty list leaves the spinner empty, and onLogin then
        // does nothing.
        List<Facility> choosableFacilities = SmartarchivoRuntime.getChoosableFacilities();
        String[] names = new String[choosableFacilities.size()];
        for (int i = 0, size = choosableFacilities.size(); i < size; i++) {
            names[i] = choosableFacilities.get(i).getName();
        }

        // The adapter gets a plain array, so spinner position i is the name of list element i;
        // onLogin relies on that match.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.facilityField.setAdapter(adapter);

        return binding.getRoot();
    }

    private void lenovoCrapFix() {
        // The callback gives the dialog layout equal start and end margins from a dimension
        // resource. requestLayout is needed so the changed parameters take effect on the next
        // layout pass.
        LenovoCrapFixer.fix(() -> {
            int margin = getResources().getDimensionPixelSize(R.dimen.lenovo_crap_dialog_margin);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.dialogLayout.getLayoutParams();
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            binding.dialogLayout.requestLayout();
        });
    }

    private void onLogin(View view) {
        // With no selection, as when the list was empty, the spinner reports INVALID_POSITION and
        // the click is ignored.
        if (binding.facilityField.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            return;
        }
        // The list is read again and indexed by spinner position, so it must hold the same
        // elements, in the same order, as when the names were copied.
        SmartarchivoRuntime.setFacility(
                SmartarchivoRuntime.getChoosableFacilities().get(binding.facilityField.getSelectedItemPosition()));

        getActivity().startActivity(new Intent(getContext(), NavigationActivity.class));
        // Passing 0, 0 turns off the transition animation. finish removes this screen, so back
        // from the navigation screen does not return here.
        getActivity().overridePendingTransition(0, 0);
        getActivity().finish();
    }

    private void onAbout() {
        openUrl("http://www.company.example");
    }

    private void onLegalInfo() {
        openUrl("http://www.company.example/impressum.html");
    }

    private void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public Trace getTrace() {
        return null;
    }

}
