/*
 * Reads whether snapshot directory access is enabled for each volume. It calls the ONTAP private
 * CLI volume endpoint on the given cluster address and returns a map from volume UUID to that
 * flag.
 */
package com.soltevo.storage.discovery.util;

import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.ontap.model.CliPassthroughVolumeResponse;
import com.soltevo.storage.ontap.model.VolumePrivate;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CliPassThroughUtility {
        private static final Logger logger = LogManager.getLogger(CliPassThroughUtility.class);
        @Autowired
        VolumeFeignClient voluemFeignClient;
        /**
         * Requests only the instance-uuid and snapdir_access fields over HTTPS. Any error,
         * including a malformed address, is logged and answered with a new empty map instead of an
         * exception, so callers cannot tell a failure from a cluster with no volumes.
         */
        public Map<String, Boolean> getSnapDirValues(String clusterIp,String authHeader){
            logger.debug("inside the getSnapDirValues for clusterIp: "+clusterIp);
            String privateApi="https://"+clusterIp+"/api/private/cli/volume";
            try {
                String fields="instance-uuid,snapdir_access";
                CliPassthroughVolumeResponse volumeResponse = voluemFeignClient.getVolumesCliPassthrough(new URI(privateApi), authHeader,fields);
                logger.debug("response of api :" + volumeResponse.toString());
                HashMap<String, Boolean> map = new HashMap<>();
                for (VolumePrivate volume:volumeResponse.getRecords()) {
                    logger.debug("volume uuid :"+volume.getUuid()+" "+volume.getSnapdirAccess());
                    // If a UUID appears twice, the later record's value replaces the earlier one.
                    map.put(volume.getUuid(),volume.getSnapdirAccess());
                }
                return map;

            } catch (URISyntaxException e) {
                logger.error("error while creating uri",e);
            } catch (Exception ex){
                logger.error("errror while making call to ontap",ex);
            }
            logger.debug("map is empty");
            return new HashMap<>();
        }

}
