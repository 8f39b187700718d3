/*
 * Links a snapshot's uuid and name to the concise SVM and storage unit it belongs to.
 */
package com.soltevo.storage.service.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StorageUnitSnapshot {

	private String uuid;
	private String name;
	private SvmConcise svm;
	private StorageUnitConcise storageUnit;
}
