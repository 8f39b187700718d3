package com.soltevo.storage.model.response;

/**
 * enabled is boxed, so null (not reported) stays distinct from false. The "get" prefix keeps the
 * key "enabled". volumeUuid is carried as a plain string with no format check here.
 */
public class SnapMirrorDTO {
    /**
     * The enabled.
     */
    private Boolean enabled;

    /**
     * The volumeUuid.
     */
    private String volumeUuid;

    /**
     * Get enabled.
     *
     * @return Value of enabled.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Set enabled.
     *
     * @param enabled
     *            New value of enabled.
     */
    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Get volumeUuid.
     *
     * @return Value of volumeUuid.
     */
    public String getVolumeUuid() {
        return this.volumeUuid;
    }

    /**
     * Set volumeUuid.
     *
     * @param volumeUuid
     *            New value of volumeUuid.
     */
    public void setVolumeUuid(final String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    @Override
    public String toString() {
        return "SnapMirror{" + "enabled=" + enabled + ", volumeUuid='" + volumeUuid + '\'' + '}';
    }
}
