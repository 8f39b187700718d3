/*
 * Identifies a LUN by its uuid alone.
 */
package com.soltevo.storage.service.model;

import lombok.Data;

@Data
public class LunConcise {

    private String uuid;
}
