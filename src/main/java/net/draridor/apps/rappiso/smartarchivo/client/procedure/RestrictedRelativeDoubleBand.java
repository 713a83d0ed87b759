package net.draridor.apps.rappiso.smartarchivo.client.procedure;

/**
 * A double band which limits its reaction value.
 */
public class RestrictedRelativeDoubleBand implements Band {

    /**
     * The reaction limit is relative but capped, while the tolerance limit is absolute.
     */
    private final float reactionDeviation;

    private final float reactionValue;

    private final float toleranceValue;

    public float getReactionDeviation() {
        return reactionDeviation;
    }

    public float getReactionValue() {
        return reactionValue;
    }

    public float getToleranceValue() {
        return toleranceValue;
    }

    /**
     * Creates a new restricted relative double band.
     *
     * @param reactionPercent  The reaction tolerance.
     * @param reactionValue    The value to limit the reaction value to.
     * @param toleranceValue   The tolerance value.
     */
    public RestrictedRelativeDoubleBand(float reactionPercent, float reactionValue, float toleranceValue) {
        // reactionValue is a ceiling, not a base; it is compared after scaling.
        this.reactionDeviation = reactionPercent / 100F;
        this.reactionValue = reactionValue;
        this.toleranceValue = toleranceValue;
    }

    @Override
    public float getReactionValue(float serverValue) {
        // Server 100, 10 percent and cap 105 gives 105; server 90 gives 99.
        return Math.min(serverValue * (1f + reactionDeviation), reactionValue);
    }

    /**
     * Independent of the server value, so it may end up below the reaction value.
     */
    @Override
    public float getToleranceValue(float serverValue) {
        return toleranceValue;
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
