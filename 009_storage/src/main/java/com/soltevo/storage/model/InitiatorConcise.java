/*
 * Names an initiator with a proximity type from the protection package and an Error from this
 * package.
 */
package com.soltevo.storage.model;

import com.soltevo.storage.model.protection.HostProximityTypeEnum;
import lombok.Data;

@Data
public class InitiatorConcise {

    private String name;

    private HostProximityTypeEnum proximity;

    private Error error;
}
