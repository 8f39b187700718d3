/*
 * Reads task settings from task-manager.properties on the classpath into one Spring bean, one
 * private String field per property key, and serves them to other code through plain getters.
 * Spring resolves each ${...} placeholder against its Environment while it creates the bean,
 * writing straight into the fields. Injection is finished before the bean is handed to anything
 * that injects it, so every getter already returns a loaded value. The setters let other code
 * replace a value later. The bean is one shared instance, so such a change is what every later
 * getter call on it returns. Most fields hold a routing key or a queue name, often in pairs that
 * share a key stem.
 */
package com.soltevo.provisioning.taskmanager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource(value = { "classpath:/task-manager.properties" })
public class ProvisioningTaskProperties {

  // No @Value here gives a default after the key (there is no ':' part), so each key is expected
  // in the file. What happens when a key is absent depends on the context's placeholder setup. A
  // strict configurer fails bean creation, while a lenient resolver leaves the literal ${...} text
  // as the field value. A misspelt key may therefore surface only as an odd string at runtime.
  // Here datastore.mount.routing.key is served by getDatastoreMountRoutingKey.
  @Value("${datastore.mount.routing.key}")
  private String datastoreMountRoutingKey;

  // The key traditional.vmfs.datastore.mount has no routing.key suffix, yet the value lands in a
  // field named as a routing key. When tracing configuration, search for the exact key string in
  // the annotation rather than the field name, because renaming the field never changes which key
  // is read.
  @Value("${traditional.vmfs.datastore.mount}")
  private String tradVmfsDatastoreMountRoutingKey;

  // Read from datastore.unmount.routing.key. It is an independent key from the mount key, so the
  // file can give mount and unmount different values, and changing one leaves the other untouched.
  @Value("${datastore.unmount.routing.key}")
  private String datastoreUnmountRoutingKey;

  // The field reorders the key host.rescan.routing.key into rescanHost. The getter and setter
  // follow the field spelling, so code looks it up as getRescanHostRoutingKey.
  @Value("${host.rescan.routing.key}")
  private String rescanHostRoutingKey;

  // Field name and key share no words: this field is loaded from vasa.add.events.data.routing.key.
  // The only link to the batch key and the queue declared next is the common vasa.add.events
  // prefix in the property file.
  @Value("${vasa.add.events.data.routing.key}")
  private String configStorageEventForProtocolEndPointOrContainer;

  // Loaded from vasa.add.events.batch.data.routing.key. It is separate from the single-event key
  // above, so the two can carry different values, and a caller must pick the getter that matches
  // the message shape it sends.
  @Value("${vasa.add.events.batch.data.routing.key}")
  private String addVasaEventBatchRoutingKey;

  // Queue partner of the VASA event routing key, read from vasa.add.events.data.queue. Its name is
  // the routing-key field's name with Queue appended, which is how
  // getConfigStorageEventForProtocolEndPointOrContainerQueue is found.
  @Value("${vasa.add.events.data.queue}")
  private String configStorageEventForProtocolEndPointOrContainerQueue;

  // Read from storage.discovery.cluster.volume.pe.update.routing.key. It and the queue field below
  // share this whole stem and differ only in the last segment, routing.key versus queue.
  @Value("${storage.discovery.cluster.volume.pe.update.routing.key}")
  private String volumePEUpdateRoutingKey;

  @Value("${storage.discovery.cluster.volume.pe.update.queue}")
  private String volumePEUpdateQueue;

  // Read from storage.post.discovery.update.protocol.endpoint.saz.queue. Its routing-key partner
  // follows immediately, with the same stem ending in saz.routing.key. Both are reached only
  // through the longer field-based getter names.
  @Value("${storage.post.discovery.update.protocol.endpoint.saz.queue}")
  private String updateProtocolEndpointStorageAvailabiltyZoneQueue;
  @Value("${storage.post.discovery.update.protocol.endpoint.saz.routing.key}")
  private String updateProtocolEndpointStorageAvailabiltyZoneRoutingKey;

  // iscsi.pre.mount.ds.routing.key and its queue key iscsi.pre.mount.data.queue do not share a
  // stem: ds appears only in the routing key and data only in the queue key. Renaming one in the
  // file does not rename the other.
  @Value("${iscsi.pre.mount.ds.routing.key}")
  private String preMountDSRoutingKey;

  @Value("${iscsi.pre.mount.data.queue}")
  private String preMountDSQueue;

  // Reads vmfs.pre.mount.trad.ds.routing.key. Its queue, vmfs.pre.mount.trad.ds.queue, is declared
  // two fields later, after the unrelated expand key.
  @Value("${vmfs.pre.mount.trad.ds.routing.key}")
  private String vmfsPreMountTradDsRoutingKey;
  
  // vmfs.datastore.expand.routing.key is a different key from iscsi.expand.ds.routing.key further
  // down. Each is served by its own getter, so the two expand settings never share a value unless
  // the file gives both the same string.
  @Value("${vmfs.datastore.expand.routing.key}")
  private String vmfsDatastoreExpandRoutingKey;

  @Value("${vmfs.pre.mount.trad.ds.queue}")
  private String vmfsPreMountTradDsQueue;

  // Read from storage.create.or.update.igroup.task.routing.key. The response routing key and data
  // queue that follow keep create.or.update in their keys.
  @Value("${storage.create.or.update.igroup.task.routing.key}")
  private String igroupCreateOrUpdateRoutingKey;

  @Value("${storage.create.or.update.igroup.response.routing.key}")
  private String igroupCreateOrUpdateResponseRoutingKey;

  // The field name says ResponseDataQueue, but the key is
  // iscsi.create.or.update.igroup.task.data.queue, with task rather than response and an iscsi
  // prefix rather than storage. The value comes only from that exact key.
  @Value("${iscsi.create.or.update.igroup.task.data.queue}")
  private String igroupCreateOrUpdateResponseDataQueue;

  // The field adds Delete, which the key iscsi.pre.unmount.ds.routing.key does not contain. The
  // same holds for the three pre- and post-unmount fields that follow.
  @Value("${iscsi.pre.unmount.ds.routing.key}")
  private String preUnmountDeleteDSRoutingKey;

  @Value("${iscsi.pre.unmount.ds.data.queue}")
  private String preUnmountDeleteDSQueue;

  // iscsi.post.unmount.ds.routing.key and its queue key follow the same pattern as the pre-unmount
  // pair, differing only in post versus pre.
  @Value("${iscsi.post.unmount.ds.routing.key}")
  private String postUnmountDeleteDSRoutingKey;

  @Value("${iscsi.post.unmount.ds.data.queue}")
  private String postUnmountDeleteDSQueue;

  // Read from iscsi.shrink.ds.routing.key, paired with iscsi.shrink.ds.data.queue below.
  @Value("${iscsi.shrink.ds.routing.key}")
  private String shrinkDSRoutingKey;

  @Value("${iscsi.shrink.ds.data.queue}")
  private String shrinkDSQueue;

  // storage.igroup.update.routing.key is a key of its own, distinct from the create.or.update
  // igroup key above. Setting one in the file does not set the other.
  @Value("${storage.igroup.update.routing.key}")
  private String igroupUpdateRoutingKey;

