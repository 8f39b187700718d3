/*
 * Name and uuid strings of a clone source.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunCloneSource {

    private String name;

    private String uuid;
}
