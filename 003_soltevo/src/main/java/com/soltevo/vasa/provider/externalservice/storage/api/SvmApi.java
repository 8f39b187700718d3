package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface SvmApi extends ApiClient.Api {

  /**
   * @param clusterUuid The UUID of the cluster. (optional)
   * @param clusterIp The IP address of the cluster. (optional)
   * @param name The name of the SVM. (optional)
   * @param protocolFcp The value of the FCP protocol status of the SVMs. (optional)
   * @param iscsiEnabled The value of the iSCSI protocol status of the SVMs. (optional)
   * @param iscsiTargetName The iSCSI target name. (optional)
   * @param iscsiTargetAlias The iSCSI target alias. (optional)
   * @param protocolIscsi The value of the iSCSI protocol status of the SVMs. (optional)
   * @param protocolNfs The value of the NFS protocol status of the SVMs. (optional)
   * @param protocolNvmeTcp The value of the NVMe TCP protocol status of the SVMs. (optional)
   * @param protocolNvmeFc The value of the NVMe FC protocol status of the SVMs. (optional)
   * @param state The state of the SVM. (optional)
   * @param type The type of the SVM. (optional)
   * @param versionValue The version of the SVM. (optional)
   * @param versionMajor The major version of the SVM. (optional)
   * @param versionMinor The minor version of the SVM. (optional)
   * @param versionGeneration The generation version of the SVM. (optional)
   * @param snapshotPolicyName The snapshot policy name. (optional)
   * @param snapshotPolicyUuid The snapshot policy uuid. (optional)
   * @param hasAFFCapability Whether the SVM has AFF capability. (optional)
   * @param hasFASCapability Whether the SVM has FAS capability. (optional)
   * @param aggrName Name of the aggregate on which the SVM data is located. (optional)
   * @param aggrUuid UUID of the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeName Name of the node which houses the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeUuid UUID of the node which houses the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeSystemModel System model of the node which houses the aggregate on which the SVM data is located. (optional)
   * @return SvmResponse
   */
  @RequestLine("GET /api/v1/storage/svms?clusterUuid={clusterUuid}&clusterIp={clusterIp}&name={name}&protocol.fcp={protocolFcp}&iscsi.enabled={iscsiEnabled}&iscsi.target.name={iscsiTargetName}&iscsi.target.alias={iscsiTargetAlias}&protocol.iscsi={protocolIscsi}&protocol.nfs={protocolNfs}&protocol.nvme_tcp={protocolNvmeTcp}&protocol.nvme_fc={protocolNvmeFc}&state={state}&type={type}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&aggr.node.name={aggrNodeName}&aggr.node.uuid={aggrNodeUuid}&aggr.node.systemModel={aggrNodeSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  SvmResponse getAllSVMs(@Param("clusterUuid") UUID clusterUuid, @Param("clusterIp") String clusterIp, @Param("name") String name, @Param("protocolFcp") Boolean protocolFcp, @Param("iscsiEnabled") Boolean iscsiEnabled, @Param("iscsiTargetName") String iscsiTargetName, @Param("iscsiTargetAlias") String iscsiTargetAlias, @Param("protocolIscsi") Boolean protocolIscsi, @Param("protocolNfs") Boolean protocolNfs, @Param("protocolNvmeTcp") Boolean protocolNvmeTcp, @Param("protocolNvmeFc") Boolean protocolNvmeFc, @Param("state") String state, @Param("type") String type, @Param("versionValue") String versionValue, @Param("versionMajor") String versionMajor, @Param("versionMinor") String versionMinor, @Param("versionGeneration") String versionGeneration, @Param("snapshotPolicyName") String snapshotPolicyName, @Param("snapshotPolicyUuid") String snapshotPolicyUuid, @Param("hasAFFCapability") Boolean hasAFFCapability, @Param("hasFASCapability") Boolean hasFASCapability, @Param("aggrName") String aggrName, @Param("aggrUuid") String aggrUuid, @Param("aggrNodeName") String aggrNodeName, @Param("aggrNodeUuid") String aggrNodeUuid, @Param("aggrNodeSystemModel") String aggrNodeSystemModel);

  /**
   * Note, this is equivalent to the method {@code getAllSVMs}, but with the query parameters collected into a single Map parameter. This
 is convenient for services with optional query parameters, especially when
 used with the {@link GetAllSVMsQueryParams} class that allows for
 building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
 <p>The following elements may be specified in the query:</p>
 <ul>
 <li>clusterUuid - The UUID of the cluster. (optional)</li>
 <li>clusterIp - The IP address of the cluster. (optional)</li>
 <li>name - The name of the SVM. (optional)</li>
 <li>protocolFcp - The value of the FCP protocol status of the SVMs. (optional)</li>
 <li>iscsiEnabled - The value of the iSCSI protocol status of the SVMs. (optional)</li>
 <li>iscsiTargetName - The iSCSI target name. (optional)</li>
 <li>iscsiTargetAlias - The iSCSI target alias. (optional)</li>
 <li>protocolIscsi - The value of the iSCSI protocol status of the SVMs. (optional)</li>
 <li>protocolNfs - The value of the NFS protocol status of the SVMs. (optional)</li>
 <li>protocolNvmeTcp - The value of the NVMe TCP protocol status of the SVMs. (optional)</li>
 <li>protocolNvmeFc - The value of the NVMe FC protocol status of the SVMs. (optional)</li>
 <li>state - The state of the SVM. (optional)</li>
 <li>type - The type of the SVM. (optional)</li>
 <li>versionValue - The version of the SVM. (optional)</li>
 <li>versionMajor - The major version of the SVM. (optional)</li>
 <li>versionMinor - The minor version of the SVM. (optional)</li>
 <li>versionGeneration - The generation version of the SVM. (optional)</li>
 <li>snapshotPolicyName - The snapshot policy name. (optional)</li>
 <li>snapshotPolicyUuid - The snapshot policy uuid. (optional)</li>
 <li>hasAFFCapability - Whether the SVM has AFF capability. (optional)</li>
 <li>hasFASCapability - Whether the SVM has FAS capability. (optional)</li>
 <li>aggrName - Name of the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrUuid - UUID of the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeName - Name of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeUuid - UUID of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeSystemModel - System model of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 * @return SvmResponse
   */
  @RequestLine("GET /api/v1/storage/svms?clusterUuid={clusterUuid}&clusterIp={clusterIp}&name={name}&protocol.fcp={protocolFcp}&iscsi.enabled={iscsiEnabled}&iscsi.target.name={iscsiTargetName}&iscsi.target.alias={iscsiTargetAlias}&protocol.iscsi={protocolIscsi}&protocol.nfs={protocolNfs}&protocol.nvme_tcp={protocolNvmeTcp}&protocol.nvme_fc={protocolNvmeFc}&state={state}&type={type}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&aggr.node.name={aggrNodeName}&aggr.node.uuid={aggrNodeUuid}&aggr.node.systemModel={aggrNodeSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  SvmResponse getAllSVMs(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Queries all SVMs within a cluster based on the query parameters passed.
   * 
   * @param clusterUuid The UUID of the cluster. (required)
   * @param name The name of the SVM. (optional)
   * @param state The state of the SVM. (optional)
   * @param type The type of the SVM. (optional)
   * @param protocolNfs The value of the NFS protocol status of the SVMs. (optional)
   * @param protocolFcp The value of the FCP protocol status of the SVMs. (optional)
   * @param protocolNvmeTcp The value of the NVMe TCP protocol status of the SVMs. (optional)
   * @param protocolNvmeFc The value of the NVMe FC protocol status of the SVMs. (optional)
   * @param iscsiEnabled The value of the iSCSI protocol status of the SVMs. (optional)
   * @param iscsiTargetName The iSCSI target name. (optional)
   * @param iscsiTargetAlias The iSCSI target alias. (optional)
   * @param protocolIscsi The value of the iSCSI protocol status of the SVMs. (optional)
   * @param snapshotPolicyName The snapshot policy name. (optional)
   * @param snapshotPolicyUuid The snapshot policy uuid. (optional)
   * @param versionValue The version of the SVM. (optional)
   * @param versionMajor The major version of the SVM. (optional)
   * @param versionMinor The minor version of the SVM. (optional)
   * @param versionGeneration The generation version of the SVM. (optional)
   * @param hasAFFCapability Whether the SVM has AFF capability. (optional)
   * @param hasFASCapability Whether the SVM has FAS capability. (optional)
   * @param aggrName Name of the aggregate on which the SVM data is located. (optional)
   * @param aggrUuid UUID of the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeName Name of the node which houses the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeUuid UUID of the node which houses the aggregate on which the SVM data is located. (optional)
   * @param aggrNodeSystemModel System model of the node which houses the aggregate on which the SVM data is located. (optional)
   * @return SvmResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/svms?name={name}&state={state}&type={type}&protocol.nfs={protocolNfs}&protocol.fcp={protocolFcp}&protocol.nvme_tcp={protocolNvmeTcp}&protocol.nvme_fc={protocolNvmeFc}&iscsi.enabled={iscsiEnabled}&iscsi.target.name={iscsiTargetName}&iscsi.target.alias={iscsiTargetAlias}&protocol.iscsi={protocolIscsi}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&aggr.node.name={aggrNodeName}&aggr.node.uuid={aggrNodeUuid}&aggr.node.systemModel={aggrNodeSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  SvmResponse getAllSVMsWithClusterUUID(@Param("clusterUuid") UUID clusterUuid, @Param("name") String name, @Param("state") String state, @Param("type") String type, @Param("protocolNfs") Boolean protocolNfs, @Param("protocolFcp") Boolean protocolFcp, @Param("protocolNvmeTcp") Boolean protocolNvmeTcp, @Param("protocolNvmeFc") Boolean protocolNvmeFc, @Param("iscsiEnabled") Boolean iscsiEnabled, @Param("iscsiTargetName") String iscsiTargetName, @Param("iscsiTargetAlias") String iscsiTargetAlias, @Param("protocolIscsi") Boolean protocolIscsi, @Param("snapshotPolicyName") String snapshotPolicyName, @Param("snapshotPolicyUuid") String snapshotPolicyUuid, @Param("versionValue") String versionValue, @Param("versionMajor") String versionMajor, @Param("versionMinor") String versionMinor, @Param("versionGeneration") String versionGeneration, @Param("hasAFFCapability") Boolean hasAFFCapability, @Param("hasFASCapability") Boolean hasFASCapability, @Param("aggrName") String aggrName, @Param("aggrUuid") String aggrUuid, @Param("aggrNodeName") String aggrNodeName, @Param("aggrNodeUuid") String aggrNodeUuid, @Param("aggrNodeSystemModel") String aggrNodeSystemModel);

  /**
   * Queries all SVMs within a cluster based on the query parameters passed.
   * Note, this is equivalent to the method {@code getAllSVMsWithClusterUUID}, but with the query parameters collected into a single Map parameter. This
 is convenient for services with optional query parameters, especially when
 used with the {@link GetAllSVMsWithClusterUUIDQueryParams} class that allows for
 building up this map in a fluent style.
   * @param clusterUuid The UUID of the cluster. (required)
   * @param queryParams Map of query parameters as name-value pairs
 <p>The following elements may be specified in the query:</p>
 <ul>
 <li>name - The name of the SVM. (optional)</li>
 <li>state - The state of the SVM. (optional)</li>
 <li>type - The type of the SVM. (optional)</li>
 <li>protocolNfs - The value of the NFS protocol status of the SVMs. (optional)</li>
 <li>protocolFcp - The value of the FCP protocol status of the SVMs. (optional)</li>
 <li>protocolNvmeTcp - The value of the NVMe TCP protocol status of the SVMs. (optional)</li>
 <li>protocolNvmeFc - The value of the NVMe FC protocol status of the SVMs. (optional)</li>
 <li>iscsiEnabled - The value of the iSCSI protocol status of the SVMs. (optional)</li>
 <li>iscsiTargetName - The iSCSI target name. (optional)</li>
 <li>iscsiTargetAlias - The iSCSI target alias. (optional)</li>
 <li>protocolIscsi - The value of the iSCSI protocol status of the SVMs. (optional)</li>
 <li>snapshotPolicyName - The snapshot policy name. (optional)</li>
 <li>snapshotPolicyUuid - The snapshot policy uuid. (optional)</li>
 <li>versionValue - The version of the SVM. (optional)</li>
 <li>versionMajor - The major version of the SVM. (optional)</li>
 <li>versionMinor - The minor version of the SVM. (optional)</li>
 <li>versionGeneration - The generation version of the SVM. (optional)</li>
 <li>hasAFFCapability - Whether the SVM has AFF capability. (optional)</li>
 <li>hasFASCapability - Whether the SVM has FAS capability. (optional)</li>
 <li>aggrName - Name of the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrUuid - UUID of the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeName - Name of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeUuid - UUID of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 <li>aggrNodeSystemModel - System model of the node which houses the aggregate on which the SVM data is located. (optional)</li>
 * @return SvmResponse
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/svms?name={name}&state={state}&type={type}&protocol.nfs={protocolNfs}&protocol.fcp={protocolFcp}&protocol.nvme_tcp={protocolNvmeTcp}&protocol.nvme_fc={protocolNvmeFc}&iscsi.enabled={iscsiEnabled}&iscsi.target.name={iscsiTargetName}&iscsi.target.alias={iscsiTargetAlias}&protocol.iscsi={protocolIscsi}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&version.value={versionValue}&version.major={versionMajor}&version.minor={versionMinor}&version.generation={versionGeneration}&hasAFFCapability={hasAFFCapability}&hasFASCapability={hasFASCapability}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&aggr.node.name={aggrNodeName}&aggr.node.uuid={aggrNodeUuid}&aggr.node.systemModel={aggrNodeSystemModel}")
  @Headers({
    "Accept: application/json",
  })
  SvmResponse getAllSVMsWithClusterUUID(@Param("clusterUuid") UUID clusterUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * @param clusterUuid The cluster UUID (required)
   * @param svmName The SVM name. (required)
   * @return Svm
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/svm?svm.name={svmName}")
  @Headers({
    "Accept: application/json",
  })
  Svm getSVMByName(@Param("clusterUuid") UUID clusterUuid, @Param("svmName") String svmName);

  /**
   * Note, this is equivalent to the method {@code getSVMByName}, but with the query parameters collected into a single Map parameter. This
 is convenient for services with optional query parameters, especially when
 used with the {@link GetSVMByNameQueryParams} class that allows for
 building up this map in a fluent style.
   * @param clusterUuid The cluster UUID (required)
   * @param queryParams Map of query parameters as name-value pairs
 <p>The following elements may be specified in the query:</p>
 <ul>
 <li>svmName - The SVM name. (required)</li>
 * @return Svm
   */
  @RequestLine("GET /api/v1/storage/clusters/{clusterUuid}/svm?svm.name={svmName}")
  @Headers({
    "Accept: application/json",
  })
  Svm getSVMByName(@Param("clusterUuid") UUID clusterUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * @param svmUuid The SVM UUID (required)
   * @return Svm
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  Svm getSVMByUUID(@Param("svmUuid") String svmUuid);



  class GetAllSVMsQueryParams extends HashMap<String, Object> {

    /**
     * This builder is the only one with a clusterUuid setter. For the cluster-scoped calls the
     * UUID is part of the path, so it has no place in the map.
     */
    public GetAllSVMsQueryParams clusterUuid(final UUID value) {
        put("clusterUuid", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Each setter returns this so that calls can be chained. Calling a setter again replaces the
     * earlier value for that key rather than adding a second one. Entries sit in a HashMap, so the
     * order of setter calls does not fix the order of the entries.
     */
    public GetAllSVMsQueryParams clusterIp(final String value) {
        put("clusterIp", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Boolean filters go through the same encoding as the string filters. The map's value type is
     * Object, so the stored value is whatever EncodingUtils.encode returns for a Boolean.
     */
    public GetAllSVMsQueryParams protocolFcp(final Boolean value) {
        put("protocol.fcp", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams iscsiEnabled(final Boolean value) {
        put("iscsi.enabled", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams iscsiTargetName(final String value) {
        put("iscsi.target.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams iscsiTargetAlias(final String value) {
        put("iscsi.target.alias", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams protocolIscsi(final Boolean value) {
        put("protocol.iscsi", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams protocolNfs(final Boolean value) {
        put("protocol.nfs", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams protocolNvmeTcp(final Boolean value) {
        put("protocol.nvme_tcp", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams protocolNvmeFc(final Boolean value) {
        put("protocol.nvme_fc", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams state(final String value) {
        put("state", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }

    /**
     * The version parts are taken as strings, the same as in the positional method's String
     * parameters. A caller holding numbers must convert them to text before calling these setters.
     */
    public GetAllSVMsQueryParams versionValue(final String value) {
        put("version.value", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams versionMajor(final String value) {
        put("version.major", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams versionMinor(final String value) {
        put("version.minor", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams versionGeneration(final String value) {
        put("version.generation", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams snapshotPolicyName(final String value) {
        put("snapshotPolicy.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams snapshotPolicyUuid(final String value) {
        put("snapshotPolicy.uuid", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams hasAFFCapability(final Boolean value) {
        put("hasAFFCapability", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams hasFASCapability(final Boolean value) {
        put("hasFASCapability", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams aggrName(final String value) {
        put("aggr.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams aggrUuid(final String value) {
        put("aggr.uuid", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams aggrNodeName(final String value) {
        put("aggr.node.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams aggrNodeUuid(final String value) {
        put("aggr.node.uuid", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsQueryParams aggrNodeSystemModel(final String value) {
        put("aggr.node.systemModel", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Same keys and encoding as GetAllSVMsQueryParams, but without clusterUuid and clusterIp.
   * getAllSVMsWithClusterUUID takes the cluster UUID as a separate argument that fills the path.
   * Adding a cluster key to this map would only add another query parameter. It would not change
   * which cluster is queried.
   */
  class GetAllSVMsWithClusterUUIDQueryParams extends HashMap<String, Object> {

    /**
     * Filters the cluster's SVM list by the key "name". This differs from the single-SVM lookup,
     * which reads "svm.name".
     */
    public GetAllSVMsWithClusterUUIDQueryParams name(final String value) {
        put("name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams state(final String value) {
        put("state", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams protocolNfs(final Boolean value) {
        put("protocol.nfs", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams protocolFcp(final Boolean value) {
        put("protocol.fcp", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams protocolNvmeTcp(final Boolean value) {
        put("protocol.nvme_tcp", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Uses the underscore form "protocol.nvme_fc", the same key as in the request line. A dotted
     * form such as "protocol.nvme.fc" would be sent as a different parameter.
     */
    public GetAllSVMsWithClusterUUIDQueryParams protocolNvmeFc(final Boolean value) {
        put("protocol.nvme_fc", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams iscsiEnabled(final Boolean value) {
        put("iscsi.enabled", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams iscsiTargetName(final String value) {
        put("iscsi.target.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams iscsiTargetAlias(final String value) {
        put("iscsi.target.alias", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams protocolIscsi(final Boolean value) {
        put("protocol.iscsi", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams snapshotPolicyName(final String value) {
        put("snapshotPolicy.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams snapshotPolicyUuid(final String value) {
        put("snapshotPolicy.uuid", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams versionValue(final String value) {
        put("version.value", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams versionMajor(final String value) {
        put("version.major", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams versionMinor(final String value) {
        put("version.minor", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams versionGeneration(final String value) {
        put("version.generation", EncodingUtils.encode(value));
        return this;
    }

    /**
     * The key keeps its capital letters, "hasAFFCapability", as written in the request line. The
     * map does not change the case of keys, so a lower-cased key would be a different parameter.
     */
    public GetAllSVMsWithClusterUUIDQueryParams hasAFFCapability(final Boolean value) {
        put("hasAFFCapability", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams hasFASCapability(final Boolean value) {
        put("hasFASCapability", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams aggrName(final String value) {
        put("aggr.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams aggrUuid(final String value) {
        put("aggr.uuid", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams aggrNodeName(final String value) {
        put("aggr.node.name", EncodingUtils.encode(value));
        return this;
    }

    public GetAllSVMsWithClusterUUIDQueryParams aggrNodeUuid(final String value) {
        put("aggr.node.uuid", EncodingUtils.encode(value));
        return this;
    }

    /**
     * The last segment is camelCase, "aggr.node.systemModel", unlike the underscore keys used for
     * the protocol filters.
     */
    public GetAllSVMsWithClusterUUIDQueryParams aggrNodeSystemModel(final String value) {
        put("aggr.node.systemModel", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Holds the single "svm.name" key used by getSVMByName(UUID, Map). The cluster UUID goes in the
   * path through the method's own argument, not through this map.
   */
  class GetSVMByNameQueryParams extends HashMap<String, Object> {

    /**
     * The key is "svm.name", not the "name" used by the list filters. A map built with
     * GetAllSVMsWithClusterUUIDQueryParams.name therefore does not fill this lookup. Calling this
     * twice keeps only the last name, since put replaces the entry for an existing key.
     */
    public GetSVMByNameQueryParams svmName(final String value) {
        put("svm.name", EncodingUtils.encode(value));
        return this;
    }
  }
}
