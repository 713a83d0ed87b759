/*
 * Carries an activity and a count as nullable Doubles under the JSON names Activity and Counts.
 */
package net.draridor.apps.rappiso.smartarchivo.client.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class YieldPayload implements RecordPayload {

	@JsonProperty("Activity")
	private Double activity;

	@JsonProperty("Counts")
	private Double counts;

}
