/*
 * Lombok @Data type with no fields, so its instances hold no state.
 */
package com.soltevo.storage.model.protection;

import lombok.Data;

@Data
public class HostCluster {
}
