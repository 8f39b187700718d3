/*
 * Declares a Spring Cloud OpenFeign client for the vCenter service. Its base URL comes from the
 * vcenter.service.uri property and its request setup from ServiceFeignConfiguration. Each method
 * maps to one GET endpoint and returns the JSON body deserialized into the named model type.
 */
package com.soltevo.vm.management.externalservice.vcenter;

import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vm.management.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vm.management.externalservice.vcenter.model.DSandVMStatus;
import com.soltevo.vm.management.externalservice.vcenter.model.VPStatus;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "VCenter-client", url = "${vcenter.service.uri}",
        configuration = ServiceFeignConfiguration.class)
public interface VCenterFeignClient {

    /**
     * vcGuid appears both as a template placeholder and as an optional request parameter.
     */
    @GetMapping(value = "/v1/vcenters/vasa-status?vc_guid={vcGuid}")
    VPStatus checkVPByVcGuid(@RequestParam(required = false) String vcGuid);

    /**
     * All four values are optional request parameters that fill the matching placeholders of the
     * query template.
     */
    @GetMapping(value = "/v1/vcenters/DatastoreAndVmValidation?vc_guid={vcGuid}&datastore_name={dsName}&vm_name={vmName}&vm_config_uuid={vmConfigUuid}")
    DSandVMStatus validateDSandVMAccessible(@RequestParam(required = false) String vcGuid,
                                   @RequestParam(required = false) String dsName,
                                   @RequestParam(required = false) String vmName,
                                   @RequestParam(required = false) String vmConfigUuid);

    /**
     * Takes no parameters and asks for every storage array association in one call.
     */
    @GetMapping(value = "/v1/vcenters/storage-array-all-associations")
    AllVcenterStorageArrayAssociationResponse getAllVcenterSvmAssociations();

}
