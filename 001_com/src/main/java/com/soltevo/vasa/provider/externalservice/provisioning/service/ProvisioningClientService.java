/*
 * Wraps the provisioning service's Feign client for protocol endpoint (PE) lookups, and unwraps
 * each ProtocolEndpointsResponse into its record list. Every remote lookup handles errors the same
 * way: Feign errors go to ExceptionUtility, and any other exception is logged and rethrown as
 * StorageFaultException. If the handler returns instead of throwing, the lookup returns null.
 * getAllPEByNAAIdentifiersOrUuids splits a mixed id list into NAA and UUID groups, joins each
 * group with "|" through getConcatenatedStringByIds, makes at most one lookup per group and merges
 * the results.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.service;

import com.soltevo.vasa.provider.externalservice.provisioning.ProvisioningFeignClient;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpointsResponse;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import feign.FeignException;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProvisioningClientService {

    /**
     * Shared by all instances. It is used only for the error and info messages written by the
     * lookups below.
     */
    private static Logger logger = LogManager.getLogger(ProvisioningClientService.class);

    @Autowired
    ProvisioningFeignClient provisioningFeignClient;

    @Autowired
    ExceptionUtility exceptionUtility;

    /**
     * Returns the records for every PE known under vcGuid. A null response body raises
     * NullPointerException inside the try, and the last catch turns it into StorageFaultException.
     */
    public List<ProtocolEndpoint> getAllPEsByVcguid(String vcGuid) throws StorageFaultException, NotFoundException {
        try {
            ProtocolEndpointsResponse peResponse = provisioningFeignClient.getAllPEsByVcguid(vcGuid);
            return peResponse.getRecords();
        } catch (FeignException.FeignClientException e) {
            // This catch must come before the FeignException one because FeignClientException is
            // its subclass. In the reverse order the compiler rejects this catch as unreachable.
            exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
            exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
            logger.error("getAllPEsByVcguid - Exception when getAllPEsByVcguid ", e);
            // The new exception carries the message and the cause of the caught exception, not the
            // caught exception itself.
            throw new StorageFaultException(e.getMessage(), e.getCause());
        }
        // Reached only when exceptionFeignClient returns instead of throwing, so callers must
        // allow for null.
        return null;
    }

    /** Returns list of PE by looping through list of peIds, if NAA identifier then getAllPEsByVcguidAndNaaIdentifiers
     * will be invoked else uuids then getAllPEsByVcguidAndUuids will be invoked
     *
     * @param vcGuid
     * @param peIds
     * @return iscsiPEList
     * @throws StorageFaultException
     * @throws NotFoundException
     */
    public List<ProtocolEndpoint> getAllPEByNAAIdentifiersOrUuids(String vcGuid, List<String> peIds) throws StorageFaultException, NotFoundException {
        List<ProtocolEndpoint> iscsiPEList = new ArrayList<>();
        List<String> naaFormatPeIds = new ArrayList<>();
        List<String> uuidFormatPeIds = new ArrayList<>();
        // A null peIds list or a null element throws NullPointerException here, outside any catch.
        // Ids are sorted with contains, so "naa." anywhere in an id sends it to the NAA group. For
        // example, ["naa.600a", "a1b2"] gives one NAA call with "naa.600a" and one UUID call with
        // "a1b2".
        for (String peId : peIds) {
            if (peId.contains("naa.")) {
                naaFormatPeIds.add(peId);
            } else {
                uuidFormatPeIds.add(peId);
            }
        }
        // A group triggers a call only when it is non-empty, so an empty peIds list returns an
        // empty list without any remote call.
        if (naaFormatPeIds.size() > 0) {
            List<ProtocolEndpoint> naaFormatPEList = getAllPEsByVcguidAndNaaIdentifiers(vcGuid, getConcatenatedStringByIds(naaFormatPeIds));
            // A null result from the helper is skipped, so the UUID group's records can still be
            // added after the NAA lookup returns null.
            if (naaFormatPEList != null) {
                iscsiPEList.addAll(naaFormatPEList);
            }
        }
        if (uuidFormatPeIds.size() > 0) {
            List<ProtocolEndpoint> uuidFormatPEList = getAllPEsByVcguidAndUuids(vcGuid, getConcatenatedStringByIds(uuidFormatPeIds));
            if (uuidFormatPEList != null) {
                iscsiPEList.addAll(uuidFormatPEList);
            }
        }
        // NAA matches always come first, then UUID matches; the order of peIds is not kept across
        // the two groups.
        logger.info("getAllPEByNAAIdentifiersOrUuids: iscsiPEList" + iscsiPEList.toString());
        return iscsiPEList;
    }

    /**
     * Concatenates the passed peIds / Uuids, separated by "|"
     * @param peIds
     * @return the concatenated ids
     */
    private String getConcatenatedStringByIds(List<String> peIds) {
        String concatenatedString = "";
        for (String peId : peIds) {
            // The separator goes only before the second and later ids. For ["a","b","c"] the
            // string grows "a", then "a|b", then "a|b|c"; a single id comes back unchanged.
            concatenatedString = concatenatedString + (concatenatedString.equals("") ? peId : "|" + peId);
        }
        return concatenatedString;
    }

    /**
     * Has the same error handling as getAllPEsByVcguid. naaIdentifiers is the "|"-joined string,
     * passed to the client unchanged.
     */
    public List<ProtocolEndpoint> getAllPEsByVcguidAndNaaIdentifiers(String vcGuid, String naaIdentifiers) throws StorageFaultException, NotFoundException {
        try {
            ProtocolEndpointsResponse peResponse = provisioningFeignClient.getAllPEsByVcguidAndNaaIdentifiers(vcGuid, naaIdentifiers);
            return peResponse.getRecords();
        } catch (FeignException.FeignClientException e) {
            exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
            exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
            logger.error("getAllPEsByVcguidAndNaaIdentifiers - Exception when getSanPEByNAAIdentifiers ", e);
            throw new StorageFaultException(e.getMessage(), e.getCause());
        }
        return null;
    }

    /**
     * Has the same error handling as the NAA lookup, but also logs each Feign failure before
     * handing it to exceptionFeignClient.
     */
    public List<ProtocolEndpoint> getAllPEsByVcguidAndUuids(String vcGuid, String uuids) throws StorageFaultException, NotFoundException {
        try {
            ProtocolEndpointsResponse peResponse = provisioningFeignClient.getAllPEsByVcguidAndUuids(vcGuid, uuids);
            return peResponse.getRecords();
        } catch (FeignException.FeignClientException e) {
            logger.error("getAllPEsByVcguidAndUuids - FeignClientException when getAllPEsByVcguidAndUuids ", e);
            exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
            logger.error("getAllPEsByVcguidAndUuids - FeignException when getAllPEsByVcguidAndUuids ", e);
            exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
            logger.error("getAllPEsByVcguidAndUuids - Exception when getAllPEsByVcguidAndUuids ", e);
            throw new StorageFaultException(e.getMessage(), e.getCause());
        }
        return null;
    }

    /**
     * Returns list of PE for input svm
     *
     * @param vcGuid
     * @param svm_uuid
     * @return PEList
     * @throws StorageFaultException
     * @throws NotFoundException
     */
    public List<ProtocolEndpoint> getPEsByVcguidAndSvmUUID(String vcGuid, String svm_uuid) throws StorageFaultException, NotFoundException {
        // Starts as null so that the method returns null when exceptionFeignClient returns without
        // throwing; on success it holds the response records.
        List<ProtocolEndpoint> PEList = null;
        try {
            ProtocolEndpointsResponse peResponse = provisioningFeignClient.getPEsByVcguidAndSvmUUID(vcGuid, svm_uuid);
            PEList = peResponse.getRecords();
        } catch (FeignException.FeignClientException e) {
            logger.error("getPEsByVcguidAndSvmUUID - FeignClientException when getPEsByVcguidAndSvmUUID ", e);
            exceptionUtility.exceptionFeignClient(e);
        } catch (FeignException e) {
            logger.error("getPEsByVcguidAndSvmUUID - FeignException when getPEsByVcguidAndSvmUUID ", e);
            exceptionUtility.exceptionFeignClient(e);
        } catch (Exception e) {
            logger.error("getPEsByVcguidAndSvmUUID - Exception when getPEsByVcguidAndSvmUUID ", e);
            throw new StorageFaultException(e.getMessage(), e.getCause());
        }
        return PEList;
    }
}
