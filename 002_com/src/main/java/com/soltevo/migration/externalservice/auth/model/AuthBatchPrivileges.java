/*
 * Holds three lists of privilege name strings, required, satisfied and unsatisfied, as a JSON
 * model that Jackson reads and writes under those lower-case keys in that order. Each list can be
 * replaced through a fluent method or a setter, or grown one item at a time; the fluent forms
 * return the same instance so calls chain. Nothing here keeps the lists consistent with each
 * other: whether satisfied and unsatisfied together make up required is left to whoever fills
 * them. equals, hashCode and toString all cover the same three fields.
 */
package com.soltevo.migration.externalservice.auth.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * AuthBatchPrivileges
 */

@JsonPropertyOrder({
        AuthBatchPrivileges.JSON_PROPERTY_REQUIRED,
        AuthBatchPrivileges.JSON_PROPERTY_SATISFIED,
        AuthBatchPrivileges.JSON_PROPERTY_UNSATISFIED
})

public class AuthBatchPrivileges {
    public static final String JSON_PROPERTY_REQUIRED = "required";
    // Starts as an empty list rather than null, so addRequiredItem works on a freshly built
    // object; the satisfied and unsatisfied lists start the same way.
    private List<String> required = new ArrayList<>();

    public static final String JSON_PROPERTY_SATISFIED = "satisfied";
    private List<String> satisfied = new ArrayList<>();

    public static final String JSON_PROPERTY_UNSATISFIED = "unsatisfied";
    private List<String> unsatisfied = new ArrayList<>();

    public AuthBatchPrivileges required(List<String> required) {

        // Stores the caller's list itself, so later changes the caller makes to it show through
        // this object; passing null makes addRequiredItem throw NullPointerException until a list
        // is set again.
        this.required = required;
        return this;
    }

    public AuthBatchPrivileges addRequiredItem(String requiredItem) {

        // Appends to whatever list is currently held; if that list came from a caller and is
        // unmodifiable, such as one from List.of, add throws UnsupportedOperationException.
        this.required.add(requiredItem);
        return this;
    }

    /**
     * Privileges that are required
     *
     * @return required
     **/


    @ApiModelProperty(example = "[\"netappOTV.datastore.view\",\"netappOTV.vcenter.manage\"]", required = true, value = "")

    @JsonProperty(JSON_PROPERTY_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public List<String> getRequired() {
        // Because of the ALWAYS inclusion above, Jackson writes this key even when the list is
        // null, as "required": null, instead of dropping it.
        return required;
    }


    public void setRequired(List<String> required) {
        this.required = required;
    }

    public AuthBatchPrivileges satisfied(List<String> satisfied) {

        this.satisfied = satisfied;
        return this;
    }

    public AuthBatchPrivileges addSatisfiedItem(String satisfiedItem) {

        this.satisfied.add(satisfiedItem);
        return this;
    }

    /**
     * Set of required privileges that are satisfied
     *
     * @return satisfied
     **/
    @ApiModelProperty(example = "[\"netappOTV.datastore.view\"]", required = true, value = "")

    @JsonProperty(JSON_PROPERTY_SATISFIED)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public List<String> getSatisfied() {
        return satisfied;
    }


    public void setSatisfied(List<String> satisfied) {
        this.satisfied = satisfied;
    }

    public AuthBatchPrivileges unsatisfied(List<String> unsatisfied) {

        this.unsatisfied = unsatisfied;
        return this;
    }

    public AuthBatchPrivileges addUnsatisfiedItem(String unsatisfiedItem) {

        this.unsatisfied.add(unsatisfiedItem);
        return this;
    }

    /**
     * Set of required privileges that are not satisfied
     *
     * @return unsatisfied
     **/
    @ApiModelProperty(example = "[\"netappOTV.vcenter.manage\"]", required = true, value = "")

    @JsonProperty(JSON_PROPERTY_UNSATISFIED)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public List<String> getUnsatisfied() {
        return unsatisfied;
    }


    public void setUnsatisfied(List<String> unsatisfied) {
        this.unsatisfied = unsatisfied;
    }


    /**
     * Return true if this AuthBatchPrivileges object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when all three lists match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthBatchPrivileges authBatchPrivileges = (AuthBatchPrivileges) o;
        // List equality is order-sensitive, so ["a","b"] in one object and ["b","a"] in the same
        // field of another make the two unequal.
        return Objects.equals(this.required, authBatchPrivileges.required) &&
                Objects.equals(this.satisfied, authBatchPrivileges.satisfied) &&
                Objects.equals(this.unsatisfied, authBatchPrivileges.unsatisfied);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hash
        // codes.
        return Objects.hash(required, satisfied, unsatisfied);
    }


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so nested multi-line values line up
        // under their field; a list such as [a, b] contains no newline and comes back unchanged.
        return o.toString().replace("\n", "\n    ");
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

}
