/*
 * Holds an SVM's uuid and name for JSON binding: unknown incoming fields are ignored, and null
 * fields are left out when written. Equality, hashing and toString are hand-written over both
 * fields, so Lombok leaves those three alone and supplies only the getters.
 */
package com.soltevo.storage.service.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SvmConcise {

    /**
     * The svm.uuid property
     */
    @JsonProperty("uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String uuid;

    /**
     * The svm.name property
     */
    @JsonProperty("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;


	/**
	 * The explicit setters are bound to the same JSON names as the fields, so Jackson reads into
	 * them rather than writing the fields directly.
	 */
	@JsonProperty("uuid")
	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	@JsonProperty("name")
	public void setName(final String name) {
		this.name = name;
	}
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SvmConcise svm = (SvmConcise) o;
        // Both uuid and name must match, unlike identity types that compare uuid alone; two
        // instances with both fields null are equal.
        return Objects.equals(uuid, svm.uuid) && Objects.equals(name, svm.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, name);
    }
    @Override
    public String toString() {
        return "SvmConcise(uuid=" + this.getUuid() + ", name=" + this.getName() + ")";
    }
}
