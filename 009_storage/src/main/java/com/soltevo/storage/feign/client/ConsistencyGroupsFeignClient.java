/*
 * Client for creating, reading, modifying and deleting consistency groups. No mapping adds a path,
 * so the URI argument alone names the collection or a single group, overriding the url
 * placeholder.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponseRecords;
import com.soltevo.storage.ontap.model.JobLinkResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "ConsistencyGroupsClient",
        url = "https://{clusterIP}/api/application/consistency-groups",
        configuration = OntapFeignConfiguration.class
)
public interface ConsistencyGroupsFeignClient {
    @RequestMapping(method = RequestMethod.GET)
    public ConsistencyGroupResponse getConsistencyGroups(URI baseUri, @RequestHeader("Authorization") String authorization);

    /**
     * Same GET as above, but the caller's URI must already address one group, and the body is
     * decoded as a single record.
     */
    @RequestMapping(method = RequestMethod.GET)
    public ConsistencyGroupResponseRecords getConsistencyGroupByUUID(URI baseUri, @RequestHeader("Authorization") String authorization);

    /**
     * Writes return a ResponseEntity of JobLinkResponse, so the caller gets the HTTP status along
     * with the job link to follow.
     */
    @RequestMapping(method = RequestMethod.POST)
    ResponseEntity<JobLinkResponse> createConsistencyGroups(URI baseUri, @RequestHeader("Authorization") String authorization, @RequestBody ConsistencyGroupResponseRecords cg_resp_records);

    /**
     * The group to delete is named only by baseUri, and no body is sent.
     */
    @RequestMapping(method = RequestMethod.DELETE)
    ResponseEntity<JobLinkResponse> deleteConsistencyGroup(URI baseUri, @RequestHeader("Authorization") String authorization);

    @RequestMapping(method = RequestMethod.PATCH)
    ResponseEntity<JobLinkResponse> modifyConsistencyGroup(URI baseUri, @RequestHeader("Authorization") String authorization, @RequestBody ConsistencyGroupResponseRecords cg_resp_records);

}
