package com.soltevo.storage.model.response;

/**
 * autoDeleteEnabled is boxed, so null means not reported. Its "get" prefix keeps the key
 * "autoDeleteEnabled". commitment and trigger are free-form strings: this class accepts any value,
 * including null.
 */
public class SnapshotDTO {

    /**
     * The autoDeleteEnabled.
     */
    private Boolean autoDeleteEnabled;

    /**
     * The commitment.
     */
    private String commitment;

    /**
     * The trigger.
     */
    private String trigger;

    /**
     * Gets autoDeleteEnabled.
     *
     * @return Value of autoDeleteEnabled.
     */
    public Boolean getAutoDeleteEnabled() {
        return this.autoDeleteEnabled;
    }

    /**
     * Sets new autoDeleteEnabled.
     *
     * @param autoDeleteEnabled
     *            New value of autoDeleteEnabled.
     */
    public void setAutoDeleteEnabled(final Boolean autoDeleteEnabled) {
        this.autoDeleteEnabled = autoDeleteEnabled;
    }

    /**
     * Gets commitment.
     *
     * @return Value of commitment.
     */
    public String getCommitment() {
        return this.commitment;
    }

    /**
     * Sets new commitment.
     *
     * @param commitment
     *            New value of commitment.
     */
    public void setCommitment(final String commitment) {
        this.commitment = commitment;
    }

    /**
     * Gets trigger.
     *
     * @return Value of trigger.
     */
    public String getTrigger() {
        return this.trigger;
    }

    /**
     * Sets new trigger.
     *
     * @param trigger
     *            New value of trigger.
     */
    public void setTrigger(final String trigger) {
        this.trigger = trigger;
    }

    @Override
    public String toString() {
        return "Snapshot{" +
                "autoDeleteEnabled=" + autoDeleteEnabled +
                ", commitment='" + commitment + '\'' +
                ", trigger='" + trigger + '\'' +
                '}';
    }
}
