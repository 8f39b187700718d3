/*
 * Models a space statistics reply as three nested Lombok holders: container_space holds
 * physical_space, which holds used_in_bytes.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import lombok.Data;

@Data
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class GetSpaceStatsResponse {
    private ContainerSpace containerSpace;

    /**
     * Each nested class repeats JsonNaming because the outer class's annotation does not reach
     * nested types.
     */
    @Data
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    public static class ContainerSpace {
        private Space physicalSpace;
    }

    @Data
    @JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
    public static class Space {
        /**
         * A boxed Long, so it stays null when the key is absent instead of reading as 0.
         */
        private Long usedInBytes;
    }
}
