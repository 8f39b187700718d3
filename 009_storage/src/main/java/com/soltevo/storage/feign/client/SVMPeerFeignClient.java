/*
 * Declares the Feign client for reads on peered SVMs: their SnapMirror policies and the volumes of
 * one peer, each sent to the URI argument.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.SnapmirrorPolicyResponse;
import com.soltevo.storage.ontap.model.VolumeResponse;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SVMPeerFeignClient", url = "https://{clusterIP}/api/svm/peers", configuration = OntapFeignConfiguration.class)
public interface SVMPeerFeignClient {

	/**
	 * The reply is mapped to SnapmirrorPolicyResponse, and the resource actually read is whatever
	 * baseUrl names.
	 */
	@RequestMapping(method = RequestMethod.GET)
	SnapmirrorPolicyResponse getPeeredSVMSnapmirrorPolicies(URI baseUrl,
			@RequestHeader("Authorization") String basicAuthString);

	/**
	 * The uuid argument fills the peer.uuid segment, so a uuid of abc requests
	 * <baseUrl>/abc/storage/volumes, and the reply maps to VolumeResponse.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{peer.uuid}/storage/volumes")
	VolumeResponse getPeeredSVMVolumes(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,
			@PathVariable(name = "peer.uuid", required = true) String uuid);

}
