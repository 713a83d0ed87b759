/*
 * Mutable Lombok data holder for a folder; its wrapper-typed fields stay null after the no-args
 * constructor.
 */
package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class Folder {

	private Long id;

	private String uuid;

	private String name;

	private Boolean favorite;

	private Date lastModified;

	private Integer subfolderCount;

	private Integer fileCount;

	/**
	 * Refers to the parent folder by id only; no parent object is held here.
	 */
	private Long parentId;

	private Long facilityId;

}
