/*
 * Models one migration entry as seven nullable properties with Jackson names, two enums that carry
 * display strings, fluent setters that return this for chaining, and value-based equals, hashCode
 * and toString. Each enum writes its display string through getValue and reads it back through
 * fromValue, which accepts only an exact match. equals and hashCode cover the same seven fields,
 * so the record works as a map key only while none of them changes.
 */
package com.soltevo.migration.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

/**
 * There is no inclusion or unknown-key setting here, so nulls are written as JSON null, and
 * unknown keys fail unless the mapper is configured otherwise.
 */
public class MigrationRecord   {
  @JsonProperty("id")
  private String id;

  /**
   * Jackson parses this from the hyphenated UUID text form; malformed text fails deserialization.
   */
  @JsonProperty("uuid")
  private UUID uuid;

  @JsonProperty("vcenterGuid")
  private String vcenterGuid;

  @JsonProperty("uvaIP")
  private String uvaIP;

  /**
   * Gets or Sets metaDataMigrationStatus
   */
  public enum MetaDataMigrationStatusEnum {
    /**
     * JSON carries the display strings "Completed", "Failed" and "Running", not the constant
     * names.
     */
    COMPLETED("Completed"),
    
    FAILED("Failed"),
    
    RUNNING("Running");

    private String value;

    MetaDataMigrationStatusEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the display string, so RUNNING becomes "Running" in the output.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the display string, so string concatenation shows "Running" rather than "RUNNING".
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the three constants with a case-sensitive equals, so "completed" or "COMPLETED" match
     * none. Null text also matches none and ends in the exception below, with 'null' in the
     * message.
     */
    @JsonCreator
    public static MetaDataMigrationStatusEnum fromValue(String text) {
      for (MetaDataMigrationStatusEnum b : MetaDataMigrationStatusEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      // Jackson reports this as a deserialization failure for the whole record.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("metaDataMigrationStatus")
  private MetaDataMigrationStatusEnum metaDataMigrationStatus;

  /**
   * Gets or Sets vmStoragePolicyMigrationStatus
   */
  public enum VmStoragePolicyMigrationStatusEnum {
    /**
     * Shares "Completed" and "Failed" with the metadata enum but is a separate type. PENDING
     * exists only here, and RUNNING only in the other enum.
     */
    PENDING("Pending"),
    
    FAILED("Failed"),
    
    COMPLETED("Completed");

    private String value;

    VmStoragePolicyMigrationStatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static VmStoragePolicyMigrationStatusEnum fromValue(String text) {
      for (VmStoragePolicyMigrationStatusEnum b : VmStoragePolicyMigrationStatusEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("vmStoragePolicyMigrationStatus")
  private VmStoragePolicyMigrationStatusEnum vmStoragePolicyMigrationStatus;

  @JsonProperty("migrationReport")
  private String migrationReport;

  /**
   * Chains: new MigrationRecord().id("a").uvaIP("b") sets both fields and returns the same
   * instance.
   */
  public MigrationRecord id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  @ApiModelProperty(value = "")


  public String getId() {
    return id;
  }

  /**
   * Same effect as id(String) but returns void; this is the form bean tools and Jackson call.
   */
  public void setId(String id) {
    this.id = id;
  }

  public MigrationRecord uuid(UUID uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * Get uuid
   * @return uuid
   */
  @ApiModelProperty(value = "")

  @Valid

  public UUID getUuid() {
    return uuid;
  }

  public void setUuid(UUID uuid) {
    this.uuid = uuid;
  }

  public MigrationRecord vcenterGuid(String vcenterGuid) {
    this.vcenterGuid = vcenterGuid;
    return this;
  }

  /**
   * Get vcenterGuid
   * @return vcenterGuid
   */
  @ApiModelProperty(value = "")


  public String getVcenterGuid() {
    return vcenterGuid;
  }

  public void setVcenterGuid(String vcenterGuid) {
    this.vcenterGuid = vcenterGuid;
  }

  public MigrationRecord uvaIP(String uvaIP) {
    this.uvaIP = uvaIP;
    return this;
  }

  /**
   * Get uvaIP
   * @return uvaIP
   */
  @ApiModelProperty(value = "")


  public String getUvaIP() {
    return uvaIP;
  }

  public void setUvaIP(String uvaIP) {
    this.uvaIP = uvaIP;
  }

  public MigrationRecord metaDataMigrationStatus(MetaDataMigrationStatusEnum metaDataMigrationStatus) {
    this.metaDataMigrationStatus = metaDataMigrationStatus;
    return this;
  }

  /**
   * Get metaDataMigrationStatus
   * @return metaDataMigrationStatus
   */
  @ApiModelProperty(value = "")


  public MetaDataMigrationStatusEnum getMetaDataMigrationStatus() {
    return metaDataMigrationStatus;
  }

  public void setMetaDataMigrationStatus(MetaDataMigrationStatusEnum metaDataMigrationStatus) {
    this.metaDataMigrationStatus = metaDataMigrationStatus;
  }

  public MigrationRecord vmStoragePolicyMigrationStatus(VmStoragePolicyMigrationStatusEnum vmStoragePolicyMigrationStatus) {
    this.vmStoragePolicyMigrationStatus = vmStoragePolicyMigrationStatus;
    return this;
  }

  /**
   * Get vmStoragePolicyMigrationStatus
   * @return vmStoragePolicyMigrationStatus
   */
  @ApiModelProperty(value = "")


  public VmStoragePolicyMigrationStatusEnum getVmStoragePolicyMigrationStatus() {
    return vmStoragePolicyMigrationStatus;
  }

  public void setVmStoragePolicyMigrationStatus(VmStoragePolicyMigrationStatusEnum vmStoragePolicyMigrationStatus) {
    this.vmStoragePolicyMigrationStatus = vmStoragePolicyMigrationStatus;
  }

  public MigrationRecord migrationReport(String migrationReport) {
    this.migrationReport = migrationReport;
    return this;
  }

  /**
   * Get migrationReport
   * @return migrationReport
   */
  @ApiModelProperty(value = "")


  public String getMigrationReport() {
    return migrationReport;
  }

  public void setMigrationReport(String migrationReport) {
    this.migrationReport = migrationReport;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals a MigrationRecord even with
    // the same fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MigrationRecord migrationRecord = (MigrationRecord) o;
    // Objects.equals handles nulls, so two records whose id is null match on that field.
    return Objects.equals(this.id, migrationRecord.id) &&
        Objects.equals(this.uuid, migrationRecord.uuid) &&
        Objects.equals(this.vcenterGuid, migrationRecord.vcenterGuid) &&
        Objects.equals(this.uvaIP, migrationRecord.uvaIP) &&
        Objects.equals(this.metaDataMigrationStatus, migrationRecord.metaDataMigrationStatus) &&
        Objects.equals(this.vmStoragePolicyMigrationStatus, migrationRecord.vmStoragePolicyMigrationStatus) &&
        Objects.equals(this.migrationReport, migrationRecord.migrationReport);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal records always get equal hash codes.
    return Objects.hash(id, uuid, vcenterGuid, uvaIP, metaDataMigrationStatus, vmStoragePolicyMigrationStatus, migrationReport);
  }


  @Override
  public String toString() {
    // Builds a multi-line view, one field per indented line.
    StringBuilder sb = new StringBuilder();
    sb.append("class MigrationRecord {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    vcenterGuid: ").append(toIndentedString(vcenterGuid)).append("\n");
    sb.append("    uvaIP: ").append(toIndentedString(uvaIP)).append("\n");
    sb.append("    metaDataMigrationStatus: ").append(toIndentedString(metaDataMigrationStatus)).append("\n");
    sb.append("    vmStoragePolicyMigrationStatus: ").append(toIndentedString(vmStoragePolicyMigrationStatus)).append("\n");
    sb.append("    migrationReport: ").append(toIndentedString(migrationReport)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null fields as the text "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents embedded line breaks: a report "a\nb" prints as "a\n    b", so its continuation
    // lines stay under the field's indentation.
    return o.toString().replace("\n", "\n    ");
  }
}
