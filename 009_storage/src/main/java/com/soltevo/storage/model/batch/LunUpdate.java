/*
 * Batch update giving a LUN uuid and a nullable enabled flag.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class LunUpdate {

    private String uuid;

    private Boolean enabled;
}
