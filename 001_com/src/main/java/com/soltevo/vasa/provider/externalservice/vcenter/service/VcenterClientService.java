/*
 * Fetches the storage-array associations from the vCenter service through the Feign client and
 * reduces them to a list of SVM UUID strings. The vcenter_guid argument is only logged, because
 * the request carries no parameters. Every failure is turned into one of the provider's exception
 * types: a NullPointerException becomes NotFoundException, and Feign errors or any other exception
 * become StorageFaultException. An absent or empty response yields an empty list, not an error.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterSvms;
import com.soltevo.vasa.provider.utility.ExceptionUtility;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import feign.FeignException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class VcenterClientService {

    ObjectMapper objectMapper = new ObjectMapper();
    private static Logger logger = LogManager.getLogger(VcenterClientService.class);

    @Autowired
    VcenterFeignClient vcenterFeignClient;

    @Autowired
    ExceptionUtility exceptionUtility;


    public List<String> getVcenterSvmAssociations(String vcenter_guid)
            throws InvalidSessionException, NotFoundException, StorageFaultException {
        // Created before the try block so the "no association" path returns this empty list and
        // not null.
        List<String> vCenterSvms = new ArrayList<>();
        try {
            logger.info("getVcenterSvmAssociations - entered with vcGuid " + vcenter_guid);
            VcenterStorageArrayAssociationResponse association = null;
            association = vcenterFeignClient.getVcenterSvmAssociations();
            // A null body and a body with a null or empty storageArrays list are handled the same
            // way: the method logs and returns the empty list.
            if (association == null || CollectionUtils.isEmpty(association.getStorageArrays())) {
                logger.info("getVcenterSvmAssociations - found no association! ");
            } else {
                for (VcenterSvms svm : association.getStorageArrays()) {
                    // Null entries and entries with an empty UUID are skipped, so the result can
                    // be shorter than storageArrays. Duplicate UUIDs are kept in response order.
                    if (svm != null && StringUtils.isNotEmpty(svm.getOntapSvmUuid()))
                        vCenterSvms.add(svm.getOntapSvmUuid());
                    else logger.info("getVcenterSvmAssociations - no storageArray found! ");
                }
            }
        } catch (FeignException e) {
            logger.error("getVcenterSvmAssociations - FeignException when getVcenterSvmAssociations ", e);
            throw new StorageFaultException(e.getMessage(), e.getCause());
        } catch (NullPointerException e) {
            logger.error("getVcenterSvmAssociations - NullPointerException when getVcenterSvmAssociations ", e);
            // A missing field anywhere in the call chain is reported as not-found rather than as a
            // storage fault.
            throw new NotFoundException(e.getMessage(), e.getCause());
        } catch (Exception e) {
            // The narrower catches must stay above this one, because Java rejects a catch for a
            // subclass that follows its superclass.
            logger.error("getVcenterSvmAssociations - Exception when getVcenterSvmAssociations ", e);
            throw new StorageFaultException(e.getMessage(), e.getCause());
        }
        return vCenterSvms;
    }
}
