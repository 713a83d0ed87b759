/*
 * Holds the option lists of a single-select value as JSON-mapped data, with Lombok generating
 * accessors and both constructors.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public final class SingleSelectValueConfiguration implements Dismissable {

    @JsonProperty("SelectOptions")
    private List<String> selectOptions;

    @JsonProperty("InvalidSelectOptions")
    private List<String> invalidSelectOptions;

    /**
     * Adds nothing to the issue list, so this configuration never gives a caller a reason to
     * dismiss it.
     */
    @Override
    @JsonIgnore
    public void isDismissable(List<String> issues) {
        // do nothing
    }
}
