/*
 * Declares the Feign client for NVMe subsystem calls on an ONTAP cluster: listing and creating
 * subsystems, listing, adding and removing subsystem hosts, and deleting a subsystem. Every method
 * takes a URI as its first argument, and Feign sends the request there instead of to the url
 * template. No method takes a subsystem or host id on its own, so any id must already be in that
 * URI. The Authorization value is sent as given, and all calls share OntapFeignConfiguration.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.NvmeSubsystem;
import com.soltevo.storage.ontap.model.NvmeSubsystemHost;
import com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.ontap.model.NvmeSubsystemResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The clusterIP placeholder is never filled from a method argument, because each method's URI
 * parameter replaces this base address.
 */
@FeignClient(name = "NvmeSubsystemClient", url = "https://{clusterIP}/api/protocols/nvme/subsystems", configuration = OntapFeignConfiguration.class)
public interface NvmeSubsystemsFeignClient {

	/**
	 * Lists subsystems, sending whatever query baseUrl carries unchanged and mapping the reply to
	 * NvmeSubsystemResponse.
	 */
	@GetMapping
	NvmeSubsystemResponse getNvmeSubsystems(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);
	/*
	 * retrieves the hosts of a subsystem
	 */	
	@GetMapping
	NvmeSubsystemHostResponse getNvmeSubsystemHosts(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,@RequestParam(value="return_records", defaultValue = "true") boolean return_records);	

	/*
	 * adding Host in subsystem
	 */	
	@PostMapping
	NvmeSubsystemHostResponse postNvmeSubsystemHosts(URI baseUrl, @RequestHeader("Authorization") String basicAuthString,
			@Valid @RequestBody NvmeSubsystemHost nvmeSubsystemHost,@RequestParam (value="return_records",defaultValue = "true")boolean return_records);
	/*
	 * POST Api for creating Subsystem. 
	 */
	@PostMapping
    NvmeSubsystemResponse postSubsystem(URI baseUrl,@RequestHeader("Authorization") String basicAuthString,
    		@RequestBody NvmeSubsystem nvmeSubsystem);
    /*
     * Api to delete Host from Subsystem
     */
      	
	@DeleteMapping
	void deletehostNQNFromSubsystem(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	/**
	 * Takes no id argument, so the subsystem removed depends only on the path in baseUrl, and no
	 * response body is read.
	 */
	@DeleteMapping
	void deleteSubsystemById(URI baseUrl, @RequestHeader("Authorization") String basicAuthTokenVal);
}
