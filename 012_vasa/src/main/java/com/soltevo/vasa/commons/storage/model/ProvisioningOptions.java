/*
 * Jackson model for provisioning options, holding a nested storage service that carries only a
 * name and writes out as storage_service.name.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class ProvisioningOptions {

    @Getter
    @Setter
    public static class StorageService {

        @Getter
        @Setter
        @JsonProperty("name")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private String name;

        /**
         * The outer class's Lombok toString calls this to print its storageService field.
         */
        @Override
        public String toString() {
            return "StorageService [name=" + name + "]";
        }
    }

    /**
     * With NON_NULL, an unset service leaves storage_service out of the JSON instead of writing
     * null.
     */
    @Getter
    @Setter
    @JsonProperty("storage_service")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private StorageService storageService;
    
}
