/*
 * Base for the response wrappers, carrying the Notifications list; it starts empty, so a response
 * lacking that key still gives a non-null list.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public abstract class Output {

	@JsonProperty("Notifications")
	private List<Notification> notifications = new LinkedList<Notification>();

}
