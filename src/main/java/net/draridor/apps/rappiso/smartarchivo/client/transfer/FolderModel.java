/*
 * JSON transfer model for a folder, holding nested folders and file entries so a whole folder tree
 * deserializes in one pass. Equality and the string form include inherited DocumentModel state.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public final class FolderModel extends DocumentModel {

	/**
	 * The JSON key is the singular "Subfolder" although the field holds a list, so payloads must
	 * use exactly that key.
	 */
	@JsonProperty("Subfolder")
	private @Getter List<FolderModel> subfolders;

	@JsonProperty("Files")
	private @Getter List<FileModel> files;

}
