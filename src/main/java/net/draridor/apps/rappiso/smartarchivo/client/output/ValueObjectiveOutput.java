/*
 * Wraps a response carrying an ObjectiveModel under the ClearanceObjectiveModel key, whose JSON
 * name differs from the field name.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.ObjectiveModel;

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public final class ValueObjectiveOutput extends Output {

	@JsonProperty("ClearanceObjectiveModel")
	private ObjectiveModel objectiveModel;

	/**
	 * Names only the objective model; inherited notifications, though part of equality, are not
	 * printed.
	 */
	@Override
	public String toString() {
		return "ValueObjectiveOutput(objectiveModel=" + getObjectiveModel()
				+ ")";
	}

}
