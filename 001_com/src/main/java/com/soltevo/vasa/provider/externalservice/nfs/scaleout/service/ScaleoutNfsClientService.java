/*
 * Fetches all NFS volume data paths for a vCenter from the scale-out service through
 * OTVNFSFeignClient, whose base URL is nfs.service.scaleout.uri. It requests API version "1" and
 * returns an empty list when the response reports zero records, otherwise the response's records.
 * Feign errors go to ExceptionUtility.exceptionFeignClient, and anything else is logged and
 * rethrown as StorageFaultException.
 */
package com.soltevo.vasa.provider.externalservice.nfs.scaleout.service;

import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPath;
import com.soltevo.vasa.provider.externalservice.nfs.model.VolumeDataPathResponse;
import com.soltevo.vasa.provider.externalservice.nfs.otv.feign.OTVNFSFeignClient;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import feign.FeignException;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScaleoutNfsClientService {

	@Autowired
	OTVNFSFeignClient otvnfsFeignClient;

	@Autowired
	ExceptionUtility exceptionUtility;

	private final static Logger logger = LogManager.getLogger(ScaleoutNfsClientService.class);

	public List<VolumeDataPath> getAllVolumeDataPaths(String vCenterGuid)
			throws StorageFaultException, NotFoundException {
		VolumeDataPathResponse volumeDataPathResponse = null;
		try {
			volumeDataPathResponse = otvnfsFeignClient.getAllVolumeDataPaths(vCenterGuid,
					"1");
			// A zero count short-circuits with an immutable empty list.
			if (volumeDataPathResponse.getNumRecords() == 0) {
				return Collections.emptyList();
			}
		} catch (FeignException.FeignClientException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (FeignException e) {
			exceptionUtility.exceptionFeignClient(e);
		} catch (Exception e) {
			logger.error("getAllProtocolEndpoints - Exception when getAllProtocolEndpoints ", e);
			throw new StorageFaultException(e.getMessage(), e.getCause());
		}
		return volumeDataPathResponse.getRecords();
	}

}
