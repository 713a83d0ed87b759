/*
 * Holds the authenticate response: Jackson binds the JsonWebToken, ClientUuid and ActorUuid
 * properties into three strings, and Lombok adds accessors, both constructors and equality.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class AuthenticateOutput extends Output {

	@JsonProperty("JsonWebToken")
	private String token;

	@JsonProperty("ClientUuid")
	private String clientUuid;

	@JsonProperty("ActorUuid")
	private String actorUuid;

}
