/*
 * Pairs each series kind with the SeriesModel subclass it maps to and its display string id. Names
 * go to and from JSON as constant names, and a name matching no constant becomes UNKNOWN, which
 * isDismissable flags.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FreetextSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.SingleSelectSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.TypedValueSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.UnknownSeriesModel;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum SeriesType implements Dismissable {

	UNKNOWN(UnknownSeriesModel.class, 0),

	TYPED_VALUE(TypedValueSeriesModel.class, R.string.series_type_typed_value),
	SINGLE_SELECT(SingleSelectSeriesModel.class, R.string.series_type_single_select),
	FREETEXT(FreetextSeriesModel.class, R.string.series_type_freetext),

	;

	/**
	 * Model class for this kind. UNKNOWN maps to UnknownSeriesModel, so even an unrecognised kind
	 * has a class.
	 */
	@Getter
	private final Class<? extends SeriesModel> type;

	@Getter
	private final int nameId;

	private SeriesType(final Class<? extends SeriesModel> type, final int nameId) {
		this.type = type;
		this.nameId = nameId;
	}

	@Override
	public void isDismissable(List<String> issues) {
		if (this == UNKNOWN) {
			issues.add("unknown series type");
		}
	}

	@JsonValue
	public String toValue() {
		return this.name();
	}

	@JsonCreator
	public static SeriesType fromValue(String name) {
		// A name not defined here yields UNKNOWN instead of making deserialisation fail.
		try {
			return SeriesType.valueOf(name);
		} catch (IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
