/*
 * Plain mutable holder for a volume's autosize settings: a mode plus maximum, minimum, and grow
 * and shrink thresholds, each a nullable value set and read through a paired getter and setter.
 */
package com.soltevo.storage.model.response;

public class AutoSizeDTO {
    /**
     * The autoSizeMaximum.
     */
    private Double maximum;

    /**
     * The autoSizeMode.
     */
    private String mode;

    /**
     * The autoSizeShrinkThreshold.
     */
    private Double shrinkThreshold;

    /**
     * The autoSizeMinimum.
     */
    private Double minimum;

    /**
     * The autoSizeGrowThreshold.
     */
    private Double growThreshold;

    /**
     * Returns null until setMaximum is called, since the field is a boxed Double with no
     * initializer; the same holds for every getter in this class.
     */
    public Double getMaximum() {
        return this.maximum;
    }

    public void setMaximum(final Double maximum) {
        this.maximum = maximum;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public Double getShrinkThreshold() {
        return this.shrinkThreshold;
    }

    public void setShrinkThreshold(final Double shrinkThreshold) {
        this.shrinkThreshold = shrinkThreshold;
    }

    public Double getMinimum() {
        return this.minimum;
    }

    public void setMinimum(final Double minimum) {
        this.minimum = minimum;
    }

    public Double getGrowThreshold() {
        return this.growThreshold;
    }

    public void setGrowThreshold(final Double growThreshold) {
        this.growThreshold = growThreshold;
    }

    @Override
    public String toString() {
        // Output is labelled AutoSize, not the class name; only mode is wrapped in quotes, and
        // unset fields print as null, for example maximum=null.
        return "AutoSize{" +
                "maximum=" + maximum +
                ", mode='" + mode + '\'' +
                ", shrinkThreshold=" + shrinkThreshold +
                ", minimum=" + minimum +
                ", growThreshold=" + growThreshold +
                '}';
    }
}
