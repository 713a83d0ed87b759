/*
 * Pairs an actor identifier with free-text records as a request body, with Jackson key mapping and
 * Lombok accessors, equality and constructors.
 */
package net.draridor.apps.rappiso.smartarchivo.client.input;

import static lombok.AccessLevel.PUBLIC;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.FreetextRecordModel;

@NoArgsConstructor(access = PUBLIC)
@AllArgsConstructor(access = PUBLIC)
@Data
public final class FreetextSeriesInput {

	/**
	 * The all-args constructor takes this value first, then the record list.
	 */
	@JsonProperty("ActorUuid")
	private String actorUuid;

	@JsonProperty("RecordModelCollection")
	private List<FreetextRecordModel> recordModels;

}