  // This key ends in queue.name rather than queue, unlike most queue keys here. A file entry
  // written as ...cleanup.queue would not fill this field.
  @Value("${storage.igroup.datastore.mapping.cleanup.queue.name}")
  private String cleanupDatastoreIGroupMappingQueue;

  @Value("${storage.igroup.datastore.mapping.cleanup.routing.key}")
  private String cleanupDatastoreIGroupMappingRoutingKey;

  // The nested-igroup routing key and queue share the stem delete.nested.igroup and differ only in
  // the final segment.
  @Value("${delete.nested.igroup.routing.key}")
  private String deleteNestedIgroupRoutingKey;

  @Value("${delete.nested.igroup.queue}")
  private String deleteNestedIgroupQueue;

  // delete.lun.and.lunmap.routing.key and its queue key likewise differ only in the last segment.
  @Value("${delete.lun.and.lunmap.routing.key}")
  private String deleteLunAndLunmapRoutingKey;

  @Value("${delete.lun.and.lunmap.queue}")
  private String deleteLunAndLunmapQueue;

  // The field says CreateOrUpdateIgroup, but the key storage.igroups.create.routing.key names only
  // create and uses the plural igroups. It is also a separate key from
  // storage.create.or.update.igroup.task.routing.key.
  @Value("${storage.igroups.create.routing.key}")
  private String igroupCreateOrUpdateIgroupRoutingKey;

  // The protection.create.igroup keys in this group have no storage or iscsi prefix. They form
  // their own set of values, independent of the igroup keys above.
  @Value("${protection.create.igroup.response.routing.key}")
  private String igroupCreateIgroupInProtectionResponseRoutingKey;

  // Read from protection.create.igroup.task.data.queue, even though the field name says
  // ResponseDataQueue.
  @Value("${protection.create.igroup.task.data.queue}")
  private String igroupCreateInProtectionResponseDataQueue;

  // The lunmap queue and routing key share the stem protection.create.igroup.lunmap.task. The
  // queue is declared before its routing key here.
  @Value("${protection.create.igroup.lunmap.task.queue}")
  private String createIgroupLunmapInProtectionQueue;

  @Value("${protection.create.igroup.lunmap.task.routing.key}")
  private String createIgroupLunmapInProtectionRoutingKey;

  // Completion and failure routing keys for igroup lunmap creation. No queue key for either is
  // read in this class.
  @Value("${igroup.create.lunmap.complete.routing.key}")
  private String igroupCreateLunMapCompleteRoutingKey;

  @Value("${igroup.create.lunmap.failed.routing.key}")
  private String igroupCreateLunMapFailedRoutingKey;

  // Read from vmfs.pre.mount.unmap.failed.hosts.routing.key, paired with the .queue key below. The
  // field spells Premount as one word even though the key separates pre and mount.
  @Value("${vmfs.pre.mount.unmap.failed.hosts.routing.key}")
  private String vmfsPremountUnmapFailedHostsRoutingKey;

  @Value("${vmfs.pre.mount.unmap.failed.hosts.queue}")
  private String vmfsPremountUnmapFailedHostsQueue;

  // This field, like the response routing key below, ends in a lower-case Routingkey, so its
  // getter is getVcenterEsxiHostInitiatorsRoutingkey. Java names are case-sensitive, so a call
  // spelt RoutingKey does not compile.
  @Value("${vcenter.get.esxi.initiators.routing.key}")
  private String vcenterEsxiHostInitiatorsRoutingkey;

  // The response queue key is vcenter.get.esxi.initiators.response.queue; its routing-key partner
  // is declared next.
  @Value("${vcenter.get.esxi.initiators.response.queue}")
  private String vcenterEsxiHostInitiatorsResponseQueue;

  @Value("${vcenter.get.esxi.initiators.response.routing.key}")
  private String vcenterEsxiHostInitiatorsResponseRoutingkey;

  // Read from iscsi.expand.ds.routing.key, with iscsi.expand.ds.data.queue as its queue key. Keep
  // it apart from the VMFS expand key above.
  @Value("${iscsi.expand.ds.routing.key}")
  private String expandDSRoutingKey;

  @Value("${iscsi.expand.ds.data.queue}")
  private String expandDSQueue;

  // The key storage.createlunandlunmaps.disaggregated.task.routing.key runs lun, and and lunmaps
  // together as one segment. A file entry must match that form exactly.
  @Value("${storage.createlunandlunmaps.disaggregated.task.routing.key}")
  private String disaggregatedLunAndLunmapsCreateRoutingKey;

  // Snake_case field, so the accessors are getDelete_lun_disaggregated_task_routing_key and
  // setDelete_lun_disaggregated_task_routing_key. The key delete.lun.disaggregated.routing.key has
  // no task segment, even though the field name does.
  @Value("${delete.lun.disaggregated.routing.key}")
  private String delete_lun_disaggregated_task_routing_key;

  // The response queue uses a storage. prefix, while the matching routing key uses no prefix at
  // all. The two keys are tied only by their field names.
  @Value("${storage.delete.lun.disaggregated.response.queue}")
  private String delete_lun_disaggregated_response_queue;

  // The response routing key and queue for lun and lunmap creation both sit under
  // provisioning.createlunandlunmaps.response, unlike the storage-prefixed request key above.
  @Value("${provisioning.createlunandlunmaps.response.task.routing.key}")
  private String lunandLunmapsCreatedResponseRoutingKey;

  @Value("${provisioning.createlunandlunmaps.response.queue}")
  private String lunandLunmapsCreatedResponseQueue;

  // Reads storage.lunmaps.create.routing.key. Its response keys come under
  // provisioning.createlunmaps, so request and response live under different prefixes.
  @Value("${storage.lunmaps.create.routing.key}")
  private String lunmapsCreateRoutingKey;

  @Value("${provisioning.createlunmaps.response.routing.key}")
  private String lunmapsCreateResponseRoutingKey;

  // The field name uses Created while its routing-key partner uses Create. The getter is therefore
  // getLunmapsCreatedResponseQueue, not getLunmapsCreateResponseQueue.
  @Value("${provisioning.createlunmaps.response.queue}")
  private String lunmapsCreatedResponseQueue;

  // The resize routing key and queue share the stem provisioning.resize.vmfs.lun.
  @Value("${provisioning.resize.vmfs.lun.routing.key}")
  private String resizeVmfsLunRoutingKey;

  @Value("${provisioning.resize.vmfs.lun.queue}")
  private String resizeVmfsLunQueue;

  // The key datastore.create.fail has no routing.key suffix. Its queue key is the same text plus
  // .queue, so the two keys overlap as prefixes in the file.
  @Value("${datastore.create.fail}")
  private String datastoreCreateFailedRoutingKey;

  @Value("${datastore.create.fail.queue}")
  private String datastoreCreateFailedQueue;

  // The field name createPELunsAndLunMaps has no RoutingKey suffix, but the key it reads,
  // storage.createpelunsandlunmaps.disaggregated.task.routing.key, is a routing key. Callers reach
  // it through getCreatePELunsAndLunMaps.
  @Value("${storage.createpelunsandlunmaps.disaggregated.task.routing.key}")
  private String createPELunsAndLunMaps;

