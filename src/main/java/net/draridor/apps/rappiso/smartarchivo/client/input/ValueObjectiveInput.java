/*
 * Has the same shape and JSON keys as the objective-check body, pairing an actor identifier with
 * objective records, with Lombok accessors.
 */
package net.draridor.apps.rappiso.smartarchivo.client.input;

import static lombok.AccessLevel.PUBLIC;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import net.draridor.apps.rappiso.smartarchivo.client.transfer.ObjectiveRecordModel;

@NoArgsConstructor(access = PUBLIC)
@AllArgsConstructor(access = PUBLIC)
@Data
public final class ValueObjectiveInput {

	@JsonProperty("ActorUuid")
	private String actorUuid;

	/**
	 * Jackson writes this under the longer JSON key rather than the Java field name, and it stays
	 * null until set.
	 */
	@JsonProperty("ClearanceObjectiveRecordModelCollection")
	private List<ObjectiveRecordModel> objectiveModels;

}
