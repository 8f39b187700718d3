/*
 * Declares the Feign client for SnapMirror relationships: listing them, fetching one by uuid,
 * reading its transfers, and creating, updating and deleting relationships. Reads return either
 * mapped models or raw text. The three write calls return ResponseEntity<JobLinkResponse>, so
 * callers get the HTTP status and headers along with the job link body. Every call goes to the URI
 * argument, with any path variables appended to it.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.SnapmirrorRelationship;
import com.soltevo.storage.ontap.model.SnapmirrorRelationshipResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SnapMirrorClient", url = "https://{clusterIP}/api/snapmirror/relationships", configuration = OntapFeignConfiguration.class)
public interface SnapMirrorFeignClient {

	/**
	 * Lists relationships as SnapmirrorRelationshipResponse, while getSnapmirrorRel makes the same
	 * GET but keeps the raw text.
	 */
	@RequestMapping(method = RequestMethod.GET)
	SnapmirrorRelationshipResponse getSnapmirrorRelationships(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString);

	/**
	 * uuid becomes one path segment, so a uuid of abc requests <baseUrl>/abc, and the reply maps
	 * to a single relationship.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
	SnapmirrorRelationship getSnapmirrorRelById(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,
			@PathVariable(name = "uuid", required = true) String uuid);

	/**
	 * Both ids fill the path in order, so relationship r1 and transfer t1 give
	 * <baseUrl>/r1/transfers/t1, and the body is returned as text.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{relationship_uuid}/transfers/{uuid}")
	String getAttributesSnapMirrorTransfer(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,
			@PathVariable(name = "relationship_uuid", required = true) String relationship_uuid,
			@PathVariable(name = "uuid", required = true) String uuid);

	/**
	 * Same request as getSnapmirrorRelationships, but the body is returned unparsed.
	 */
	@RequestMapping(method = RequestMethod.GET)
	String getSnapmirrorRel(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	/**
	 * Lists the transfers of one relationship as raw text from
	 * <baseUrl>/<relationship_uuid>/transfers.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{relationship_uuid}/transfers")
	String getSnapMirrorTransfer(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,
			@PathVariable(name = "relationship_uuid", required = true) String relationship_uuid);

	/**
	 * Sends the relationship model as the request body to baseUrl.
	 */
	@RequestMapping(method = RequestMethod.POST)
	ResponseEntity<JobLinkResponse> createSnapMirrorRelationship(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString,
			@RequestBody SnapmirrorRelationship snapmirrorRelationship);

	/**
	 * Has no id argument, so the relationship removed is fixed by the path in baseUrl.
	 */
	@RequestMapping(method = RequestMethod.DELETE)
	ResponseEntity<JobLinkResponse> deleteSnapmirrorRelationship(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString);

	/**
	 * Unlike delete, the uuid is passed separately and appended to baseUrl, and the changed fields
	 * go in the body.
	 */
	@RequestMapping(method = RequestMethod.PATCH, value = "/{uuid}")
	ResponseEntity<JobLinkResponse> patchSnapmirrorRelationship(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString,
			@PathVariable(name = "uuid", required = true) String uuid,
			@RequestBody SnapmirrorRelationship snapmirrorRelationship);
}
