/*
 * Wraps the VM management Feign client so that fetching vVols never throws: any exception from the
 * remote call is logged and swallowed.
 */
package com.soltevo.vcenter.externalservice.vm;

import com.soltevo.vasa.provider.externalservice.vm.model.VVol;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * This class provides services to access VM management API
 */

@Service
public class VMClientService {

    @Autowired
    VMFeignClient vmFeignClient;

    private static Logger logger = LoggerFactory.getLogger(VMClientService.class);

    public List<VVol> getVvols() {
        // Stays null when the call fails, so callers get null rather than an empty list and must
        // check for it.
        List<VVol> vvols = null;
        try {
            vvols = vmFeignClient.getVvols();
        } catch (Exception e) {
            logger.error("Exception in vmFeignClient.getVvols", e);
        }
        return vvols;
    }
}
