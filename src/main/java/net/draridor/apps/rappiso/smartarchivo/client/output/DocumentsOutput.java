/*
 * Carries the document tree response by binding the DocumentNodeModelTree property into a
 * FolderModel.
 */
package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.transfer.FolderModel;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class DocumentsOutput extends Output {

	/**
	 * The tree arrives as one JSON object, so it maps to one FolderModel, not a list.
	 */
	@JsonProperty("DocumentNodeModelTree")
	private FolderModel rootFolder;

}
