/*
 * Client for the VASA service at vasa.service.uri that posts configuration events, either for a
 * whole storage system or for one container within it. Both calls place every query value into the
 * path template through @PathVariable. Both send the session token in the required
 * vmware-api-session-id header. Both return the raw response body as a String.
 */
package com.soltevo.migration.feign.client;

import com.soltevo.migration.util.EntityTypeEnumeration;
import com.soltevo.migration.util.EventConfigTypeEnumeration;
import com.soltevo.vasa.commons.ServiceFeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(name = "vasa-client", url = "${vasa.service.uri}", configuration = ServiceFeignConfiguration.class)
public interface VASAFeignClient {
	/**
	 * The argument order differs from the template: vcenterGuid comes before entityType and
	 * eventType. Values bind by annotation name, not by position, so reordering parameters is
	 * harmless but renaming a placeholder on only one side is not.
	 */
	@PostMapping(value = "/event/storage-system?array_uuid={array.uuid}&entity_type={entity.type}&event_type={event.type}&vcenter_guid={vcenter.guid}")
	public String createConfigEventForStorage(
			@RequestHeader(value = "vmware-api-session-id", required = true) String token,
			@PathVariable("array.uuid") String arrayUuid, @PathVariable("vcenter.guid") String vcenterGuid,
			@PathVariable("entity.type") EntityTypeEnumeration entityType,
			@PathVariable("event.type") EventConfigTypeEnumeration eventType);

	/**
	 * Adds container_uuid to the storage-system query. Here containerUuid sits between arrayUuid
	 * and vcenterGuid in the argument list.
	 */
	@PostMapping(value = "/event/container?array_uuid={array.uuid}&container_uuid={container.uuid}&entity_type={entity.type}&event_type={event.type}&vcenter_guid={vcenter.guid}")
	public String createConfigStorageEventForContainer(
			@RequestHeader(value = "vmware-api-session-id", required = true) String token,
			@PathVariable("array.uuid") String arrayUuid, @PathVariable("container.uuid") String containerUuid,
			@PathVariable("vcenter.guid") String vcenterGuid, @PathVariable("entity.type") EntityTypeEnumeration entityType,
			@PathVariable("event.type") EventConfigTypeEnumeration eventType);
}
