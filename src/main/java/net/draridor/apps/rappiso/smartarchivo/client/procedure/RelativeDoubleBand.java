/*
 * A band whose reaction and tolerance values scale the server value by percentages given at
 * construction. It has a reaction band, always checks the value and shows the tolerance bar.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class RelativeDoubleBand implements Band {

    private final float reactionDeviation;

    private final float toleranceDeviation;

    public float getReactionDeviation() {
        return reactionDeviation;
    }

    public float getToleranceDeviation() {
        return toleranceDeviation;
    }

    public RelativeDoubleBand(float reactionPercent, float tolerancePercent) {
        // Percentages are stored as fractions, so 10 becomes 0.1.
        this.reactionDeviation = reactionPercent / 100F;
        this.toleranceDeviation = tolerancePercent / 100F;
    }

    @Override
    public float getReactionValue(float serverValue) {
        // With a 10 percent reaction deviation, a server value of 200 gives 200 × 1.1 = 220. A
        // negative percentage lowers the value instead.
        return serverValue * (1f + reactionDeviation);
    }

    @Override
    public float getToleranceValue(float serverValue) {
        return serverValue * (1f + toleranceDeviation);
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
