/*
 * Carries the body that AuthApi.batchPrivileges posts: a list of privilege ids to check and an
 * optional list of morefs to check them against, serialized by Jackson as "morefs" then
 * "privilege_ids". The two lists differ in their starting state: morefs begins null and is created
 * on the first addMorefsItem, while privilegeIds begins empty. Fluent methods return this so calls
 * chain, and equals, hashCode and toString cover both fields.
 */
package com.soltevo.migration.externalservice.auth.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * AuthBatchPrivilegesRequest
 */

@JsonPropertyOrder({
        AuthBatchPrivilegesRequest.JSON_PROPERTY_MOREFS,
        AuthBatchPrivilegesRequest.JSON_PROPERTY_PRIVILEGE_IDS
})

public class AuthBatchPrivilegesRequest {
    public static final String JSON_PROPERTY_MOREFS = "morefs";
    // Left null so an untouched request carries no morefs value; with USE_DEFAULTS inclusion,
    // whether that null is written or dropped depends on how the ObjectMapper is configured.
    private List<String> morefs = null;

    public static final String JSON_PROPERTY_PRIVILEGE_IDS = "privilege_ids";
    private List<String> privilegeIds = new ArrayList<>();

    public AuthBatchPrivilegesRequest morefs(List<String> morefs) {

        this.morefs = morefs;
        return this;
    }

    public AuthBatchPrivilegesRequest addMorefsItem(String morefsItem) {
        // Creates the list lazily, so the first add works both on a new request and after
        // morefs(null) has cleared it.
        if (this.morefs == null) {
            this.morefs = new ArrayList<>();
        }
        this.morefs.add(morefsItem);
        return this;
    }

    /**
     * array of morefs for which the privileges needs to be checked
     *
     * @return morefs
     **/
    @Nullable
    @ApiModelProperty(value = "")

    @JsonProperty(JSON_PROPERTY_MOREFS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<String> getMorefs() {
        return morefs;
    }


    public void setMorefs(List<String> morefs) {
        this.morefs = morefs;
    }

    public AuthBatchPrivilegesRequest privilegeIds(List<String> privilegeIds) {

        // Unlike morefs, the add path for this list has no null guard: after privilegeIds(null),
        // addPrivilegeIdsItem throws NullPointerException.
        this.privilegeIds = privilegeIds;
        return this;
    }

    public AuthBatchPrivilegesRequest addPrivilegeIdsItem(String privilegeIdsItem) {

        this.privilegeIds.add(privilegeIdsItem);
        return this;
    }

    /**
     * List of all privileges to check the access
     *
     * @return privilegeIds
     **/
    @ApiModelProperty(example = "[\"netappOTV.datastore.view\",\"netappOTV.vcenter.manage\"]", required = true, value = "List of all privileges to check the access")

    @JsonProperty(JSON_PROPERTY_PRIVILEGE_IDS)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    public List<String> getPrivilegeIds() {
        // Written even when null because of ALWAYS inclusion, under the snake_case key
        // privilege_ids rather than the field name.
        return privilegeIds;
    }


    public void setPrivilegeIds(List<String> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }


    /**
     * Return true if this AuthBatchPrivilegesRequest object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuthBatchPrivilegesRequest authBatchPrivilegesRequest = (AuthBatchPrivilegesRequest) o;
        // Two requests match only when both morefs are null or both hold equal lists in the same
        // order, and likewise for privilegeIds; a null morefs never equals an empty one.
        return Objects.equals(this.morefs, authBatchPrivilegesRequest.morefs) &&
                Objects.equals(this.privilegeIds, authBatchPrivilegesRequest.privilegeIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(morefs, privilegeIds);
    }


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class AuthBatchPrivilegesRequest {\n");

        // A null morefs prints as the word null through toIndentedString, which tells it apart
        // from an empty list printed as [].
        sb.append("    morefs: ").append(toIndentedString(morefs)).append("\n");
        sb.append("    privilegeIds: ").append(toIndentedString(privilegeIds)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
