package net.draridor.apps.rappiso.smartarchivo.client.procedure;

/**
 * <p/>
 * This interface represents a band.
 * <p/>
 * A band is a two tuple of a reaction and a tolerance value. While the
 * reaction value can stand for itself, the term "tolerance value" can have
 * multiple meanings.
 */
public interface Band {

    /**
     * Implementations may use or ignore serverValue to derive the limits.
     */
    public float getToleranceValue(float serverValue);

    public float getReactionValue(float serverValue);

    /**
     * Only CustomThresholdSingleBand can return false here.
     */
    public boolean checkValue();

    public boolean hasReactionBand();

    public boolean hidesToleranceBar();
}
