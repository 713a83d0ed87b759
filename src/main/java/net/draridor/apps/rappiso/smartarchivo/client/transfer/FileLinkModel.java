/*
 * Link to a stored file as sent in JSON: filename, URL, size, MIME type and extension. The URL
 * serves as the discriminator, and the filename answers the base model's getName.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public final class FileLinkModel extends Model {

    @JsonProperty("Filename")
    private String filename;

    @JsonProperty("Url")
    private String url;

    /**
     * A boxed Long, so an absent Size stays null rather than becoming zero.
     */
    @JsonProperty("Size")
    private Long Size;

    @JsonProperty("Mimetype")
    private String mimetype;

    @JsonProperty("Extension")
    private String extension;

    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return url;
    }

    @Override
    @JsonIgnore
    public String getName() {
        return filename;
    }

}
