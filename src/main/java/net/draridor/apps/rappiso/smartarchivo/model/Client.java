package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The client (customer) the signed-in actor belongs to, known by the uuid the server sends.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Client {

	/**
	 * A boxed Long, so it may be null; compare values with equals, not ==.
	 */
	private Long id;

	private String uuid;

}
