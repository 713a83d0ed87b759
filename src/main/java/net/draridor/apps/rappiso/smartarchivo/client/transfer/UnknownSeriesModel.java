/*
 * Stands in for a series whose type is not recognized. It reports the UNKNOWN series type,
 * dispatches itself to a selection like other series, and always reports itself as dismissable.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public final class UnknownSeriesModel extends SeriesModel {

    @Override
    @JsonIgnore
    public SeriesType getSeriesType() {
        return SeriesType.UNKNOWN;
    }

    @Override
    public void select(SeriesModelSelection selection) {
        selection.select(this);
    }

    /**
     * Uses the inherited UUID as its discriminator.
     */
    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return getUuid();
    }

    @Override
    @JsonIgnore
    public void isDismissable(List<String> issues) {
        // The superclass checks are skipped; every call adds exactly this one issue.
        issues.add("unknown series type");
    }
}
