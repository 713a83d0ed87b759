/*
 * Abstract base for archive documents exchanged as JSON, holding the type, UUID, name,
 * last-modified time and favorite flag that concrete kinds such as FileModel share. The UUID is
 * the discriminator for Model. The dismissable check runs the document type's own check after the
 * base one.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.DocumentType;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public abstract class DocumentModel extends Model {

    @JsonProperty("Type")
    private DocumentType type;

    @JsonProperty("Uuid")
    private String uuid;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("LastModified")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date lastModified;

    /**
     * A primitive boolean, so when the Favorite property is absent from the JSON the value stays
     * false.
     */
    @JsonProperty("Favorite")
    private boolean favorite;

    /**
     * Reads through getUuid() rather than the field, so the key follows whatever that accessor
     * returns.
     */
    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return getUuid();
    }

    /**
     * Equality here ignores Model fields, but the checks still run the inherited rules first
     * through super.
     */
    @Override
    @JsonIgnore
    public void isDismissable(final List<String> issues) {
        super.isDismissable(issues);
        getType().isDismissable(issues);
    }

}
