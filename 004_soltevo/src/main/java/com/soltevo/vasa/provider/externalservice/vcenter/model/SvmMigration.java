/*
 * Holds one storage VM record of a name plus two identifiers, read and written as JSON by Jackson
 * through the annotated getters, with the key names fixed by the JSON_PROPERTY constants. Values
 * can be set with the chaining methods, which return this so calls can be strung together, or with
 * the plain setters; both write the same fields. Equality, hashing and the text form each use all
 * three fields, so two records match only when every field matches, nulls included.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** SvmMigration */
@JsonPropertyOrder({
  // The order here sets the key order in serialized JSON: name first, then the two identifiers.
  SvmMigration.JSON_PROPERTY_NAME,
  SvmMigration.JSON_PROPERTY_LEGACY_SVM_UUID,
  SvmMigration.JSON_PROPERTY_ONTAP_SVM_UUID
})
public class SvmMigration {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // The key uses camel case, unlike the snake case keys in the request classes that carry these
  // records, so JSON must spell it exactly this way.
  public static final String JSON_PROPERTY_LEGACY_SVM_UUID = "legacySvmUuid";
  private String legacySvmUuid;

  public static final String JSON_PROPERTY_ONTAP_SVM_UUID = "ontapSvmUuid";
  private String ontapSvmUuid;

  // Returns this so calls chain; for example, new SvmMigration().name("a").ontapSvmUuid("b")
  // leaves legacySvmUuid null.
  public SvmMigration name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SvmMigration legacySvmUuid(String legacySvmUuid) {

    this.legacySvmUuid = legacySvmUuid;
    return this;
  }

  /**
   * Get legacySvmUuid
   *
   * @return legacySvmUuid
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LEGACY_SVM_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLegacySvmUuid() {
    return legacySvmUuid;
  }

  public void setLegacySvmUuid(String legacySvmUuid) {
    this.legacySvmUuid = legacySvmUuid;
  }

  public SvmMigration ontapSvmUuid(String ontapSvmUuid) {

    this.ontapSvmUuid = ontapSvmUuid;
    return this;
  }

  /**
   * Get ontapSvmUuid
   *
   * @return ontapSvmUuid
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ONTAP_SVM_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOntapSvmUuid() {
    return ontapSvmUuid;
  }

  public void setOntapSvmUuid(String ontapSvmUuid) {
    this.ontapSvmUuid = ontapSvmUuid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // SvmMigration, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SvmMigration svmMigration = (SvmMigration) o;
    return Objects.equals(this.name, svmMigration.name)
        && Objects.equals(this.legacySvmUuid, svmMigration.legacySvmUuid)
        && Objects.equals(this.ontapSvmUuid, svmMigration.ontapSvmUuid);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal records hash equally; if a field changes
    // after the record becomes a HashSet entry or map key, lookups no longer find it.
    return Objects.hash(name, legacySvmUuid, ontapSvmUuid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SvmMigration {\n");
    // Each value goes through toIndentedString so that nested multi-line text lines up under its
    // key.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    legacySvmUuid: ").append(toIndentedString(legacySvmUuid)).append("\n");
    sb.append("    ontapSvmUuid: ").append(toIndentedString(ontapSvmUuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as the text null instead of throwing from o.toString().
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b", which indents every line after the first by four
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
