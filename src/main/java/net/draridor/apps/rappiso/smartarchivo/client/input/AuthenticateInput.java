/*
 * Sign-in request body, written by Jackson under the PascalCase keys below, with accessors and
 * both public constructors generated by Lombok.
 */
package net.draridor.apps.rappiso.smartarchivo.client.input;

import static lombok.AccessLevel.PUBLIC;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = PUBLIC)
@AllArgsConstructor(access = PUBLIC)
@Data
public final class AuthenticateInput {

	/**
	 * Being a primitive int, this is 0 rather than null when left unset.
	 */
	@JsonProperty("ClientBuildVersion")
	private int clientBuildVersion;

	@JsonProperty("MailAddress")
	private String mailAddress;

	@JsonProperty("Password")
	private String password;

}
