/*
 * Wraps a response whose Server key holds a ServerInfo, and equality includes the inherited
 * notifications.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.value.ServerInfo;

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public final class ServerInfoOutput extends Output {

	@JsonProperty("Server")
	private ServerInfo server;

	/**
	 * The text shows only the server, leaving out notifications even though equals compares them.
	 */
	@Override
	public String toString() {
		return "ServerInfoOutput(server=" + getServer() + ")";
	}

}
