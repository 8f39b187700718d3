/*
 * Carries one rule's JSON fields under their exact snake_case key names. Lombok generates the
 * accessors, equals, hashCode and toString; unknown keys are ignored on reading, and null fields
 * are left out on writing.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Rules {
    private String anonymous_user;
    private List<ClientMatch> clients;
    private List<String> protocols;
    private List<String> ro_rule;
    private List<String> rw_rule;
    private List<String> superuser;
}
