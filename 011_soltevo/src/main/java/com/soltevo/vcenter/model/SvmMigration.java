/*
 * Describes one SVM entry as a name with two UUID strings, bound to the JSON keys name,
 * legacySvmUuid and ontapSvmUuid, which unlike the other models here are camelCase. Fluent methods
 * allow chained construction. equals and hashCode use all three fields, so instances can sit in
 * hash sets or serve as map keys as long as they are not changed afterwards.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SvmMigration   {
    @JsonProperty("name")
    private String name = null;

    /**
     * The key is written in camelCase, so clients must send legacySvmUuid and not a snake_case
     * form.
     */
    @JsonProperty("legacySvmUuid")
    private String legacySvmUuid = null;

    @JsonProperty("ontapSvmUuid")
    private String ontapSvmUuid = null;

    /**
     * Chained form of setName. It returns the same object, not a copy.
     */
    public SvmMigration name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Get name
     * @return name
     **/
    @ApiModelProperty(value = "")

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
     * @return legacySvmUuid
     **/
    @ApiModelProperty(value = "")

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
     * @return ontapSvmUuid
     **/
    @ApiModelProperty(value = "")

    public String getOntapSvmUuid() {
        return ontapSvmUuid;
    }

    public void setOntapSvmUuid(String ontapSvmUuid) {
        this.ontapSvmUuid = ontapSvmUuid;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SvmMigration svmMigration = (SvmMigration) o;
        // Two entries are equal only when the name and both UUIDs match. Null on both sides counts
        // as a match.
        return Objects.equals(this.name, svmMigration.name) &&
                Objects.equals(this.legacySvmUuid, svmMigration.legacySvmUuid) &&
                Objects.equals(this.ontapSvmUuid, svmMigration.ontapSvmUuid);
    }

    @Override
    public int hashCode() {
        // Changing any field after the entry has gone into a HashSet or HashMap changes this hash,
        // so the entry can no longer be found there.
        return Objects.hash(name, legacySvmUuid, ontapSvmUuid);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SvmMigration {\n");

        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    legacySvmUuid: ").append(toIndentedString(legacySvmUuid)).append("\n");
        sb.append("    ontapSvmUuid: ").append(toIndentedString(ontapSvmUuid)).append("\n");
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
        // Nested text is indented four spaces so it sits under the field label. A null field
        // yields the word null.
        return o.toString().replace("\n", "\n    ");
    }
}
