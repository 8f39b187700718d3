/*
 * Wraps NfsFeignClient to fetch NFS protocol endpoints and converts each record into the
 * management ProtocolEndpoint model through Utils.mapNfsPEtoPE. getPEBySvmUUID logs any failure
 * and returns null instead of throwing, so callers must check for null.
 * getProtocolEndpointByIpAddressAndPath rethrows failures, and when no record matches it raises a
 * VASAException with InvalidArgument.
 */
package com.soltevo.vm.management.externalservice.nfs.service;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vm.management.externalservice.nfs.NfsFeignClient;
import com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpointResponse;
import com.soltevo.vm.management.model.ProtocolEndpoint;
import com.soltevo.vm.management.util.Utils;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NfsClientService {

	private static Logger logger = LoggerFactory
			.getLogger(NfsClientService.class);

	@Autowired
	NfsFeignClient nfsFeignClient;

	public List<ProtocolEndpoint> getPEBySvmUUID(
			String vcGuid, String svmUUID) {

		logger.info("getPEBySvmUUID: Get PE for SVM {}", svmUUID);

		try {
			// A null id causes an IllegalArgumentException, which the catch below turns into a
			// null return.
			if (svmUUID == null) {
				throw new IllegalArgumentException("Invalid UUID: " + svmUUID);
			}
			// Surrounding whitespace is removed before the id is sent, so " abc " is queried as
			// "abc".
			svmUUID = svmUUID.trim();
			logger.info(
					"getPEBySvmUUID: Get PE for SVM, ontapSvmUuid {}",
					svmUUID);

			ProtocolEndpointResponse nfsPEResponse = nfsFeignClient
					.getAllPEForController(svmUUID);
			logger.info("getPEBySvmUUID: nfsPEResponse: " + nfsPEResponse);

			// A null response or a null records list throws here, which also ends in the null
			// return.
			List<ProtocolEndpoint> protocolEndpoints = nfsPEResponse
					.getRecords()
					.stream()
					.map(e -> Utils.mapNfsPEtoPE(e 
							))
					.collect(Collectors.toList());

			return protocolEndpoints;
		} catch (Exception e) {
			logger.error("Exception in getPEBySvmUUID", e);
			return null;
		}
	}

	public ProtocolEndpoint getProtocolEndpointByIpAddressAndPath(
			String ipAddress, String path) throws Exception {
		try {
			ProtocolEndpointResponse nfsPEResponse = nfsFeignClient
					.getProtocolEndpointByIpAddressAndPath(
							ipAddress, path);
			// A null response skips the scan and falls through to the not-found exception.
			if(nfsPEResponse != null){
				com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint matchedPE = null;
				for(com.soltevo.vm.management.externalservice.nfs.model.ProtocolEndpoint pe : nfsPEResponse.getRecords()){
					// The comparison ignores case on both fields and keeps the first match; a
					// record with a null ip or path throws, and the generic catch logs and
					// rethrows that.
					if(pe.getIpAddress().equalsIgnoreCase(ipAddress) && pe.getPath().equalsIgnoreCase(path)){
						matchedPE = pe;
						break;
					}
				}
				if(null != matchedPE ){
					ProtocolEndpoint protocolEndpoint = Utils.mapNfsPEtoPE(matchedPE);
					return protocolEndpoint;
				}
			}
			logger.error("Exception in getProtocolEndpointByIpAddressAndPath: PEs not found for ip: " + ipAddress
					+ " path: " + path);

			// This is thrown inside the try, so the VASAException handler below logs it a second
			// time and rethrows it unchanged.
			throw new VASAException(VasaExceptionEnum.InvalidArgument, "No protocol endpoint found for ip: " + ipAddress);
		} catch (VASAException ex) {
			logger.error("VASAException in getProtocolEndpointByIpAddressAndPath", ex);
			throw ex;
		} catch (Exception e) {
			logger.error("Exception in getProtocolEndpointByIpAddressAndPath", e);
			throw e;
		}
	}
		

}
