/*
 * Series whose records are SingleSelectRecordModel entries, adding a value title, a value
 * configuration and the time of the latest record. It reports SINGLE_SELECT as its type and hands
 * itself to the selection's single-select overload. Its isDismissable runs the base checks first,
 * then appends the configuration's issues.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public final class SingleSelectSeriesModel extends SeriesModel {

	@JsonProperty("ValueTitle")
	private String valueTitle;

	@JsonProperty("ValueConfiguration")
	private SingleSelectValueConfiguration valueConfiguration;

	@JsonProperty("LatestValueRecordedAt")
	@JsonDeserialize(using = TimestampDeserializer.class)
	@JsonSerialize(using = TimestampSerializer.class)
	private Date latestValueRecordedAt;

	@JsonProperty("RecordModelCollection")
	private List<SingleSelectRecordModel> recordModels;

	@Override
	public @JsonIgnore SeriesType getSeriesType() {
		return SeriesType.SINGLE_SELECT;
	}

	@Override
	public void select(SeriesModelSelection selection) {
		// Resolves statically to select(SingleSelectSeriesModel), since this has that type here.
		selection.select(this);
	}

	@Override
	public @JsonIgnore void isDismissable(List<String> issues) {
		super.isDismissable(issues);
		// Requires a non-null value configuration, otherwise this line throws NullPointerException
		// after the base issues are already added.
		getValueConfiguration().isDismissable(issues);
	}

	public SingleSelectSeriesModel() {
		// nothing to do
	}

	/**
	 * Sets only the single-select fields; uuid, state and the other inherited fields stay null
	 * until set through setters.
	 */
	public SingleSelectSeriesModel(String valueTitle, SingleSelectValueConfiguration valueConfiguration,
			Date latestValueRecordedAt, List<SingleSelectRecordModel> recordModels) {
		super();
		this.valueTitle = valueTitle;
		this.valueConfiguration = valueConfiguration;
		this.latestValueRecordedAt = latestValueRecordedAt;
		this.recordModels = recordModels;
	}

}
