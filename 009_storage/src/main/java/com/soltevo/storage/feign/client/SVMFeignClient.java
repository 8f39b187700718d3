/*
 * Declares the Feign client for SVM reads: fetching one SVM, looking SVMs up by name, and listing
 * all of them, each sent to the URI argument.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.Svm;
import com.soltevo.storage.ontap.model.SvmResponseOntap;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "SVMClient", url = "https://{clusterIP}/api/svm/svms", configuration = OntapFeignConfiguration.class)
public interface SVMFeignClient {

	/**
	 * Maps the reply to a single Svm rather than to a response wrapper.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
	Svm getSVMById(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);
	
	/**
	 * Maps the reply to SvmResponseOntap, the same list wrapper getAllSVM returns, so a name
	 * lookup yields a collection.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/{uuid}")
	SvmResponseOntap getSVMByName(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);
	
	/**
	 * Any filtering or field selection must be carried in the query of baseUrl.
	 */
	@RequestMapping(method = RequestMethod.GET)
	SvmResponseOntap getAllSVM(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

	
}
