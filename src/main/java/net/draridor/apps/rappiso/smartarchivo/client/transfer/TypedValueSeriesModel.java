/*
 * Describes a series of typed numeric values as a JSON transfer object. It holds the probe
 * identifier, value type, unit, thresholds, reference, initial and latest values, and the nested
 * records. It plugs into the series hierarchy by returning a fixed series type and by dispatching
 * itself to a selection. Its dismissal check first runs the inherited checks, then the checks of
 * its parts, and then adds one rule of its own.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampDeserializer;
import net.draridor.apps.rappiso.smartarchivo.client.utils.TimestampSerializer;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;

/**
 * Because equality, hash code and string form include the superclass fields, two series with equal
 * local fields still differ when their inherited fields differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public final class TypedValueSeriesModel extends SeriesModel {

    @JsonProperty("ProbeIdentifier")
    private String probeIdentifier;

    @JsonProperty("Type")
    private ValueType type;

    @JsonProperty("Unit")
    private SeriesUnit unit;

    @JsonProperty("CustomThresholdMinimum")
    private Double customThresholdMinimum;

    @JsonProperty("CustomThresholdMaximum")
    private Double customThresholdMaximum;

    @JsonProperty("ReferenceValue")
    private Double referenceValue;

    /**
     * The JSON key "ReferenceDatetime" does not match the field name, so renaming either side
     * breaks round-tripping.
     */
    @JsonProperty("ReferenceDatetime")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date referenceValueRecordedAt;

    @JsonProperty("InitialValue")
    private Double initialValue;

    @JsonProperty("InitialValueRecordedAt")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date initialValueRecordedAt;

    @JsonProperty("LatestValue")
    private Double latestValue;

    @JsonProperty("LatestValueRecordedAt")
    @JsonDeserialize(using = TimestampDeserializer.class)
    @JsonSerialize(using = TimestampSerializer.class)
    private Date latestValueRecordedAt;

    /**
     * Holds the individual records in the order given by the JSON array.
     */
    @JsonProperty("RecordModelCollection")
    private List<TypedValueRecordModel> recordModels;

    @Override
    @JsonIgnore
    public SeriesType getSeriesType() {
        return SeriesType.TYPED_VALUE;
    }

    @Override
    public void select(SeriesModelSelection selection) {
        // Passing this typed instance lets the selection choose its overload for typed-value
        // series.
        selection.select(this);
    }

    @Override
    @JsonIgnore
    public void isDismissable(List<String> issues) {
        // All checks append to the same list, so the order here decides the order in which issues
        // are reported.
        super.isDismissable(issues);
        getUnit().isDismissable(issues);
        getType().isDismissable(issues);
        getRecordValueState().isDismissable(issues);
        // The reference value is only required when the type asks for it; for example, such a type
        // with a null reference value adds "required reference value missing".
        if (getType().isRequiresReferenceValue()) {
            if (referenceValue == null) {
                issues.add("required reference value missing");
            }
        }
    }

    @Override
    @JsonIgnore
    public String getDiscriminator() {
        return getUuid();
    }
}