  // The response routing key lives under provisioning. while its response queue, two fields below,
  // lives under storage.; a search by one prefix finds only one of the pair.
  @Value("${provisioning.createpelunsandlunmaps.disaggregated.response.task.routing.key}")
  private String createPELunsAndLunMapsResponseRoutingKey;

  // Failure routing key for PE lun creation. Its queue,
  // provisioning.createpelunsandlunmaps.disaggregated.failed.queue, is declared after the rollback
  // pair.
  @Value("${provisioning.createpelunsandlunmaps.disaggregated.failed.routing.key}")
  private String createPELunsAndLunMapsFailedKey;

  @Value("${storage.createpelunsandlunmaps.disaggregated.response.queue}")
  private String createPELunsAndLunMapsResponseQueue;

  // The rollback queue field below is named RoutingQueue, but it reads
  // provisioning.createlunmaps.rollback.queue, a queue key. Its getter is
  // getLunmapsCreateRollbackRoutingQueue.
  @Value("${provisioning.createlunmaps.rollback.routing.key}")
  private String lunmapsCreateRollbackRoutingKey;

  @Value("${provisioning.createlunmaps.rollback.queue}")
  private String lunmapsCreateRollbackRoutingQueue;

  @Value("${provisioning.createpelunsandlunmaps.disaggregated.failed.queue}")
  private String createPELunsAndLunMapsFailedQueue;

  // The vvol response keys sit under provisioning.createpe.vvol. and have no disaggregated
  // segment, unlike the PE lun keys above.
  @Value("${provisioning.createpe.vvol.response.routing.key}")
  private String createPEVVolResponseRoutingKey;

  @Value("${provisioning.createpe.vvol.response.queue}")
  private String createPEVVolResponseQueue;

  @Value("${provisioning.createpe.vvol.failed.routing.key}")
  private String createPEVVolFailedKey;

  // The word order differs from its routing key: this queue key reads
  // createpe.failed.vvol.response.queue, while the routing key reads
  // createpe.vvol.failed.routing.key.
  @Value("${provisioning.createpe.failed.vvol.response.queue}")
  private String createPEVVolFailedQueue;

  // Snake_case fields again. The accessors keep the underscores, as in
  // getCreate_pevvol_saz_update_routing_key. The key segments run saz.update.createpe.vvol, in a
  // different order from the field name.
  @Value("${provisioning.saz.update.createpe.vvol.routing.key}")
  private String create_pevvol_saz_update_routing_key;

  @Value("${provisioning.saz.update.createpe.vvol.queue}")
  private String create_pevvol_saz_update_queue;

  /**
   * @return the datastoreMountRoutingKey
   */
  public String getDatastoreMountRoutingKey() {
    // Returns the current field value with no fallback. A String cannot be altered through the
    // returned reference, so the stored setting changes only through the matching setter.
    return datastoreMountRoutingKey;
  }

  /**
   * @return the tradVmfsDatastoreMountRoutingKey
   */
  public String getTradVmfsDatastoreMountRoutingKey() {
    return tradVmfsDatastoreMountRoutingKey;
  }

  /**
   * @return the datastoreUnmountRoutingKey
   */
  public String getDatastoreUnmountRoutingKey() {
    return datastoreUnmountRoutingKey;
  }

  /**
   * @return the rescanHostRoutingKey
   */
  public String getRescanHostRoutingKey() {
    return rescanHostRoutingKey;
  }

  /**
   * @return the configStorageEventForProtocolEndPointOrContainer
   */
  public String getConfigStorageEventForProtocolEndPointOrContainer() {
    // The name carries no RoutingKey suffix, but the value returned is the one loaded from
    // vasa.add.events.data.routing.key.
    return configStorageEventForProtocolEndPointOrContainer;
  }

  /**
   * @return the addVasaEventBatchRoutingKey
   */
  public String getAddVasaEventBatchRoutingKey() {
    return addVasaEventBatchRoutingKey;
  }

  /**
   * @return the configStorageEventForProtocolEndPointOrContainerQueue
   */
  public String getConfigStorageEventForProtocolEndPointOrContainerQueue() {
    return configStorageEventForProtocolEndPointOrContainerQueue;
  }

  /**
   * @return the volumePEUpdateRoutingKey
   */
  public String getVolumePEUpdateRoutingKey() {
    return volumePEUpdateRoutingKey;
  }

  /**
   * @return the volumePEUpdateQueue
   */
  public String getVolumePEUpdateQueue() {
    return volumePEUpdateQueue;
  }

  /**
   * @return the updateProtocolEndpointStorageAvailabiltyZoneQueue
   */
  public String getUpdateProtocolEndpointStorageAvailabiltyZoneQueue() {
    return updateProtocolEndpointStorageAvailabiltyZoneQueue;
  }

  /**
   * @return the updateProtocolEndpointStorageAvailabiltyZoneRoutingKey
   */
  public String getUpdateProtocolEndpointStorageAvailabiltyZoneRoutingKey() {
    return updateProtocolEndpointStorageAvailabiltyZoneRoutingKey;
  }

  /**
   * @return the preMountDSRoutingKey
   */
  public String getPreMountDSRoutingKey() {
    return preMountDSRoutingKey;
  }

  /**
   * @return the preMountDSQueue
   */
  public String getPreMountDSQueue() {
    return preMountDSQueue;
  }

  /**
   * @return the vmfsPreMountTradDsRoutingKey
   */
  public String getVmfsPreMountTradDsRoutingKey() {
    return vmfsPreMountTradDsRoutingKey;
  }
  
  /**
   * @return the vmfsDatastoreExpandRoutingKey
   */
  public String getVmfsDatastoreExpandRoutingKey() {
    return vmfsDatastoreExpandRoutingKey;
  }

  /**
   * @return the vmfsPreMountTradDsQueue
   */
  public String getVmfsPreMountTradDsQueue() {
    return vmfsPreMountTradDsQueue;
  }

  /**
   * @return the igroupCreateOrUpdateRoutingKey
   */
  public String getIgroupCreateOrUpdateRoutingKey() {
    return igroupCreateOrUpdateRoutingKey;
  }

  /**
   * @return the igroupCreateOrUpdateResponseRoutingKey
   */
  public String getIgroupCreateOrUpdateResponseRoutingKey() {
    return igroupCreateOrUpdateResponseRoutingKey;
  }

  /**
   * @return the igroupCreateOrUpdateResponseDataQueue
   */
  public String getIgroupCreateOrUpdateResponseDataQueue() {
    // Despite Response in its name, this returns the value of
    // iscsi.create.or.update.igroup.task.data.queue.
    return igroupCreateOrUpdateResponseDataQueue;
  }

  /**
   * @return the preUnmountDeleteDSRoutingKey
   */
  public String getPreUnmountDeleteDSRoutingKey() {
    return preUnmountDeleteDSRoutingKey;
  }

  /**
   * @return the preUnmountDeleteDSQueue
   */
  public String getPreUnmountDeleteDSQueue() {
    return preUnmountDeleteDSQueue;
  }

