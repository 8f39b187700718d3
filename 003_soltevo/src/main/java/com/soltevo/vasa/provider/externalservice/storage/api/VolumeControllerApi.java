package com.soltevo.vasa.provider.externalservice.storage.api;

import com.soltevo.vasa.provider.externalservice.storage.ApiClient;
import com.soltevo.vasa.provider.externalservice.storage.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapshotResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeSnapshot;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VolumeControllerApi extends ApiClient.Api {


  /**
   * Create a Snapshot
   * Creates a snapshot of a volume
   * @param svmUuid SVM UUID (required)
   * @param volumeUuid Volume UUID (required)
   * @param volumeSnapshot Volume Snapshot (required)
   * @return VolumeSnapshot
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}/snapshots")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  VolumeSnapshot createSnapshot(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid, VolumeSnapshot volumeSnapshot);
  
  /**
   * Create a volume
   * Creates a volume on the specified SVM
   * @param svmUuid SVM UUID (required)
   * @param volume Volume (required)
   * @return Volume
   */
  @RequestLine("POST /api/v1/storage/svms/{svmUuid}/volumes")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Volume createVolume(@Param("svmUuid") String svmUuid, Volume volume);
  
  /**
   * Delete snapshot
   * Delete a specified snapshot
   * @param svmUuid SVM UUID (required)
   * @param volumeUuid Volume UUID (required)
   * @param snapshotUuid Snapshot UUID (required)
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}/snapshots/{snapshotUuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteSnapshot(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid, @Param("snapshotUuid") String snapshotUuid);
  
  /**
   * Delete a specified volume
   * Deletes a specified volume
   * @param svmUuid the storage virtual machine&#39;s UUID (required)
   * @param volumeUuid the volume&#39;s UUID (required)
   */
  @RequestLine("DELETE /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteVolume(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid);
  
  /**
   * Get snapshot
   * Get snapshot of the specified volume
   * @param svmUuid SVM UUID (required)
   * @param volumeUuid Volume UUID (required)
   * @return SnapshotResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}/snapshots")
  @Headers({
    "Accept: application/json",
  })
  SnapshotResponse getSnapshot(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid);
  
  /**
   * Get snapshot by Uuid
   * Get snapshot based on the snapshot UUID
   * @param svmUuid svmUuid SVM UUID (required)
   * @param volumeUuid volumeUuid Volume UUID (required)
   * @param snapshotUuid snapshotUuid Snapshot UUID (required)
   * @return VolumeSnapshot
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}/snapshots/{snapshotUuid}")
  @Headers({
    "Accept: application/json",
  })
  VolumeSnapshot getSnapshotByUuid(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid, @Param("snapshotUuid") String snapshotUuid);
  
  /**
   * Retrieve a list of volumes for a specified SVM
   * Retrieves a collection of volumes on the specified SVM
   * @param svmUuid the storage virtual machine&#39;s UUID (required)
   * @param uuid uuid (optional)
   * @param clusterName cluster name (optional)
   * @param snapshotPolicyName snapshot_policy_name (optional)
   * @param snapshotPolicyUuid snapshot_policy_uuid (optional)
   * @param exportPath path in export (optional)
   * @param exportSecurityStyle sec_style in export (optional)
   * @param exportUnixPermission permission (optional)
   * @param encryption encryption (optional)
   * @param svmName svm name (optional)
   * @param aggrName aggregate name (optional)
   * @param aggrUuid aggregate UUID (optional)
   * @param nodeName node (optional)
   * @param nodeUuid node (optional)
   * @param nodeIsAFF node (optional)
   * @param compression compression (optional)
   * @param dedupe dedup (optional)
   * @param autoSizeMinimum auto_size minimum (optional)
   * @param autoSizeGrowThreshold auto_size grow_threshold (optional)
   * @param autoSizeShrinkThreshold auto_size shrink_threshold (optional)
   * @param autoSizeMaximum auto_size maximum (optional)
   * @param autoSizeMode auto_size mode (optional)
   * @param capacityAvailable volume capacity available in bytes (optional)
   * @param capacitySize volume capacity size in bytes (optional)
   * @param capacityUsed volume capacity used in bytes (optional)
   * @param capacityThinProvisioned volume capacity is thin provisioned or not (optional)
   * @param names volume name (optional)
   * @param tieringPolicy tiering policy (optional)
   * @param type type (optional)
   * @param state state (optional)
   * @param qosPolicyName qos policy name (optional)
   * @param qosPolicyUuid qos policy uuid (optional)
   * @param qosPolicyMaxThroughput qos max throughput (optional)
   * @param qosMinThroughput qos min throughput (optional)
   * @param snapmirrorEnabled snapmirror enable (optional)
   * @param cloneType empty means not clone-type (optional)
   * @param cloneParentVolumeName parent volume name (optional)
   * @param snapshotAutoDeleteEnabled snapshot auto delete (optional)
   * @param exportPolicyUuid export policy uuid (optional)
   * @param exportPolicyName export policy name (optional)
   * @param isSvmRoot SVM Root Volume (optional)
   * @param capacityUsedInBytes volume capacity used in bytes (optional)
   * @param capacityAvailableInBytes volume capacity available in bytes (optional)
   * @param capacitySizeInBytes volume capacity size in bytes (optional)
   * @return VolumeResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/volumes?uuid={uuid}&cluster.name={clusterName}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&export.path={exportPath}&export.securityStyle={exportSecurityStyle}&export.unixPermission={exportUnixPermission}&encryption={encryption}&svm.name={svmName}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&node.name={nodeName}&node.uuid={nodeUuid}&node.isAFF={nodeIsAFF}&compression={compression}&dedupe={dedupe}&autoSize.minimum={autoSizeMinimum}&autoSize.growThreshold={autoSizeGrowThreshold}&autoSize.shrinkThreshold={autoSizeShrinkThreshold}&autoSize.maximum={autoSizeMaximum}&autoSize.mode={autoSizeMode}&capacity.available={capacityAvailable}&capacity.size={capacitySize}&capacity.used={capacityUsed}&capacity.thinProvisioned={capacityThinProvisioned}&names={names}&tieringPolicy={tieringPolicy}&type={type}&state={state}&qos.policyName={qosPolicyName}&qos.policyUuid={qosPolicyUuid}&qos.policy.maxThroughput={qosPolicyMaxThroughput}&qos.minThroughput={qosMinThroughput}&snapmirror.enabled={snapmirrorEnabled}&clone.type={cloneType}&clone.parentVolumeName={cloneParentVolumeName}&snapshot.autoDeleteEnabled={snapshotAutoDeleteEnabled}&export.policyUuid={exportPolicyUuid}&export.policyName={exportPolicyName}&is_svm_root={isSvmRoot}&capacity.used_in_bytes={capacityUsedInBytes}&capacity.available_in_bytes={capacityAvailableInBytes}&capacity.size_in_bytes={capacitySizeInBytes}")
  @Headers({
    "Accept: application/json",
  })
  VolumeResponse getVolume(@Param("svmUuid") String svmUuid, @Param("uuid") List<String> uuid, @Param("clusterName") String clusterName, @Param("snapshotPolicyName") String snapshotPolicyName, @Param("snapshotPolicyUuid") String snapshotPolicyUuid, @Param("exportPath") String exportPath, @Param("exportSecurityStyle") String exportSecurityStyle, @Param("exportUnixPermission") Integer exportUnixPermission, @Param("encryption") Boolean encryption, @Param("svmName") String svmName, @Param("aggrName") String aggrName, @Param("aggrUuid") String aggrUuid, @Param("nodeName") String nodeName, @Param("nodeUuid") String nodeUuid, @Param("nodeIsAFF") Boolean nodeIsAFF, @Param("compression") String compression, @Param("dedupe") String dedupe, @Param("autoSizeMinimum") Double autoSizeMinimum, @Param("autoSizeGrowThreshold") Double autoSizeGrowThreshold, @Param("autoSizeShrinkThreshold") Double autoSizeShrinkThreshold, @Param("autoSizeMaximum") Double autoSizeMaximum, @Param("autoSizeMode") String autoSizeMode, @Param("capacityAvailable") Long capacityAvailable, @Param("capacitySize") Long capacitySize, @Param("capacityUsed") Long capacityUsed, @Param("capacityThinProvisioned") Boolean capacityThinProvisioned, @Param("names") List<String> names, @Param("tieringPolicy") String tieringPolicy, @Param("type") String type, @Param("state") String state, @Param("qosPolicyName") String qosPolicyName, @Param("qosPolicyUuid") String qosPolicyUuid, @Param("qosPolicyMaxThroughput") Double qosPolicyMaxThroughput, @Param("qosMinThroughput") Double qosMinThroughput, @Param("snapmirrorEnabled") Boolean snapmirrorEnabled, @Param("cloneType") Boolean cloneType, @Param("cloneParentVolumeName") String cloneParentVolumeName, @Param("snapshotAutoDeleteEnabled") Boolean snapshotAutoDeleteEnabled, @Param("exportPolicyUuid") String exportPolicyUuid, @Param("exportPolicyName") String exportPolicyName, @Param("isSvmRoot") Boolean isSvmRoot, @Param("capacityUsedInBytes") Long capacityUsedInBytes, @Param("capacityAvailableInBytes") Long capacityAvailableInBytes, @Param("capacitySizeInBytes") Long capacitySizeInBytes);
  
    /**
   * Query parameter map for getVolume
   */
  class GetVolumeQueryParams extends HashMap<String, Object>{

    /**
     * Puts the UUID filter into the map and returns the same map so calls can be chained. A second
     * call replaces the earlier list, because HashMap.put overwrites the key.
     */
    public GetVolumeQueryParams uuid(final List<String> value) {
      // Unlike the single-value setters, the list is stored in the "multi" collection form rather
      // than as one encoded string. The names setter uses the same form.
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    public GetVolumeQueryParams clusterName(final String value) {
      // The key is the server's query name, "cluster.name", not the Java method name. Keys must
      // match the names in the request line exactly, or the filter will not line up with the query
      // parameter the server reads.
      put("cluster.name", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams snapshotPolicyName(final String value) {
      put("snapshotPolicy.name", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams snapshotPolicyUuid(final String value) {
      put("snapshotPolicy.uuid", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams exportPath(final String value) {
      put("export.path", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams exportSecurityStyle(final String value) {
      put("export.securityStyle", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Numbers and booleans go through the same encode call as strings, so the map holds their
     * encoded form, not the boxed Integer, Long, Double or Boolean.
     */
    public GetVolumeQueryParams exportUnixPermission(final Integer value) {
      put("export.unixPermission", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams encryption(final Boolean value) {
      put("encryption", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams svmName(final String value) {
      put("svm.name", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams aggrName(final String value) {
      put("aggr.name", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams aggrUuid(final String value) {
      put("aggr.uuid", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams nodeName(final String value) {
      put("node.name", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams nodeUuid(final String value) {
      put("node.uuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The key keeps the capital letters of "node.isAFF" exactly as written in the request line.
     * The other keys keep their case as well.
     */
    public GetVolumeQueryParams nodeIsAFF(final Boolean value) {
      put("node.isAFF", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams compression(final String value) {
      put("compression", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams dedupe(final String value) {
      put("dedupe", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams autoSizeMinimum(final Double value) {
      put("autoSize.minimum", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams autoSizeGrowThreshold(final Double value) {
      put("autoSize.growThreshold", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams autoSizeShrinkThreshold(final Double value) {
      put("autoSize.shrinkThreshold", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams autoSizeMaximum(final Double value) {
      put("autoSize.maximum", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams autoSizeMode(final String value) {
      put("autoSize.mode", EncodingUtils.encode(value));
      return this;
    }

    /**
     * "capacity.available", "capacity.size" and "capacity.used" are separate keys from the
     * "_in_bytes" variants further down. Setting one does not set the other, and both are sent if
     * both are set.
     */
    public GetVolumeQueryParams capacityAvailable(final Long value) {
      put("capacity.available", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams capacitySize(final Long value) {
      put("capacity.size", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams capacityUsed(final Long value) {
      put("capacity.used", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams capacityThinProvisioned(final Boolean value) {
      put("capacity.thinProvisioned", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Same list handling as uuid: the names are stored in the "multi" collection form, not joined
     * into one string.
     */
    public GetVolumeQueryParams names(final List<String> value) {
      put("names", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    public GetVolumeQueryParams tieringPolicy(final String value) {
      put("tieringPolicy", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams state(final String value) {
      put("state", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams qosPolicyName(final String value) {
      put("qos.policyName", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams qosPolicyUuid(final String value) {
      put("qos.policyUuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The key is "qos.policy.maxThroughput", one level deeper than "qos.policyName" and
     * "qos.minThroughput". It matches the request line as written and must not be changed to match
     * its neighbours.
     */
    public GetVolumeQueryParams qosPolicyMaxThroughput(final Double value) {
      put("qos.policy.maxThroughput", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams qosMinThroughput(final Double value) {
      put("qos.minThroughput", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams snapmirrorEnabled(final Boolean value) {
      put("snapmirror.enabled", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams cloneType(final Boolean value) {
      put("clone.type", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams cloneParentVolumeName(final String value) {
      put("clone.parentVolumeName", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams snapshotAutoDeleteEnabled(final Boolean value) {
      put("snapshot.autoDeleteEnabled", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams exportPolicyUuid(final String value) {
      put("export.policyUuid", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams exportPolicyName(final String value) {
      put("export.policyName", EncodingUtils.encode(value));
      return this;
    }

    /**
     * "is_svm_root" is the only filter with a snake_case name and no dot. It is copied from the
     * request line and must keep that spelling.
     */
    public GetVolumeQueryParams isSvmRoot(final Boolean value) {
      put("is_svm_root", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The three "_in_bytes" keys mix a dot with snake_case, as in "capacity.used_in_bytes". They
     * follow the request line as written, so they must not be rewritten in camelCase.
     */
    public GetVolumeQueryParams capacityUsedInBytes(final Long value) {
      put("capacity.used_in_bytes", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams capacityAvailableInBytes(final Long value) {
      put("capacity.available_in_bytes", EncodingUtils.encode(value));
      return this;
    }

    public GetVolumeQueryParams capacitySizeInBytes(final Long value) {
      put("capacity.size_in_bytes", EncodingUtils.encode(value));
      return this;
    }

}
  
  /**
   * Retrieve a list of volumes for a specified SVM
   * Retrieves a collection of volumes on the specified SVM
   * Note, this is equivalent to the other <code>getVolume</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VolumeControllerApi.GetVolumeQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param svmUuid the storage virtual machine&#39;s UUID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query:
   * <ul>
   * <li><b>uuid</b> - uuid (optional)</li>
   * <li><b>cluster.name</b> - cluster name (optional)</li>
   * <li><b>snapshotPolicy.name</b> - snapshot_policy_name (optional)</li>
   * <li><b>snapshotPolicy.uuid</b> - snapshot_policy_uuid (optional)</li>
   * <li><b>export.path</b> - path in export (optional)</li>
   * <li><b>export.securityStyle</b> - sec_style in export (optional)</li>
   * <li><b>export.unixPermission</b> - permission (optional)</li>
   * <li><b>encryption</b> - encryption (optional)</li>
   * <li><b>svm.name</b> - svm name (optional)</li>
   * <li><b>aggr.name</b> - aggregate name (optional)</li>
   * <li><b>aggr.uuid</b> - aggregate UUID (optional)</li>
   * <li><b>node.name</b> - node (optional)</li>
   * <li><b>node.uuid</b> - node (optional)</li>
   * <li><b>node.isAFF</b> - node (optional)</li>
   * <li><b>compression</b> - compression (optional)</li>
   * <li><b>dedupe</b> - dedup (optional)</li>
   * <li><b>autoSize.minimum</b> - auto_size minimum (optional)</li>
   * <li><b>autoSize.growThreshold</b> - auto_size grow_threshold (optional)</li>
   * <li><b>autoSize.shrinkThreshold</b> - auto_size shrink_threshold (optional)</li>
   * <li><b>autoSize.maximum</b> - auto_size maximum (optional)</li>
   * <li><b>autoSize.mode</b> - auto_size mode (optional)</li>
   * <li><b>capacity.available</b> - volume capacity available in bytes (optional)</li>
   * <li><b>capacity.size</b> - volume capacity size in bytes (optional)</li>
   * <li><b>capacity.used</b> - volume capacity used in bytes (optional)</li>
   * <li><b>capacity.thinProvisioned</b> - volume capacity is thin provisioned or not (optional)</li>
   * <li><b>names</b> - volume name (optional)</li>
   * <li><b>tieringPolicy</b> - tiering policy (optional)</li>
   * <li><b>type</b> - type (optional)</li>
   * <li><b>state</b> - state (optional)</li>
   * <li><b>qos.policyName</b> - qos policy name (optional)</li>
   * <li><b>qos.policyUuid</b> - qos policy uuid (optional)</li>
   * <li><b>qos.policy.maxThroughput</b> - qos max throughput (optional)</li>
   * <li><b>qos.minThroughput</b> - qos min throughput (optional)</li>
   * <li><b>snapmirror.enabled</b> - snapmirror enable (optional)</li>
   * <li><b>clone.type</b> - empty means not clone-type (optional)</li>
   * <li><b>clone.parentVolumeName</b> - parent volume name (optional)</li>
   * <li><b>snapshot.autoDeleteEnabled</b> - snapshot auto delete (optional)</li>
   * <li><b>export.policyUuid</b> - export policy uuid (optional)</li>
   * <li><b>export.policyName</b> - export policy name (optional)</li>
   * <li><b>is_svm_root</b> - SVM Root Volume (optional)</li>
   * <li><b>capacity.used_in_bytes</b> - volume capacity used in bytes (optional)</li>
   * <li><b>capacity.available_in_bytes</b> - volume capacity available in bytes (optional)</li>
   * <li><b>capacity.size_in_bytes</b> - volume capacity size in bytes (optional)</li>
   * </ul>
   * @return VolumeResponse
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/volumes?uuid={uuid}&cluster.name={clusterName}&snapshotPolicy.name={snapshotPolicyName}&snapshotPolicy.uuid={snapshotPolicyUuid}&export.path={exportPath}&export.securityStyle={exportSecurityStyle}&export.unixPermission={exportUnixPermission}&encryption={encryption}&svm.name={svmName}&aggr.name={aggrName}&aggr.uuid={aggrUuid}&node.name={nodeName}&node.uuid={nodeUuid}&node.isAFF={nodeIsAFF}&compression={compression}&dedupe={dedupe}&autoSize.minimum={autoSizeMinimum}&autoSize.growThreshold={autoSizeGrowThreshold}&autoSize.shrinkThreshold={autoSizeShrinkThreshold}&autoSize.maximum={autoSizeMaximum}&autoSize.mode={autoSizeMode}&capacity.available={capacityAvailable}&capacity.size={capacitySize}&capacity.used={capacityUsed}&capacity.thinProvisioned={capacityThinProvisioned}&names={names}&tieringPolicy={tieringPolicy}&type={type}&state={state}&qos.policyName={qosPolicyName}&qos.policyUuid={qosPolicyUuid}&qos.policy.maxThroughput={qosPolicyMaxThroughput}&qos.minThroughput={qosMinThroughput}&snapmirror.enabled={snapmirrorEnabled}&clone.type={cloneType}&clone.parentVolumeName={cloneParentVolumeName}&snapshot.autoDeleteEnabled={snapshotAutoDeleteEnabled}&export.policyUuid={exportPolicyUuid}&export.policyName={exportPolicyName}&is_svm_root={isSvmRoot}&capacity.used_in_bytes={capacityUsedInBytes}&capacity.available_in_bytes={capacityAvailableInBytes}&capacity.size_in_bytes={capacitySizeInBytes}")
  @Headers({
    "Accept: application/json",
  })
  VolumeResponse getVolume(@Param("svmUuid") String svmUuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve a specified volume
   * Retrieves a specified volume
   * @param svmUuid the storage virtual machine&#39;s UUID (required)
   * @param volumeUuid the volume&#39;s UUID (required)
   * @return Volume
   */
  @RequestLine("GET /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}")
  @Headers({
    "Accept: application/json",
  })
  Volume getVolumeById(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid);
  
  /**
   * Update the properties of a volume
   * Updates the properties of a volume on the specified SVM
   * @param svmUuid SVM UUID (required)
   * @param volumeUuid Volume UUID (required)
   * @param volume Volume (optional)
   * @return Volume
   */
  @RequestLine("PATCH /api/v1/storage/svms/{svmUuid}/volumes/{volumeUuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Volume modifyVolume(@Param("svmUuid") String svmUuid, @Param("volumeUuid") String volumeUuid, Volume volume);
}
