package com.soltevo.storage.model.response;

/**
 * type is held as a Double, so JSON numbers bind directly and non-numeric text fails
 * deserialization. Both fields stay null when the key is absent.
 */
public class SourceDTO {

    /**
     * The type.
     */
    private Double type;

    /**
     * The flexVolumeUuid.
     */
    private String flexVolumeUuid;

    /**
     * Gets type.
     *
     * @return Value of type.
     */
    public Double getType() {
        return this.type;
    }

    /**
     * Sets new type.
     *
     * @param type
     *            New value of type.
     */
    public void setType(final Double type) {
        this.type = type;
    }

    /**
     * Gets flexVolumeUuid.
     *
     * @return Value of flexVolumeUuid.
     */
    public String getFlexVolumeUuid() {
        return this.flexVolumeUuid;
    }

    /**
     * Sets new flexVolumeUuid.
     *
     * @param flexVolumeUuid
     *            New value of flexVolumeUuid.
     */
    public void setFlexVolumeUuid(final String flexVolumeUuid) {
        this.flexVolumeUuid = flexVolumeUuid;
    }

    @Override
    public String toString() {
        return "Source{" +
                "type=" + type +
                ", flexVolumeUuid='" + flexVolumeUuid + '\'' +
                '}';
    }
}