  /**
   * @return the postUnmountDeleteDSRoutingKey
   */
  public String getPostUnmountDeleteDSRoutingKey() {
    return postUnmountDeleteDSRoutingKey;
  }

  /**
   * @return the postUnmountDeleteDSQueue
   */
  public String getPostUnmountDeleteDSQueue() {
    return postUnmountDeleteDSQueue;
  }

  /**
   * @return the shrinkDSRoutingKey
   */
  public String getShrinkDSRoutingKey() {
    return shrinkDSRoutingKey;
  }

  /**
   * @return the shrinkDSQueue
   */
  public String getShrinkDSQueue() {
    return shrinkDSQueue;
  }

  /**
   * @return the igroupUpdateRoutingKey
   */
  public String getIgroupUpdateRoutingKey() {
    return igroupUpdateRoutingKey;
  }

  /**
   * @return the cleanupDatastoreIGroupMappingQueue
   */
  public String getCleanupDatastoreIGroupMappingQueue() {
    return cleanupDatastoreIGroupMappingQueue;
  }

  /**
   * @return the cleanupDatastoreIGroupMappingRoutingKey
   */
  public String getCleanupDatastoreIGroupMappingRoutingKey() {
    return cleanupDatastoreIGroupMappingRoutingKey;
  }

  /**
   * @return the deleteNestedIgroupRoutingKey
   */
  public String getDeleteNestedIgroupRoutingKey() {
    return deleteNestedIgroupRoutingKey;
  }

  /**
   * @return the deleteNestedIgroupQueue
   */
  public String getDeleteNestedIgroupQueue() {
    return deleteNestedIgroupQueue;
  }

  /**
   * @return the deleteLunAndLunmapRoutingKey
   */
  public String getDeleteLunAndLunmapRoutingKey() {
    return deleteLunAndLunmapRoutingKey;
  }

  /**
   * @return the deleteLunAndLunmapQueue
   */
  public String getDeleteLunAndLunmapQueue() {
    return deleteLunAndLunmapQueue;
  }

  /**
   * @return the igroupCreateOrUpdateIgroupRoutingKey
   */
  public String getIgroupCreateOrUpdateIgroupRoutingKey() {
    // Returns the value of storage.igroups.create.routing.key, not the create.or.update igroup key
    // that getIgroupCreateOrUpdateRoutingKey serves.
    return igroupCreateOrUpdateIgroupRoutingKey;
  }

  /**
   * @return the igroupCreateIgroupInProtectionResponseRoutingKey
   */
  public String getIgroupCreateIgroupInProtectionResponseRoutingKey() {
    return igroupCreateIgroupInProtectionResponseRoutingKey;
  }

  /**
   * @return the igroupCreateInProtectionResponseDataQueue
   */
  public String getIgroupCreateInProtectionResponseDataQueue() {
    return igroupCreateInProtectionResponseDataQueue;
  }

  /**
   * @return the createIgroupLunmapInProtectionQueue
   */
  public String getCreateIgroupLunmapInProtectionQueue() {
    return createIgroupLunmapInProtectionQueue;
  }

  /**
   * @return the createIgroupLunmapInProtectionRoutingKey
   */
  public String getCreateIgroupLunmapInProtectionRoutingKey() {
    return createIgroupLunmapInProtectionRoutingKey;
  }

  /**
   * @return the igroupCreateLunMapCompleteRoutingKey
   */
  public String getIgroupCreateLunMapCompleteRoutingKey() {
    return igroupCreateLunMapCompleteRoutingKey;
  }

  /**
   * @return the igroupCreateLunMapFailedRoutingKey
   */
  public String getIgroupCreateLunMapFailedRoutingKey() {
    return igroupCreateLunMapFailedRoutingKey;
  }

  /**
   * @return the vmfsPremountUnmapFailedHostsRoutingKey
   */
  public String getVmfsPremountUnmapFailedHostsRoutingKey() {
    return vmfsPremountUnmapFailedHostsRoutingKey;
  }

  /**
   * @return the vmfsPremountUnmapFailedHostsQueue
   */
  public String getVmfsPremountUnmapFailedHostsQueue() {
    return vmfsPremountUnmapFailedHostsQueue;
  }

  /**
   * @return the vcenterEsxiHostInitiatorsRoutingkey
   */
  public String getVcenterEsxiHostInitiatorsRoutingkey() {
    // Lower-case k in Routingkey, matching the field.
    // getVcenterEsxiHostInitiatorsResponseRoutingkey below follows the same spelling.
    return vcenterEsxiHostInitiatorsRoutingkey;
  }

  /**
   * @return the vcenterEsxiHostInitiatorsResponseQueue
   */
  public String getVcenterEsxiHostInitiatorsResponseQueue() {
    return vcenterEsxiHostInitiatorsResponseQueue;
  }

  /**
   * @return the vcenterEsxiHostInitiatorsResponseRoutingkey
   */
  public String getVcenterEsxiHostInitiatorsResponseRoutingkey() {
    return vcenterEsxiHostInitiatorsResponseRoutingkey;
  }

  /**
   * @return the expandDSRoutingKey
   */
  public String getExpandDSRoutingKey() {
    return expandDSRoutingKey;
  }

  /**
   * @return the expandDSQueue
   */
  public String getExpandDSQueue() {
    return expandDSQueue;
  }

  /**
   * @return the disaggregatedLunAndLunmapsCreateRoutingKey
   */
  public String getDisaggregatedLunAndLunmapsCreateRoutingKey() {
    return disaggregatedLunAndLunmapsCreateRoutingKey;
  }

  /**
   * @return the delete_lun_disaggregated_task_routing_key
   */
  public String getDelete_lun_disaggregated_task_routing_key() {
    // Returns the value of delete.lun.disaggregated.routing.key. The task segment in the method
    // name does not appear in the key.
    return delete_lun_disaggregated_task_routing_key;
  }

  /**
   * @return the delete_lun_disaggregated_response_queue
   */
  public String getDelete_lun_disaggregated_response_queue() {
    return delete_lun_disaggregated_response_queue;
  }

  /**
   * @return the lunandLunmapsCreatedResponseRoutingKey
   */
  public String getLunandLunmapsCreatedResponseRoutingKey() {
    return lunandLunmapsCreatedResponseRoutingKey;
  }

  /**
   * @return the lunandLunmapsCreatedResponseQueue
   */
  public String getLunandLunmapsCreatedResponseQueue() {
    return lunandLunmapsCreatedResponseQueue;
  }

  /**
   * @return the lunmapsCreateRoutingKey
   */
  public String getLunmapsCreateRoutingKey() {
    return lunmapsCreateRoutingKey;
  }

  /**
   * @return the lunmapsCreateResponseRoutingKey
   */
  public String getLunmapsCreateResponseRoutingKey() {
    return lunmapsCreateResponseRoutingKey;
  }

  /**
   * @return the lunmapsCreatedResponseQueue
   */
  public String getLunmapsCreatedResponseQueue() {
    // Note Created in this getter against Create in getLunmapsCreateResponseRoutingKey above.
    return lunmapsCreatedResponseQueue;
  }

