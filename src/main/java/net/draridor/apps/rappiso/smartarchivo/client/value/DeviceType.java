/*
 * Device types, each paired with an int nameId from R.string. In JSON a type is its constant name.
 * Reading maps unmatched names to UNKNOWN, and isDismissable reports an issue only for UNKNOWN, so
 * unrecognised devices stay readable but get flagged.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum DeviceType implements Dismissable {

	/**
	 * The only constant without an R.string id, so its nameId is 0; code that shows a name from
	 * nameId must handle this case.
	 */
	UNKNOWN(0),
	GENERIC(R.string.device_generic),
	ACTIVIMETER(R.string.device_activmeter),
	PROBE_TESTERS(R.string.device_probe_testers),
	SURGICAL_PROBE(R.string.device_surgical_probe),
	CONTAMINATION_MONITOR(R.string.device_contamination_monitor),
	GAMMA_CAMERA_PLANAR(R.string.device_gamma_camera_planar),
	GAMMA_CAMERA_FOR_SPECT(R.string.device_gamma_camera_for_spect),
	RADIOCHEMICAL_PURITY(R.string.device_radiochemical_purity),
	PET_CT_PHILIPS_VEREOS(R.string.device_pet_ct_vereos),
	PET_CT_PHILIPS_GEMINI(R.string.device_pet_ct_gemini),
	PET_CT_SIEMENS_GENERIC(R.string.device_pet_ct_siemens_generic),
	CT(R.string.device_ct),
	SPECT_CT(R.string.device_spect_ct),
	MRT(R.string.device_mrt),
	X_RAY_IMAGE_PLATE(R.string.device_x_ray_image_plate),
	X_RAY_DIGITAL(R.string.device_x_ray_digital),
	PICTURE_REPRODUCTION(R.string.device_picture_reproduction);

	@Getter
	private final int nameId;

	private DeviceType(final int nameId) {
		this.nameId = nameId;
	}

	public void isDismissable(final List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown device type");
		}
	}

	/**
	 * The constant name is the wire value, so renaming a constant changes the JSON, and older data
	 * with the old name would read back as UNKNOWN.
	 */
	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static DeviceType fromValue(final String value) {
		// Exact, case-sensitive match: "CT" gives CT, while "ct" or "Ct" gives UNKNOWN.
		try {
			return DeviceType.valueOf(value);
		} catch (final IllegalArgumentException e) {
			return UNKNOWN;
		}
	}
}
