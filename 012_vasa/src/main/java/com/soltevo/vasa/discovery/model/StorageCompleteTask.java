/*
 * Groups a storage UUID with the lists of SVM, FlexVol and aggregate UUIDs linked to it.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class StorageCompleteTask {
    private String uuid;
    private List<String> svmUUID;
    private List<String> flexVolUUID;
    private List<String> aggregateUUID;

}