  /**
   * @return the resizeVmfsLunRoutingKey
   */
  public String getResizeVmfsLunRoutingKey() {
    return resizeVmfsLunRoutingKey;
  }

  /**
   * @return the resizeVmfsLunQueue
   */
  public String getResizeVmfsLunQueue() {
    return resizeVmfsLunQueue;
  }

  /**
   * @return the datastoreCreateFailedRoutingKey
   */
  public String getDatastoreCreateFailedRoutingKey() {
    return datastoreCreateFailedRoutingKey;
  }

  /**
   * @return the datastoreCreateFailedQueue
   */
  public String getDatastoreCreateFailedQueue() {
    return datastoreCreateFailedQueue;
  }

  /**
   * @return the createPELunsAndLunMaps
   */
  public String getCreatePELunsAndLunMaps() {
    // Returns a routing key even though the getter name has no RoutingKey suffix.
    return createPELunsAndLunMaps;
  }

  /**
   * @return the createPELunsAndLunMapsResponseRoutingKey
   */
  public String getCreatePELunsAndLunMapsResponseRoutingKey() {
    return createPELunsAndLunMapsResponseRoutingKey;
  }

  /**
   * @return the createPELunsAndLunMapsFailedKey
   */
  public String getCreatePELunsAndLunMapsFailedKey() {
    return createPELunsAndLunMapsFailedKey;
  }

  /**
   * @return the createPELunsAndLunMapsResponseQueue
   */
  public String getCreatePELunsAndLunMapsResponseQueue() {
    return createPELunsAndLunMapsResponseQueue;
  }

  /**
   * @return the lunmapsCreateRollbackRoutingKey
   */
  public String getLunmapsCreateRollbackRoutingKey() {
    return lunmapsCreateRollbackRoutingKey;
  }

  /**
   * @return the lunmapsCreateRollbackRoutingQueue
   */
  public String getLunmapsCreateRollbackRoutingQueue() {
    // Returns the rollback queue name, read from provisioning.createlunmaps.rollback.queue.
    return lunmapsCreateRollbackRoutingQueue;
  }

  /**
   * @return the createPELunsAndLunMapsFailedQueue
   */
  public String getCreatePELunsAndLunMapsFailedQueue() {
    return createPELunsAndLunMapsFailedQueue;
  }

  /**
   * @return the createPEVVolResponseRoutingKey
   */
  public String getCreatePEVVolResponseRoutingKey() {
    return createPEVVolResponseRoutingKey;
  }

  /**
   * @return the createPEVVolResponseQueue
   */
  public String getCreatePEVVolResponseQueue() {
    return createPEVVolResponseQueue;
  }

  /**
   * @return the createPEVVolFailedKey
   */
  public String getCreatePEVVolFailedKey() {
    return createPEVVolFailedKey;
  }

  /**
   * @return the createPEVVolFailedQueue
   */
  public String getCreatePEVVolFailedQueue() {
    return createPEVVolFailedQueue;
  }

  /**
   * @return the create_pevvol_saz_update_routing_key
   */
  public String getCreate_pevvol_saz_update_routing_key() {
    return create_pevvol_saz_update_routing_key;
  }

  /**
   * @return the create_pevvol_saz_update_queue
   */
  public String getCreate_pevvol_saz_update_queue() {
    // Returns the value of provisioning.saz.update.createpe.vvol.queue.
    return create_pevvol_saz_update_queue;
  }

