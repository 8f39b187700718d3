/*
 * Client for cluster peer data that, through the same interface, also reads peered consistency
 * groups and snapmirror relationships. Each call's URI argument overrides the url placeholder, so
 * the caller chooses the exact address.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.ClusterPeersResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "ClusterPeerClient",
        url = "https://{clusterIP}/api/cluster/peers",
        configuration = OntapFeignConfiguration.class
)
public interface ClusterPeerFeignClient {

    @RequestMapping(method = RequestMethod.GET)
    ClusterPeersResponse getClusterPeer(URI baseUri, @RequestHeader("Authorization") String authorization);

    /**
     * The peer.uuid argument is expanded into the path after baseUri, so baseUri should be the
     * peers collection address.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/{peer.uuid}/application/consistency-groups")
    ConsistencyGroupResponse getPeeredConsistencyGroups(URI baseUri, @RequestHeader("Authorization") String authorization, @PathVariable(name = "peer.uuid", required = true)String peer_uuid);

    /**
     * This GET has no path of its own, so it reads whatever resource baseUri names; the caller
     * must build the full relationship address, including its UUID.
     */
    @RequestMapping (method = RequestMethod.GET)
    SnapmirrorRelationship getPeeredSnapmirrorRelationshipByUUID(URI baseUri, @RequestHeader("Authorization") String authorization);

    /**
     * Same shape as the call above, but the body is decoded into a list wrapper instead of a
     * single relationship.
     */
    @RequestMapping (method = RequestMethod.GET)
    SnapmirrorRelationshipResponse getPeeredSnapmirrorRelationships(URI baseUri, @RequestHeader("Authorization") String authorization);
}
