/*
 * Series model for free-text records. It adds a value title, the latest recording time and the
 * list of records to the inherited series fields, and always reports FREETEXT as its type.
 * Selection works by calling back into a SeriesModelSelection with this concrete type. The
 * dismissability check adds nothing beyond the superclass.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
public final class FreetextSeriesModel extends SeriesModel {

	@JsonProperty("ValueTitle")
	private @Getter String valueTitle;

	@JsonProperty("LatestValueRecordedAt")
	private @Getter @JsonSerialize(using = TimestampSerializer.class) @JsonDeserialize(using = TimestampDeserializer.class) Date latestValueRecordedAt;

	/**
	 * Records arrive under the JSON key "RecordModelCollection" and are deserialized as
	 * FreetextRecordModel instances.
	 */
	@JsonProperty("RecordModelCollection")
	private @Getter List<FreetextRecordModel> recordModels;

	@Override
	@JsonIgnore
	public SeriesType getSeriesType() {
		return SeriesType.FREETEXT;
	}

	@Override
	public void select(SeriesModelSelection selection) {
		// Passes this with its static type FreetextSeriesModel, so the selection can handle the
		// free-text case without casting.
		selection.select(this);

	}

	@Override
	@JsonIgnore
	public void isDismissable(List<String> issues) {
		// No free-text-specific checks exist, so issues come only from the superclass checks.
		super.isDismissable(issues);
	}

}
