/*
 * Holds one actor record exchanged as JSON under capitalised property names, with Lombok
 * generating accessors and constructors. The discriminator and name come from the uuid and mail
 * address and are kept out of the JSON. The dismissal check adds the parent's issues, then the
 * role's, then the state's, to one shared list.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import net.draridor.apps.rappiso.smartarchivo.client.value.ActorRole;
import net.draridor.apps.rappiso.smartarchivo.client.value.ActorState;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class ActorModel extends Model {

	@JsonProperty("ActorUuid")
	private String uuid;

	@JsonProperty("Role")
	private ActorRole role;

	@JsonProperty("State")
	private ActorState state;

	@JsonProperty("MailAddress")
	private String mailAddress;

	@JsonProperty("Username")
	private String username;

	@JsonProperty("Firstname")
	private String firstname;

	@JsonProperty("Lastname")
	private String lastname;

	@JsonProperty("Position")
	private String position;

	@JsonProperty("ClientUuid")
	private String clientUuid;

	@Override
	@JsonIgnore
	public String getDiscriminator() {
		return getUuid();
	}

	@Override
	@JsonIgnore
	public String getName() {
		return getMailAddress();
	}

	@Override
	@JsonIgnore
	public void isDismissable(List<String> issues) {
		super.isDismissable(issues);

		// Role and state must be set before this runs, because both are dereferenced without a
		// null check.
		getRole().isDismissable(issues);
		getState().isDismissable(issues);
	}

}
