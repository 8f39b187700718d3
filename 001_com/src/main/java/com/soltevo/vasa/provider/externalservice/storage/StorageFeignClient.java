/*
 * Declares a Spring Cloud OpenFeign client that makes GET calls to a storage service whose base
 * URL comes from the storage.service.uri property, with client behaviour set by
 * ServiceFeignConfiguration. Spring generates the implementation at runtime. Each method builds
 * its URL from the mapping, fills path placeholders and query parameters from its arguments, and
 * decodes the response body into the declared return type.
 */
package com.soltevo.vasa.provider.externalservice.storage;

import com.soltevo.mongo.model.Aggregate;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;
import com.soltevo.vasa.provider.externalservice.storage.model.Capabilities;
import com.soltevo.vasa.provider.externalservice.storage.model.Cluster;
import com.soltevo.vasa.provider.externalservice.storage.model.IgroupResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.InterfaceResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.LunResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "storage-client", url = "${storage.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface StorageFeignClient {

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}")
	Svm getSvmbyUuid(@PathVariable("svm.uuid") String svmUuid);

	@GetMapping(value = "/v1/storage/svms")
	SvmResponse getAllSvms();

	/**
	 * The UUID argument is put into the path in its standard string form.
	 */
	@GetMapping(value = "/v1/storage/clusters/{cluster.uuid}")
	Cluster getClusterByUuid(@PathVariable("cluster.uuid") UUID clusterUuid);

	/**
	 * Returns the response body as a raw String rather than a model, so callers parse it
	 * themselves.
	 */
	@GetMapping(value = "/v1/storage/clusters")
	String getAllCluster();

	@GetMapping(value = "/v1/storage/svms/{svmUuid}/igroups")
	IgroupResponse getIgroupBySvmUuid(@PathVariable("svmUuid") String svmUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/network/interfaces")
	InterfaceResponse getLifByControllerId(@PathVariable("svm.uuid") String svmUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}")
	Volume getVolumeBySvmAndVolumeUuid(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("volume.uuid") String volumeUuid);

	/**
	 * Shares its volumes path with the next method. This one sends no query parameters, while the
	 * next one adds a uuid query parameter built from its list argument.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes")
	VolumeResponse getFlexVolumeBySvmUuid(@PathVariable("svm.uuid") String svmUuid);

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/volumes")
	VolumeResponse getAllVolumeByUuids(@PathVariable("svm.uuid") String svmUuid, @RequestParam("uuid") List<String> uuid);

	/**
	 * Resolved against the same base URL as the others. It decodes straight into the Aggregate
	 * type from the mongo model package rather than a storage response wrapper.
	 */
	@GetMapping(value = "/aggregate")
	List<Aggregate> getAllAggregates();

	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getLunsBySvmUuid(@PathVariable("svm.uuid") String svmUuid);

	/**
	 * Same luns path as the method above, with the result narrowed by a lunType query parameter.
	 */
	@GetMapping(value = "/v1/storage/svms/{svm.uuid}/luns")
	LunResponse getLunsByLunType(@PathVariable("svm.uuid") String svmUuid, @RequestParam("lunType") String lunType);
	
	@GetMapping(value = "/v1/storage/capabilites")
	Capabilities getCapabilities();
	
	/**
	 * This method and the two peer methods below all call the same peers path and differ only in
	 * their query. This one sends a single svm.uuid, getAllSvmPeers sends none, and
	 * getAllSvmPeersBySvmUuid sends the svm.uuids list.
	 */
	@GetMapping(value = "/v1/storage/svm/peers")
	SVMPeerResponse getSVMPeers(@RequestParam("svm.uuid") String svmUuid);

	/**
	 * Both the local and the peer SVM identifiers go into the path, so the policies returned apply
	 * to that one pair.
	 */
	@GetMapping(value = "/v1/storage/svm/{svm.uuid}/peers/{peer.uuid}/snapmirror/policies")
	SnapMirrorPoliciesResponse getPeeredSnapMirrorPolicies(@PathVariable("svm.uuid") String svmUuid,
			@PathVariable("peer.uuid") String peerSvmUuid);

	
	@GetMapping(value = "/v1/storage/svm/peers")
	SVMPeerResponse getAllSvmPeers();

	
	@GetMapping(value = "/v1/storage/svm/peers")
	SVMPeerResponse getAllSvmPeersBySvmUuid(@RequestParam("svm.uuids") List<String> uuids);
	
}
