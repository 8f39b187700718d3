/*
 * Holds one entry of the service status response: a service name and whether it is in use.
 */
package com.soltevo.vasa.commons.appmanagement;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
public class AppManagementServiceStatus {
    @JsonProperty("name")
    private String name;

    /**
     * Left false when the JSON omits in_use.
     */
    @JsonProperty("in_use")
    private boolean inUse;
}
