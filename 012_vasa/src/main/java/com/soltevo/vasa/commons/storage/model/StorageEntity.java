/*
 * Names a storage object by UUID and type; the fields are public but still get Lombok accessors,
 * equality and toString.
 */
package com.soltevo.vasa.commons.storage.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString()
@EqualsAndHashCode()
public class StorageEntity {

    @Getter
    @Setter
    public String storageUuid;
    
    @Getter
    @Setter
    public StorageTypeEnum storageType;
   
}
