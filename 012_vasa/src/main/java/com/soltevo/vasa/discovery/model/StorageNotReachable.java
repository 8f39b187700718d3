/*
 * Pairs a storage UUID with a list of SVM UUIDs.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class StorageNotReachable {
    private String uuid;
    private List<String> svmUUID;

}
