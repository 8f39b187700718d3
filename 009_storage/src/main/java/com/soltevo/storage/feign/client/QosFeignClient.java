/*
 * Declares the Feign client for QoS policy calls on an ONTAP cluster: listing policies, listing
 * them for one SVM, creating one and deleting one. Each call goes to the URI argument, with the
 * caller's Authorization value sent as a header.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.QosPolicyResponse;

import io.swagger.v3.oas.annotations.parameters.RequestBody;

import java.net.URI;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "QosClinet", url = "https://{clusterIP}/api/storage/qos/policies", configuration = OntapFeignConfiguration.class)
public interface QosFeignClient {
   @GetMapping()
   QosPolicyResponse getQosPolicy(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);

   /**
    * svmUUID becomes the svm.uuid query parameter, while returnRecords is sent as a request header
    * named return_records.
    */
   @GetMapping()
   QosPolicyResponse getQosPolicyWithSVMUUID(URI baseUrl, @RequestHeader("Authorization") String basicAuthString, @RequestParam("svm.uuid") String svmUUID, @RequestHeader("return_records") boolean returnRecords);

   /**
    * The reply is returned as raw text rather than mapped to a model.
    */
   @PostMapping()
   String createQosPolicy(URI baseUrl, @RequestHeader("Authorization") String basicAuthString, @RequestBody QosPolicy requestBody);

   /**
    * The policy to delete is identified only by the path in baseUrl.
    */
   @DeleteMapping()
   void deleteQos(URI baseUrl, @RequestHeader("Authorization") String basicAuthString);
}
