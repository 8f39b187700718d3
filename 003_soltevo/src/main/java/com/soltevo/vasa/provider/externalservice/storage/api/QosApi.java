package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.QosPolicy;
import com.soltevo.vasa.provider.externalservice.storage.model.QosPolicyResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the QoS policies of one SVM. In createQOSPolicy and modifyQOSPolicyById, the
 * unannotated QosPolicy argument becomes the JSON request body. deleteQOSPolicy returns void, so
 * no response body is decoded.
 */
public interface QosApi extends ApiClient.Api {


  /**
   * Add QOS Policies
   * Create the QOS Policies for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param qosPolicy  (optional)
   * @return QosPolicy
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/qos/policies")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  QosPolicy createQOSPolicy(@Param("svmUuid") String svmUuid, QosPolicy qosPolicy);



  /**
   * Delete QOS Policy
   * Delete QOS Policies for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param policyUuid  (required)
   * @return void
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/qos/policies/{policyUuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteQOSPolicy(@Param("svmUuid") String svmUuid, @Param("policyUuid") String policyUuid);



  /**
   * Get all QOS Policies
   * Get all the QOS Policies for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param name  (optional)
   * @param svmName  (optional)
   * @param objectCount  (optional)
   * @param fixedCapacityShared  (optional)
   * @param fixedMinThroughputIops  (optional)
   * @param fixedMinThroughputMbps  (optional)
   * @param fixedMaxThroughputMbps  (optional)
   * @param fixedMaxThroughputIops  (optional)
   * @return QosPolicyResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/qos/policies?name={name}&svm.name={svmName}&object_count={objectCount}&fixed.capacity_shared={fixedCapacityShared}&fixed.min_throughput_iops={fixedMinThroughputIops}&fixed.min_throughput_mbps={fixedMinThroughputMbps}&fixed.max_throughput_mbps={fixedMaxThroughputMbps}&fixed.max_throughput_iops={fixedMaxThroughputIops}")
  @Headers({
    "Accept: application/json",
  })
  QosPolicyResponse getALLQOSPolicies(@Param("svmUuid") String svmUuid, @Param("name") String name, @Param("svmName") String svmName, @Param("objectCount") Integer objectCount, @Param("fixedCapacityShared") Boolean fixedCapacityShared, @Param("fixedMinThroughputIops") Integer fixedMinThroughputIops, @Param("fixedMinThroughputMbps") Integer fixedMinThroughputMbps, @Param("fixedMaxThroughputMbps") Integer fixedMaxThroughputMbps, @Param("fixedMaxThroughputIops") Integer fixedMaxThroughputIops);

  /**
   * Get all QOS Policies
   * Get all the QOS Policies for ONTAP SVMs.
   * Note, this is equivalent to the other <code>getALLQOSPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetALLQOSPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>name - (optional)</li>
   * <li>svmName - (optional)</li>
   * <li>objectCount - (optional)</li>
   * <li>fixedCapacityShared - (optional)</li>
   * <li>fixedMinThroughputIops - (optional)</li>
   * <li>fixedMinThroughputMbps - (optional)</li>
   * <li>fixedMaxThroughputMbps - (optional)</li>
   * <li>fixedMaxThroughputIops - (optional)</li>
   * </ul>
   * @return QosPolicyResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/qos/policies?name={name}&svm.name={svmName}&object_count={objectCount}&fixed.capacity_shared={fixedCapacityShared}&fixed.min_throughput_iops={fixedMinThroughputIops}&fixed.min_throughput_mbps={fixedMinThroughputMbps}&fixed.max_throughput_mbps={fixedMaxThroughputMbps}&fixed.max_throughput_iops={fixedMaxThroughputIops}")
  @Headers({
    "Accept: application/json",
  })
  QosPolicyResponse getALLQOSPolicies(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the map form of getALLQOSPolicies. Keys are the snake_case and dotted wire names
   * from the request line, such as object_count and fixed.max_throughput_iops, not the setter
   * names. Values are encoded here because the map is sent with encoded=true. Calling a setter
   * again overwrites the earlier value.
   */
  public static class GetALLQOSPoliciesQueryParams extends HashMap<String, Object> {
      public GetALLQOSPoliciesQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams svmName(final String value) {
        // svm.name filters the policy list in addition to the svmUuid path argument.
        put("svm.name", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams objectCount(final Integer value) {
        // Integer filters go through the same encode call as the string ones. For example,
        // objectCount(5) stores the encoded form of 5 under object_count.
        put("object_count", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams fixedCapacityShared(final Boolean value) {
        put("fixed.capacity_shared", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams fixedMinThroughputIops(final Integer value) {
        // Each fixed.* key pairs a minimum or maximum with its unit. The IOPS and Mbps setters
        // share a type, so check each key against the request line when editing them.
        put("fixed.min_throughput_iops", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams fixedMinThroughputMbps(final Integer value) {
        put("fixed.min_throughput_mbps", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams fixedMaxThroughputMbps(final Integer value) {
        put("fixed.max_throughput_mbps", EncodingUtils.encode(value));
        return this;
      }

      public GetALLQOSPoliciesQueryParams fixedMaxThroughputIops(final Integer value) {
        put("fixed.max_throughput_iops", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Get QOS Policy by Id
   * Retrieve the QOS Policies for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param policyUuid  (required)
   * @return QosPolicy
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/qos/policies/{policyUuid}")
  @Headers({
    "Accept: application/json",
  })
  QosPolicy getQOSPolicyById(@Param("svmUuid") String svmUuid, @Param("policyUuid") String policyUuid);



  /**
   * Modify QOS Policy
   * Modify the QOS Policies for ONTAP SVMs.
   * @param svmUuid  (required)
   * @param policyUuid  (required)
   * @param qosPolicy  (optional)
   * @return QosPolicy
   */
  @RequestLine("PATCH /api/v1/storage/svms/{svmUuid}/qos/policies/{policyUuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  QosPolicy modifyQOSPolicyById(@Param("svmUuid") String svmUuid, @Param("policyUuid") String policyUuid, QosPolicy qosPolicy);

}
