/*
 * Declares SVM lookups: all SVMs by filter, those of one cluster, and single SVMs by UUID or by
 * name. Each method declares Exception.
 */
package com.soltevo.storage.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.model.SvmResponse;

import java.net.URISyntaxException;
import java.util.Map;

public interface SVMService {
	public SvmResponse getAllSVMs(Map<String, Object> filter) throws Exception;

	public SvmResponse getSVMsByClusterUuid(String clusterUuid, Map<String, Object> filter)
			throws JsonProcessingException, URISyntaxException, Exception;

	public Svm getSVMByUUID(String uuid) throws Exception;

	/**
	 * Lookup by name still takes a second uuid argument alongside the name.
	 */
	public Svm getSVMByName(String name, String uuid) throws Exception;
}
