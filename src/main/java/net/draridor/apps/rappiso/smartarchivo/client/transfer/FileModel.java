/*
 * Concrete document that adds the linked file's details, nested as a FileLinkModel under the JSON
 * property File.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and toString include the inherited document fields as well as file, since callSuper is
 * true.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public final class FileModel extends DocumentModel {

    @JsonProperty("File")
    private FileLinkModel file;

}
