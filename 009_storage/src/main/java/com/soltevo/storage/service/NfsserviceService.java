/*
 * Declares reading and patching of an NfsService model, keyed only by an SVM UUID.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.NfsService;

public interface NfsserviceService {

	public NfsService getNfsService(String svmUuid) throws Exception;

	public NfsService patchNfsService(String svmUuid, NfsService nfsService) throws Exception;
}
