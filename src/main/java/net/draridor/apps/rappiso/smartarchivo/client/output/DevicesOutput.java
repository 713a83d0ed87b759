/*
 * Carries a device list response: Jackson reads the DeviceModelCollection array into a list of
 * DeviceModel, and Lombok supplies accessors, constructors and equality that includes Output's.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.DeviceModel;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class DevicesOutput extends Output {

	@JsonProperty("DeviceModelCollection")
	private List<DeviceModel> deviceModels;

}
