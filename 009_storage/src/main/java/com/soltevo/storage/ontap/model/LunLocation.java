package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunLocation {

    private LunLocationVolume volume;

    private LunLocationStorageAvailabilityZone storageAvailabilityZone;

    private AutosupportIssuesNode node;
}
