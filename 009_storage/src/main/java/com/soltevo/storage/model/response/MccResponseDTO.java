package com.soltevo.storage.model.response;

/**
 * configured is a boxed Boolean read through a "get" getter, which Jackson accepts for the wrapper
 * type. role and state are Doubles, so a non-numeric JSON string in either fails deserialization.
 * Any value may be null when not reported.
 */
public class MccResponseDTO {
    /**
     * The configured.
     */
    private Boolean configured;

    /**
     * The mccRole.
     */
    private Double role;

    /**
     * The state.
     */
    private Double state;


    /**
     * Gets configured.
     *
     * @return Value of configured.
     */
    public Boolean getConfigured() {
        return this.configured;
    }

    /**
     * Sets new configured.
     *
     * @param configured
     *            New value of configured.
     */
    public void setConfigured(final Boolean configured) {
        this.configured = configured;
    }

    /**
     * Gets mccRole.
     *
     * @return Value of mccRole.
     */
    public Double getRole() {
        return this.role;
    }

    /**
     * Sets new mccRole.
     *
     * @param role
     *            New value of mccRole.
     */
    public void setRole(final Double role) {
        this.role = role;
    }

    /**
     * Gets state.
     *
     * @return Value of state.
     */
    public Double getState() {
        return this.state;
    }

    /**
     * Sets new state.
     *
     * @param state
     *            New value of state.
     */
    public void setState(final Double state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Mcc{" +
                "configured=" + configured +
                ", role=" + role +
                ", state=" + state +
                '}';
    }
}
