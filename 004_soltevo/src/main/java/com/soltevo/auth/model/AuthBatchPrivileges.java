/*
 * JSON model of a privilege check result with three string lists: the privileges asked for, those
 * satisfied and those unsatisfied. Each list starts empty and can be replaced through a setter or
 * a fluent method, or grown one item at a time. Equality, hashing and toString all cover the three
 * lists.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class AuthBatchPrivileges {

	@JsonProperty("required")

	@Valid
	private List<String> required = new ArrayList<>();

	@JsonProperty("satisfied")

	@Valid
	private List<String> satisfied = new ArrayList<>();

	@JsonProperty("unsatisfied")

	@Valid
	private List<String> unsatisfied = new ArrayList<>();

	/**
	 * Get required
	 * 
	 * @return required
	 */
	@ApiModelProperty(example = "[\"netappOTV.datastore.view\",\"netappOTV.vcenter.manage\"]", required = true, value = "")
	@NotNull

	public List<String> getRequired() {
		return required;
	}

	public void setRequired(List<String> required) {
		this.required = required;
	}

	/**
	 * Get satisfied
	 * 
	 * @return satisfied
	 */
	@ApiModelProperty(example = "[\"netappOTV.datastore.view\"]", required = true, value = "")
	@NotNull

	public List<String> getSatisfied() {
		return satisfied;
	}

	public void setSatisfied(List<String> satisfied) {
		this.satisfied = satisfied;
	}

	/**
	 * Get unsatisfied
	 * 
	 * @return unsatisfied
	 */
	@ApiModelProperty(example = "[\"netappOTV.vcenter.manage\"]", required = true, value = "")
	@NotNull

	public List<String> getUnsatisfied() {
		return unsatisfied;
	}

	public void setUnsatisfied(List<String> unsatisfied) {
		this.unsatisfied = unsatisfied;
	}

	/**
	 * Fluent setter that replaces the list and returns this for chaining, as in new
	 * AuthBatchPrivileges().required(list).addSatisfiedItem(id).
	 */
	public AuthBatchPrivileges required(List<String> required) {
		this.required = required;
		return this;
	}

	/**
	 * Appends to the list held now, which must be non-null and must accept additions.
	 */
	public AuthBatchPrivileges addRequiredItem(String requiredItem) {
		this.required.add(requiredItem);
		return this;
	}

	public AuthBatchPrivileges satisfied(List<String> satisfied) {
		this.satisfied = satisfied;
		return this;
	}

	public AuthBatchPrivileges addSatisfiedItem(String satisfiedItem) {
		this.satisfied.add(satisfiedItem);
		return this;
	}

	public AuthBatchPrivileges unsatisfied(List<String> unsatisfied) {
		this.unsatisfied = unsatisfied;
		return this;
	}

	public AuthBatchPrivileges addUnsatisfiedItem(String unsatisfiedItem) {
		this.unsatisfied.add(unsatisfiedItem);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing classes instead of using instanceof means a subclass instance never equals an
		// instance of this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AuthBatchPrivileges authBatchPrivileges = (AuthBatchPrivileges) o;
		// Lists compare element by element in order, so the same privileges in a different order
		// make two objects unequal.
		return Objects.equals(this.required, authBatchPrivileges.required)
				&& Objects.equals(this.satisfied, authBatchPrivileges.satisfied)
				&& Objects.equals(this.unsatisfied, authBatchPrivileges.unsatisfied);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects give equal hash
		// codes.
		return Objects.hash(required, satisfied, unsatisfied);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class AuthBatchPrivileges {\n");

		sb.append("    required: ").append(toIndentedString(required)).append("\n");
		sb.append("    satisfied: ").append(toIndentedString(satisfied)).append("\n");
		sb.append("    unsatisfied: ").append(toIndentedString(unsatisfied)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Indents nested lines, so "a\nb" becomes "a\n    b" and lines up under its field label.
		return o.toString().replace("\n", "\n    ");
	}

}
