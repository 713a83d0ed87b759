/*
 * Carries a check-objective response, binding the ClearanceObjectiveModel JSON property into an
 * ObjectiveModel; Lombok's equality also calls Output's equals.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.ObjectiveModel;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class CheckObjectiveOutput extends Output {

	@JsonProperty("ClearanceObjectiveModel")
	private ObjectiveModel objectiveModel;

}
