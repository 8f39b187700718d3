/*
 * Binds properties under the discovery prefix into a map of named task settings; Lombok generates
 * the getters and setters that Spring's binder uses to fill each TaskConfig entry.
 */
package com.soltevo.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "discovery")
public class DiscoveryConfiguration {

    /**
     * Starts as an empty map, so reading it when no task is configured gives an empty map rather
     * than null.
     */
    private Map<String, TaskConfig> discoveryConfig = new HashMap<>();

    @Data
    public static class TaskConfig {

        private List<String> scope = new ArrayList<>();

        private String minVersion = "";

        private Boolean allSan;

        private Boolean disaggregated;
    }
}
