package net.draridor.apps.rappiso.smartarchivo.client.procedure;

/**
 * A double relative band which allows a minimum for the server value.
 */
public class RelativeMinimumDoubleBand implements Band {

    /**
     * Fractions derived from percentages in the constructor.
     */
    private final float reactionDeviation;
    private final float toleranceDeviation;

    /**
     * Floor applied to the server value before scaling, in the same units as that value.
     */
    private final float minimum;

    public float getReactionDeviation() {
        return reactionDeviation;
    }

    public float getToleranceDeviation() {
        return toleranceDeviation;
    }

    public float getMinimum() {
        return minimum;
    }

    /**
     * Creates a new relative minimum double band.
     *
     * @param reactionPercent  The reaction tolerance.
     * @param tolerancePercent The tolerance.
     * @param minimum          The minimum.
     */
    public RelativeMinimumDoubleBand(float reactionPercent, float tolerancePercent, float minimum) {
        this.reactionDeviation = reactionPercent / 100F;
        this.toleranceDeviation = tolerancePercent / 100F;
        this.minimum = minimum;
    }

    /**
     * The floor is applied before scaling: server 3, minimum 5, 10 percent gives 5.5, not 3.3.
     */
    @Override
    public float getReactionValue(float serverValue) {
        return Math.max(serverValue, minimum) * (1f + reactionDeviation);
    }

    @Override
    public float getToleranceValue(float serverValue) {
        // Same floor as the reaction value, so both limits stay relative to the same base.
        return Math.max(serverValue, minimum) * (1f + toleranceDeviation);
    }

    @Override
    public boolean checkValue() {
        return true;
    }

    @Override
    public boolean hasReactionBand() {
        return true;
    }

    @Override
    public boolean hidesToleranceBar() {
        return false;
    }

}
