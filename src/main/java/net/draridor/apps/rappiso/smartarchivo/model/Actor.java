package net.draridor.apps.rappiso.smartarchivo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A person who signs in and records values. Lombok's all-args constructor follows field order.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Actor {

	private Long id;

	private String uuid;

	private String emailAddress;

	private String firstName;

	private String lastName;

	/**
	 * What the last online sign-in left for checking an offline sign-in; null until then.
	 */
	private String credential;

	/**
	 * The last all-args parameter. Reordering fields shifts String arguments silently, since
	 * callers still compile.
	 */
	private String username;

}
