package com.soltevo.storage.ontap.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Unlike the other models, both flags start as false rather than null. A freshly built instance
 * therefore reports both events as disabled.
 */
public class AntiRansomwareVolumeEventLog {

    @SerializedName("is_enabled_on_new_file_extension_seen")
    private Boolean isEnabledOnNewFileExtensionSeen = false;

    @SerializedName("is_enabled_on_snapshot_copy_creation")
    private Boolean isEnabledOnSnapshotCopyCreation = false;

    /**
     * Specifies whether to send an EMS when a new file extension is discovered.
     */
    public AntiRansomwareVolumeEventLog isEnabledOnNewFileExtensionSeen(Boolean isEnabledOnNewFileExtensionSeen) {
        // The parameter is a boxed Boolean, so null can still be stored. equals then treats it as
        // distinct from false, and toString prints "null".
        this.isEnabledOnNewFileExtensionSeen = isEnabledOnNewFileExtensionSeen;
        return this;
    }

    /**
     * Specifies whether to send an EMS when a new file extension is discovered.
     *
     * @return isEnabledOnNewFileExtensionSeen
     */
    @Schema(description = "Specifies whether to send an EMS when a new file extension is discovered.")
    public Boolean isIsEnabledOnNewFileExtensionSeen() {
        return isEnabledOnNewFileExtensionSeen;
    }

    /**
     * Plain setter. It accepts null and overwrites the false default.
     */
    public void setIsEnabledOnNewFileExtensionSeen(Boolean isEnabledOnNewFileExtensionSeen) {
        this.isEnabledOnNewFileExtensionSeen = isEnabledOnNewFileExtensionSeen;
    }

    /**
     * Specifies whether to send an EMS when a Snapshot copy is created.
     */
    public AntiRansomwareVolumeEventLog isEnabledOnSnapshotCopyCreation(Boolean isEnabledOnSnapshotCopyCreation) {
        this.isEnabledOnSnapshotCopyCreation = isEnabledOnSnapshotCopyCreation;
        return this;
    }

    /**
     * Specifies whether to send an EMS when a Snapshot copy is created.
     *
     * @return isEnabledOnSnapshotCopyCreation
     */
    @Schema(description = "Specifies whether to send an EMS when a Snapshot copy is created.")
    public Boolean isIsEnabledOnSnapshotCopyCreation() {
        return isEnabledOnSnapshotCopyCreation;
    }

    public void setIsEnabledOnSnapshotCopyCreation(Boolean isEnabledOnSnapshotCopyCreation) {
        this.isEnabledOnSnapshotCopyCreation = isEnabledOnSnapshotCopyCreation;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AntiRansomwareVolumeEventLog antiRansomwareVolumeEventLog = (AntiRansomwareVolumeEventLog) o;
        return Objects.equals(this.isEnabledOnNewFileExtensionSeen, antiRansomwareVolumeEventLog.isEnabledOnNewFileExtensionSeen) &&
                Objects.equals(this.isEnabledOnSnapshotCopyCreation, antiRansomwareVolumeEventLog.isEnabledOnSnapshotCopyCreation);
    }

    @Override
    public int hashCode() {
        // Must hash the same two fields equals compares. Adding a flag means updating both methods
        // and toString.
        return Objects.hash(isEnabledOnNewFileExtensionSeen, isEnabledOnSnapshotCopyCreation);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AntiRansomwareVolumeEventLog {\n");

        sb.append("    isEnabledOnNewFileExtensionSeen: ").append(toIndentedString(isEnabledOnNewFileExtensionSeen)).append("\n");
        sb.append("    isEnabledOnSnapshotCopyCreation: ").append(toIndentedString(isEnabledOnSnapshotCopyCreation)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