  /**
   * 	@param datastoreMountRoutingKey the datastoreMountRoutingKey to set
   */
public void setDatastoreMountRoutingKey(final String datastoreMountRoutingKey) {
  // Spring's field injection writes the fields directly and does not go through these setters.
  // Calling one overwrites the injected value on the shared singleton for every holder. For
  // example, if the file sets datastore.mount.routing.key to a and a caller passes b here,
  // getDatastoreMountRoutingKey returns b from then on. Nothing is written back to
  // task-manager.properties, so a newly created context reads a again.
  this.datastoreMountRoutingKey = datastoreMountRoutingKey;
}

/**
 * 	@param tradVmfsDatastoreMountRoutingKey the tradVmfsDatastoreMountRoutingKey to set
 */
public void setTradVmfsDatastoreMountRoutingKey(final String tradVmfsDatastoreMountRoutingKey) {
  // No null or blank check is made in any setter. Whatever string is passed, null included, is
  // exactly what the matching getter returns next.
  this.tradVmfsDatastoreMountRoutingKey = tradVmfsDatastoreMountRoutingKey;
}

/**
 * 	@param datastoreUnmountRoutingKey the datastoreUnmountRoutingKey to set
 */
public void setDatastoreUnmountRoutingKey(final String datastoreUnmountRoutingKey) {
  this.datastoreUnmountRoutingKey = datastoreUnmountRoutingKey;
}

/**
 * 	@param rescanHostRoutingKey the rescanHostRoutingKey to set
 */
public void setRescanHostRoutingKey(final String rescanHostRoutingKey) {
  this.rescanHostRoutingKey = rescanHostRoutingKey;
}

/**
 * 	@param configStorageEventForProtocolEndPointOrContainer the configStorageEventForProtocolEndPointOrContainer to set
 */
public void setConfigStorageEventForProtocolEndPointOrContainer(final String configStorageEventForProtocolEndPointOrContainer) {
  this.configStorageEventForProtocolEndPointOrContainer = configStorageEventForProtocolEndPointOrContainer;
}

/**
 * 	@param addVasaEventBatchRoutingKey the addVasaEventBatchRoutingKey to set
 */
public void setAddVasaEventBatchRoutingKey(final String addVasaEventBatchRoutingKey) {
  this.addVasaEventBatchRoutingKey = addVasaEventBatchRoutingKey;
}

/**
 * 	@param configStorageEventForProtocolEndPointOrContainerQueue the configStorageEventForProtocolEndPointOrContainerQueue to set
 */
public void setConfigStorageEventForProtocolEndPointOrContainerQueue(
    final String configStorageEventForProtocolEndPointOrContainerQueue) {
  // The parameter is declared on its own line only because of its length; the setter works the
  // same as the rest.
  this.configStorageEventForProtocolEndPointOrContainerQueue = configStorageEventForProtocolEndPointOrContainerQueue;
}

/**
 * 	@param volumePEUpdateRoutingKey the volumePEUpdateRoutingKey to set
 */
public void setVolumePEUpdateRoutingKey(final String volumePEUpdateRoutingKey) {
  this.volumePEUpdateRoutingKey = volumePEUpdateRoutingKey;
}

/**
 * 	@param volumePEUpdateQueue the volumePEUpdateQueue to set
 */
public void setVolumePEUpdateQueue(final String volumePEUpdateQueue) {
  this.volumePEUpdateQueue = volumePEUpdateQueue;
}

/**
 * 	@param updateProtocolEndpointStorageAvailabiltyZoneQueue the updateProtocolEndpointStorageAvailabiltyZoneQueue to set
 */
public void setUpdateProtocolEndpointStorageAvailabiltyZoneQueue(
    final String updateProtocolEndpointStorageAvailabiltyZoneQueue) {
  // Setting the queue does not touch the paired routing key. Changing both needs both setters, and
  // a getter read between the two calls sees the new queue with the old routing key.
  this.updateProtocolEndpointStorageAvailabiltyZoneQueue = updateProtocolEndpointStorageAvailabiltyZoneQueue;
}

/**
 * 	@param updateProtocolEndpointStorageAvailabiltyZoneRoutingKey the updateProtocolEndpointStorageAvailabiltyZoneRoutingKey to set
 */
public void setUpdateProtocolEndpointStorageAvailabiltyZoneRoutingKey(
    final String updateProtocolEndpointStorageAvailabiltyZoneRoutingKey) {
  this.updateProtocolEndpointStorageAvailabiltyZoneRoutingKey = updateProtocolEndpointStorageAvailabiltyZoneRoutingKey;
}

/**
 * 	@param preMountDSRoutingKey the preMountDSRoutingKey to set
 */
public void setPreMountDSRoutingKey(final String preMountDSRoutingKey) {
  this.preMountDSRoutingKey = preMountDSRoutingKey;
}

/**
 * 	@param preMountDSQueue the preMountDSQueue to set
 */
public void setPreMountDSQueue(final String preMountDSQueue) {
  this.preMountDSQueue = preMountDSQueue;
}

/**
 * 	@param vmfsPreMountTradDsRoutingKey the vmfsPreMountTradDsRoutingKey to set
 */
public void setVmfsPreMountTradDsRoutingKey(final String vmfsPreMountTradDsRoutingKey) {
  this.vmfsPreMountTradDsRoutingKey = vmfsPreMountTradDsRoutingKey;
}

/**
 * 	@param vmfsDatastoreExpandRoutingKey the vmfsDatastoreExpandRoutingKey to set
 */
public void setVmfsDatastoreExpandRoutingKey(final String vmfsDatastoreExpandRoutingKey) {
  this.vmfsDatastoreExpandRoutingKey = vmfsDatastoreExpandRoutingKey;
}

/**
 * 	@param vmfsPreMountTradDsQueue the vmfsPreMountTradDsQueue to set
 */
public void setVmfsPreMountTradDsQueue(final String vmfsPreMountTradDsQueue) {
  this.vmfsPreMountTradDsQueue = vmfsPreMountTradDsQueue;
}

/**
 * 	@param igroupCreateOrUpdateRoutingKey the igroupCreateOrUpdateRoutingKey to set
 */
public void setIgroupCreateOrUpdateRoutingKey(final String igroupCreateOrUpdateRoutingKey) {
  this.igroupCreateOrUpdateRoutingKey = igroupCreateOrUpdateRoutingKey;
}

/**
 * 	@param igroupCreateOrUpdateResponseRoutingKey the igroupCreateOrUpdateResponseRoutingKey to set
 */
public void setIgroupCreateOrUpdateResponseRoutingKey(final String igroupCreateOrUpdateResponseRoutingKey) {
  this.igroupCreateOrUpdateResponseRoutingKey = igroupCreateOrUpdateResponseRoutingKey;
}

/**
 * 	@param igroupCreateOrUpdateResponseDataQueue the igroupCreateOrUpdateResponseDataQueue to set
 */
public void setIgroupCreateOrUpdateResponseDataQueue(final String igroupCreateOrUpdateResponseDataQueue) {
  // This setter writes the field that was first filled from
  // iscsi.create.or.update.igroup.task.data.queue, despite the Response in its name.
  this.igroupCreateOrUpdateResponseDataQueue = igroupCreateOrUpdateResponseDataQueue;
}

/**
 * 	@param preUnmountDeleteDSRoutingKey the preUnmountDeleteDSRoutingKey to set
 */
public void setPreUnmountDeleteDSRoutingKey(final String preUnmountDeleteDSRoutingKey) {
  this.preUnmountDeleteDSRoutingKey = preUnmountDeleteDSRoutingKey;
}

/**
 * 	@param preUnmountDeleteDSQueue the preUnmountDeleteDSQueue to set
 */
public void setPreUnmountDeleteDSQueue(final String preUnmountDeleteDSQueue) {
  this.preUnmountDeleteDSQueue = preUnmountDeleteDSQueue;
}

/**
 * 	@param postUnmountDeleteDSRoutingKey the postUnmountDeleteDSRoutingKey to set
 */
public void setPostUnmountDeleteDSRoutingKey(final String postUnmountDeleteDSRoutingKey) {
  this.postUnmountDeleteDSRoutingKey = postUnmountDeleteDSRoutingKey;
}

/**
 * 	@param postUnmountDeleteDSQueue the postUnmountDeleteDSQueue to set
 */
public void setPostUnmountDeleteDSQueue(final String postUnmountDeleteDSQueue) {
  this.postUnmountDeleteDSQueue = postUnmountDeleteDSQueue;
}

/**
 * 	@param shrinkDSRoutingKey the shrinkDSRoutingKey to set
 */
public void setShrinkDSRoutingKey(final String shrinkDSRoutingKey) {
  this.shrinkDSRoutingKey = shrinkDSRoutingKey;
}

/**
 * 	@param shrinkDSQueue the shrinkDSQueue to set
 */
public void setShrinkDSQueue(final String shrinkDSQueue) {
  this.shrinkDSQueue = shrinkDSQueue;
}

/**
 * 	@param igroupUpdateRoutingKey the igroupUpdateRoutingKey to set
 */
public void setIgroupUpdateRoutingKey(final String igroupUpdateRoutingKey) {
  this.igroupUpdateRoutingKey = igroupUpdateRoutingKey;
}

/**
 * 	@param cleanupDatastoreIGroupMappingQueue the cleanupDatastoreIGroupMappingQueue to set
 */
public void setCleanupDatastoreIGroupMappingQueue(final String cleanupDatastoreIGroupMappingQueue) {
  this.cleanupDatastoreIGroupMappingQueue = cleanupDatastoreIGroupMappingQueue;
}

/**
 * 	@param cleanupDatastoreIGroupMappingRoutingKey the cleanupDatastoreIGroupMappingRoutingKey to set
 */
public void setCleanupDatastoreIGroupMappingRoutingKey(final String cleanupDatastoreIGroupMappingRoutingKey) {
  this.cleanupDatastoreIGroupMappingRoutingKey = cleanupDatastoreIGroupMappingRoutingKey;
}

/**
 * 	@param deleteNestedIgroupRoutingKey the deleteNestedIgroupRoutingKey to set
 */
public void setDeleteNestedIgroupRoutingKey(final String deleteNestedIgroupRoutingKey) {
  this.deleteNestedIgroupRoutingKey = deleteNestedIgroupRoutingKey;
}

/**
 * 	@param deleteNestedIgroupQueue the deleteNestedIgroupQueue to set
 */
public void setDeleteNestedIgroupQueue(final String deleteNestedIgroupQueue) {
  this.deleteNestedIgroupQueue = deleteNestedIgroupQueue;
}

/**
 * 	@param deleteLunAndLunmapRoutingKey the deleteLunAndLunmapRoutingKey to set
 */
public void setDeleteLunAndLunmapRoutingKey(final String deleteLunAndLunmapRoutingKey) {
  this.deleteLunAndLunmapRoutingKey = deleteLunAndLunmapRoutingKey;
}

/**
 * 	@param deleteLunAndLunmapQueue the deleteLunAndLunmapQueue to set
 */
public void setDeleteLunAndLunmapQueue(final String deleteLunAndLunmapQueue) {
  this.deleteLunAndLunmapQueue = deleteLunAndLunmapQueue;
}

/**
 * 	@param igroupCreateOrUpdateIgroupRoutingKey the igroupCreateOrUpdateIgroupRoutingKey to set
 */
public void setIgroupCreateOrUpdateIgroupRoutingKey(final String igroupCreateOrUpdateIgroupRoutingKey) {
  // This setter replaces the value first read from storage.igroups.create.routing.key.
  this.igroupCreateOrUpdateIgroupRoutingKey = igroupCreateOrUpdateIgroupRoutingKey;
}

/**
 * 	@param igroupCreateIgroupInProtectionResponseRoutingKey the igroupCreateIgroupInProtectionResponseRoutingKey to set
 */
public void setIgroupCreateIgroupInProtectionResponseRoutingKey(
    final String igroupCreateIgroupInProtectionResponseRoutingKey) {
  this.igroupCreateIgroupInProtectionResponseRoutingKey = igroupCreateIgroupInProtectionResponseRoutingKey;
}

/**
 * 	@param igroupCreateInProtectionResponseDataQueue the igroupCreateInProtectionResponseDataQueue to set
 */
public void setIgroupCreateInProtectionResponseDataQueue(final String igroupCreateInProtectionResponseDataQueue) {
  this.igroupCreateInProtectionResponseDataQueue = igroupCreateInProtectionResponseDataQueue;
}

/**
 * 	@param createIgroupLunmapInProtectionQueue the createIgroupLunmapInProtectionQueue to set
 */
public void setCreateIgroupLunmapInProtectionQueue(final String createIgroupLunmapInProtectionQueue) {
  this.createIgroupLunmapInProtectionQueue = createIgroupLunmapInProtectionQueue;
}

/**
 * 	@param createIgroupLunmapInProtectionRoutingKey the createIgroupLunmapInProtectionRoutingKey to set
 */
public void setCreateIgroupLunmapInProtectionRoutingKey(final String createIgroupLunmapInProtectionRoutingKey) {
  this.createIgroupLunmapInProtectionRoutingKey = createIgroupLunmapInProtectionRoutingKey;
}

/**
 * 	@param igroupCreateLunMapCompleteRoutingKey the igroupCreateLunMapCompleteRoutingKey to set
 */
public void setIgroupCreateLunMapCompleteRoutingKey(final String igroupCreateLunMapCompleteRoutingKey) {
  this.igroupCreateLunMapCompleteRoutingKey = igroupCreateLunMapCompleteRoutingKey;
}

/**
 * 	@param igroupCreateLunMapFailedRoutingKey the igroupCreateLunMapFailedRoutingKey to set
 */
public void setIgroupCreateLunMapFailedRoutingKey(final String igroupCreateLunMapFailedRoutingKey) {
  this.igroupCreateLunMapFailedRoutingKey = igroupCreateLunMapFailedRoutingKey;
}

/**
 * 	@param vmfsPremountUnmapFailedHostsRoutingKey the vmfsPremountUnmapFailedHostsRoutingKey to set
 */
public void setVmfsPremountUnmapFailedHostsRoutingKey(final String vmfsPremountUnmapFailedHostsRoutingKey) {
  this.vmfsPremountUnmapFailedHostsRoutingKey = vmfsPremountUnmapFailedHostsRoutingKey;
}

/**
 * 	@param vmfsPremountUnmapFailedHostsQueue the vmfsPremountUnmapFailedHostsQueue to set
 */
public void setVmfsPremountUnmapFailedHostsQueue(final String vmfsPremountUnmapFailedHostsQueue) {
  this.vmfsPremountUnmapFailedHostsQueue = vmfsPremountUnmapFailedHostsQueue;
}

/**
 * 	@param vcenterEsxiHostInitiatorsRoutingkey the vcenterEsxiHostInitiatorsRoutingkey to set
 */
public void setVcenterEsxiHostInitiatorsRoutingkey(final String vcenterEsxiHostInitiatorsRoutingkey) {
  // Lower-case k again, so the setter is setVcenterEsxiHostInitiatorsRoutingkey.
  this.vcenterEsxiHostInitiatorsRoutingkey = vcenterEsxiHostInitiatorsRoutingkey;
}

/**
 * 	@param vcenterEsxiHostInitiatorsResponseQueue the vcenterEsxiHostInitiatorsResponseQueue to set
 */
public void setVcenterEsxiHostInitiatorsResponseQueue(final String vcenterEsxiHostInitiatorsResponseQueue) {
  this.vcenterEsxiHostInitiatorsResponseQueue = vcenterEsxiHostInitiatorsResponseQueue;
}

/**
 * 	@param vcenterEsxiHostInitiatorsResponseRoutingkey the vcenterEsxiHostInitiatorsResponseRoutingkey to set
 */
public void setVcenterEsxiHostInitiatorsResponseRoutingkey(final String vcenterEsxiHostInitiatorsResponseRoutingkey) {
  this.vcenterEsxiHostInitiatorsResponseRoutingkey = vcenterEsxiHostInitiatorsResponseRoutingkey;
}

/**
 * 	@param expandDSRoutingKey the expandDSRoutingKey to set
 */
public void setExpandDSRoutingKey(final String expandDSRoutingKey) {
  this.expandDSRoutingKey = expandDSRoutingKey;
}

/**
 * 	@param expandDSQueue the expandDSQueue to set
 */
public void setExpandDSQueue(final String expandDSQueue) {
  this.expandDSQueue = expandDSQueue;
}

/**
 * 	@param disaggregatedLunAndLunmapsCreateRoutingKey the disaggregatedLunAndLunmapsCreateRoutingKey to set
 */
public void setDisaggregatedLunAndLunmapsCreateRoutingKey(final String disaggregatedLunAndLunmapsCreateRoutingKey) {
  this.disaggregatedLunAndLunmapsCreateRoutingKey = disaggregatedLunAndLunmapsCreateRoutingKey;
}

/**
 * 	@param delete_lun_disaggregated_task_routing_key the delete_lun_disaggregated_task_routing_key to set
 */
public void setDelete_lun_disaggregated_task_routing_key(final String delete_lun_disaggregated_task_routing_key) {
  // Snake_case setter, whose name follows the field rather than any Java-style spelling.
  this.delete_lun_disaggregated_task_routing_key = delete_lun_disaggregated_task_routing_key;
}

/**
 * 	@param delete_lun_disaggregated_response_queue the delete_lun_disaggregated_response_queue to set
 */
public void setDelete_lun_disaggregated_response_queue(final String delete_lun_disaggregated_response_queue) {
  this.delete_lun_disaggregated_response_queue = delete_lun_disaggregated_response_queue;
}

/**
 * 	@param lunandLunmapsCreatedResponseRoutingKey the lunandLunmapsCreatedResponseRoutingKey to set
 */
public void setLunandLunmapsCreatedResponseRoutingKey(final String lunandLunmapsCreatedResponseRoutingKey) {
  this.lunandLunmapsCreatedResponseRoutingKey = lunandLunmapsCreatedResponseRoutingKey;
}

/**
 * 	@param lunandLunmapsCreatedResponseQueue the lunandLunmapsCreatedResponseQueue to set
 */
public void setLunandLunmapsCreatedResponseQueue(final String lunandLunmapsCreatedResponseQueue) {
  this.lunandLunmapsCreatedResponseQueue = lunandLunmapsCreatedResponseQueue;
}

/**
 * 	@param lunmapsCreateRoutingKey the lunmapsCreateRoutingKey to set
 */
public void setLunmapsCreateRoutingKey(final String lunmapsCreateRoutingKey) {
  this.lunmapsCreateRoutingKey = lunmapsCreateRoutingKey;
}

/**
 * 	@param lunmapsCreateResponseRoutingKey the lunmapsCreateResponseRoutingKey to set
 */
public void setLunmapsCreateResponseRoutingKey(final String lunmapsCreateResponseRoutingKey) {
  this.lunmapsCreateResponseRoutingKey = lunmapsCreateResponseRoutingKey;
}

/**
 * 	@param lunmapsCreatedResponseQueue the lunmapsCreatedResponseQueue to set
 */
public void setLunmapsCreatedResponseQueue(final String lunmapsCreatedResponseQueue) {
  this.lunmapsCreatedResponseQueue = lunmapsCreatedResponseQueue;
}

/**
 * 	@param resizeVmfsLunRoutingKey the resizeVmfsLunRoutingKey to set
 */
public void setResizeVmfsLunRoutingKey(final String resizeVmfsLunRoutingKey) {
  this.resizeVmfsLunRoutingKey = resizeVmfsLunRoutingKey;
}

/**
 * 	@param resizeVmfsLunQueue the resizeVmfsLunQueue to set
 */
public void setResizeVmfsLunQueue(final String resizeVmfsLunQueue) {
  this.resizeVmfsLunQueue = resizeVmfsLunQueue;
}

/**
 * 	@param datastoreCreateFailedRoutingKey the datastoreCreateFailedRoutingKey to set
 */
public void setDatastoreCreateFailedRoutingKey(final String datastoreCreateFailedRoutingKey) {
  this.datastoreCreateFailedRoutingKey = datastoreCreateFailedRoutingKey;
}

/**
 * 	@param datastoreCreateFailedQueue the datastoreCreateFailedQueue to set
 */
public void setDatastoreCreateFailedQueue(final String datastoreCreateFailedQueue) {
  this.datastoreCreateFailedQueue = datastoreCreateFailedQueue;
}

/**
 * 	@param createPELunsAndLunMaps the createPELunsAndLunMaps to set
 */
public void setCreatePELunsAndLunMaps(final String createPELunsAndLunMaps) {
  // This setter replaces the routing key served by getCreatePELunsAndLunMaps.
  this.createPELunsAndLunMaps = createPELunsAndLunMaps;
}

/**
 * 	@param createPELunsAndLunMapsResponseRoutingKey the createPELunsAndLunMapsResponseRoutingKey to set
 */
public void setCreatePELunsAndLunMapsResponseRoutingKey(final String createPELunsAndLunMapsResponseRoutingKey) {
  this.createPELunsAndLunMapsResponseRoutingKey = createPELunsAndLunMapsResponseRoutingKey;
}

/**
 * 	@param createPELunsAndLunMapsFailedKey the createPELunsAndLunMapsFailedKey to set
 */
public void setCreatePELunsAndLunMapsFailedKey(final String createPELunsAndLunMapsFailedKey) {
  this.createPELunsAndLunMapsFailedKey = createPELunsAndLunMapsFailedKey;
}

/**
 * 	@param createPELunsAndLunMapsResponseQueue the createPELunsAndLunMapsResponseQueue to set
 */
public void setCreatePELunsAndLunMapsResponseQueue(final String createPELunsAndLunMapsResponseQueue) {
  this.createPELunsAndLunMapsResponseQueue = createPELunsAndLunMapsResponseQueue;
}

/**
 * 	@param lunmapsCreateRollbackRoutingKey the lunmapsCreateRollbackRoutingKey to set
 */
public void setLunmapsCreateRollbackRoutingKey(final String lunmapsCreateRollbackRoutingKey) {
  this.lunmapsCreateRollbackRoutingKey = lunmapsCreateRollbackRoutingKey;
}

/**
 * 	@param lunmapsCreateRollbackRoutingQueue the lunmapsCreateRollbackRoutingQueue to set
 */
public void setLunmapsCreateRollbackRoutingQueue(final String lunmapsCreateRollbackRoutingQueue) {
  // This setter writes a queue name despite the RoutingQueue wording.
  this.lunmapsCreateRollbackRoutingQueue = lunmapsCreateRollbackRoutingQueue;
}

/**
 * 	@param createPELunsAndLunMapsFailedQueue the createPELunsAndLunMapsFailedQueue to set
 */
public void setCreatePELunsAndLunMapsFailedQueue(final String createPELunsAndLunMapsFailedQueue) {
  this.createPELunsAndLunMapsFailedQueue = createPELunsAndLunMapsFailedQueue;
}

/**
 * 	@param createPEVVolResponseRoutingKey the createPEVVolResponseRoutingKey to set
 */
public void setCreatePEVVolResponseRoutingKey(final String createPEVVolResponseRoutingKey) {
  this.createPEVVolResponseRoutingKey = createPEVVolResponseRoutingKey;
}

/**
 * 	@param createPEVVolResponseQueue the createPEVVolResponseQueue to set
 */
public void setCreatePEVVolResponseQueue(final String createPEVVolResponseQueue) {
  this.createPEVVolResponseQueue = createPEVVolResponseQueue;
}

/**
 * 	@param createPEVVolFailedKey the createPEVVolFailedKey to set
 */
public void setCreatePEVVolFailedKey(final String createPEVVolFailedKey) {
  this.createPEVVolFailedKey = createPEVVolFailedKey;
}

/**
 * 	@param createPEVVolFailedQueue the createPEVVolFailedQueue to set
 */
public void setCreatePEVVolFailedQueue(final String createPEVVolFailedQueue) {
  this.createPEVVolFailedQueue = createPEVVolFailedQueue;
}

/**
 * 	@param create_pevvol_saz_update_routing_key the create_pevvol_saz_update_routing_key to set
 */
public void setCreate_pevvol_saz_update_routing_key(final String create_pevvol_saz_update_routing_key) {
  this.create_pevvol_saz_update_routing_key = create_pevvol_saz_update_routing_key;
}

/**
 * 	@param create_pevvol_saz_update_queue the create_pevvol_saz_update_queue to set
 */
public void setCreate_pevvol_saz_update_queue(final String create_pevvol_saz_update_queue) {
  // This is the last accessor. A new setting needs a new field with its own @Value key, which
  // becomes required at startup like the others, plus its own getter and setter.
  this.create_pevvol_saz_update_queue = create_pevvol_saz_update_queue;
}

 

  
}
