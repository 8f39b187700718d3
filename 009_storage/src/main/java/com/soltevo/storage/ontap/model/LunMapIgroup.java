/*
 * Name and uuid strings of the igroup in a LunMap.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunMapIgroup {

    private String name;

    private String uuid;
}
