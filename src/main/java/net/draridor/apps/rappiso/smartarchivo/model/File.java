package net.draridor.apps.rappiso.smartarchivo.model;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A document in a folder. The name clashes with java.io.File, so callers that need both spell one
 * out in full.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public final class File {

	private Long id;

	private String uuid;

	private String name;

	/**
	 * Boxed, so null is possible besides true and false.
	 */
	private Boolean favorite;

	private Date lastModified;

	/**
	 * Null until the document has been downloaded to the device.
	 */
	private Date downloadedAt;

	/**
	 * Size in bytes.
	 */
	private Long size;

	private String mimetype;

	private String extension;

	private String filename;

	private String url;

	/**
	 * Plain ids, not object references; nothing in this class checks that the folder or facility
	 * exists.
	 */
	private Long folderId;

	private Long facilityId;

}
