/*
 * Holds one shared set of settings that Spring loads from task-manager.properties on the
 * classpath: one integer count and a series of strings whose property keys name routing keys and
 * queues. Spring registers the file through @PropertySource, builds the single bean, and writes
 * each field from its ${...} placeholder before handing the bean to other components. Other code
 * then reads the values through the getters. The setters can replace a value after creation, and
 * because a default-scoped component has one instance, that change is seen by every component
 * holding this bean.
 */
package com.soltevo.vcenter.taskmanager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * The bean exists only if component scanning reaches this package. An instance made with new gets
 * no injection, so its count stays 0 and every string stays null.
 */
@Component
@PropertySource(value = { "classpath:/task-manager.properties" })
public class VCenterTaskProperties {
    // No placeholder in this class has a ':' default, so each value must come from the property
    // file or from another property source in the environment. Spring converts this property's
    // text to int, and text that is not a whole number makes bean creation fail.
    @Value("${task.prefetch.count}")
    private int taskPrefectchCount;
    // Values are resolved once, when the bean is created. Later edits to the property source do
    // not reach these fields, but a setter call does.
    @Value("${datastore.mount.routing.key}")
    private String datastoreMountRoutingKey;

    // This routing key pairs with the queue value injected from vcenter.get.esxi.initiators.queue
    // further down, not with the field directly below it.
    @Value("${vcenter.get.esxi.initiators.routing.key}")
    private String vCenterGetEsxiInitiatorsRoutingKey;

    // The property key ends in mount with no routing.key suffix, unlike most keys here, so search
    // for this exact text when editing the property file.
    @Value("${traditional.nfs.datastore.mount}")
    private String tradNfsDatastoreMountRoutingKey;
    // The field name repeats the word Mount. Its getter and setter keep the same doubled word, so
    // rename all three together if it is ever changed.
    @Value("${vcenter.trad.nfs.datastore.mount.queue}")
    private String tradNfsDatastoreMountMountQueue;

    // The key again lacks a routing.key suffix, and it mirrors the NFS entry above with vmfs in
    // place of nfs.
    @Value("${traditional.vmfs.datastore.mount}")
    private String tradVmfsDatastoreMountRoutingKey;
    // The queue key starts with vcenter.trad while the matching routing key starts with
    // traditional, so the two do not share a prefix in the file.
    @Value("${vcenter.trad.vmfs.datastore.mount.queue}")
    private String tradVmfsDatastoreMountMountQueue;

    // This queue is injected separately from datastoreMountRoutingKey above. Each one can be
    // overridden alone through its own setter.
    @Value("${vcenter.datastore.mount.queue}")
    private String vCenterDatastoreMountQueue;

    @Value("${vcenter.get.esxi.initiators.queue}")
    private String vCenterGetEsxiInitiatorsQueue;

    // This unmount queue comes before its routing key, which reverses the order used by most other
    // groups in this class.
    @Value("${vcenter.datastore.unmount.queue}")
    private String vCenterDatastoreUnmountQueue;

    @Value("${datastore.unmount.routing.key}")
    private String datastoreUnmountRoutingKey;

    // The expand routing key and the queue below use matching property prefixes,
    // vmfs.datastore.expand.
    @Value("${vmfs.datastore.expand.routing.key}")
    private String vmfsDatastoreExpandRoutingKey;
    @Value("${vmfs.datastore.expand.queue}")
    private String vmfsDatastoreExpandQueue;

    // The individual-host unmount key is injected here, but its queue is read much later, from
    // vcenter.datastore.unmount.individual.host.queue.
    @Value("${datastore.unmount.individual.host.routing.key}")
    private String datastoreUnmountIndividualHostRoutingKey;

    // The field name and the property key differ. The value comes from
    // vasa.add.events.data.routing.key, so renaming the field leaves the property untouched, and
    // changing the property means editing this annotation. No queue value is read for this key.
    @Value("${vasa.add.events.data.routing.key}")
    private String configStorageEventForStorageRoutingKey;

    // The matching queue is injected later, from vcenter.datastore.mount.individual.host.queue.
    @Value("${datastore.mount.individual.host.routing.key}")
    private String datastoreMountIndividualHostRoutingKey;

    // Routing keys for the per-host traditional mounts start with mount.trad, while their queues
    // start with vcenter.trad. Keep both spellings in mind when searching the property file.
    @Value("${mount.trad.nfs.ds.individual.host.routing.key}")
    private String mountTradNfsDsIndividualHostRoutingKey;

    // The queue for per-host traditional NFS mounts. Its routing key is the field directly above.
    @Value("${vcenter.trad.nfs.datastore.mount.individual.host.queue}")
    private String mountTradNfsDsIndividualHostQueue;
    @Value("${mount.trad.vmfs.ds.individual.host.routing.key}")
    private String mountTradVmfsDsIndividualHostRoutingKey;
    // The per-host VMFS queue uses the same key pattern as the NFS one above, with vmfs in place
    // of nfs.
    @Value("${vcenter.trad.vmfs.datastore.mount.individual.host.queue}")
    private String mountTradVmfsDsIndividualHostQueue;

    @Value("${vcenter.datastore.mount.individual.host.queue}")
    private String vCenterDatastoreMountIndividualHostQueue;

    @Value("${vcenter.datastore.unmount.individual.host.queue}")
    private String vCenterDatastoreUnmountIndividualHostQueue;

    // The host rescan routing key and queue are read from separate property keys, which start with
    // host and vcenter.host respectively.
    @Value("${host.rescan.routing.key}")
    private String hostRescanRoutingKey;

    @Value("${vcenter.host.rescan.queue}")
    private String vCenterHostRescanQueue;

    // The individual-host rescan key pairs with the queue injected from
    // vcenter.host.rescan.individual.host.queue just below.
    @Value("${host.rescan.individual.host.routing.key}")
    private String hostRescanIndividualHostRoutingKey;

    @Value("${vcenter.host.rescan.individual.host.queue}")
    private String vCenterHostRescanIndividualHostQueue;

    // The refresh keys come in two pairs, one general and one for hosts, each with its own routing
    // key and queue.
    @Value("${vcenter.refresh.routing.key}")
    private String vcenterRefreshRoutingKey;

    @Value("${vcenter.refresh.queue}")
    private String vcenterRefreshQueue;

    @Value("${vcenter.refresh.host.routing.key}")
    private String vcenterRefreshHostRoutingKey;

    @Value("${vcenter.refresh.host.queue}")
    private String vcenterRefreshHostQueue;

    // The publish and unpublish certificate settings are four separate properties. Setting one
    // pair does not change the other.
    @Value("${vcenter.publishcerts.routing.key}")
    private String vcenterPublishCertsRoutingKey;

    @Value("${vcenter.publishcerts.queue}")
    private String vcenterPublishCertsQueue;
    @Value("${vcenter.unpublishcerts.routing.key}")
    private String vcenterUnpublishCertsRoutingKey;
    @Value("${vcenter.unpublishcerts.queue}")
    private String vcenterUnpublishCertsQueue;

    // The property keys say vasa.registration for the routing key but vasa.register for the queue,
    // while the field names say Registration for both.
    @Value("${vcenter.vasa.registration.routing.key}")
    private String vcenterRegistrationRoutingKey;

    @Value("${vcenter.vasa.register.queue}")
    private String vcenterRegistrationQueue;

    // Same naming split as registration: the routing key reads vasa.unregistration and the queue
    // reads vasa.unregister.
    @Value("${vcenter.vasa.unregistration.routing.key}")
    private String vcenterUnregistrationRoutingKey;

    @Value("${vcenter.vasa.unregister.queue}")
    private String vcenterUnregistrationQueue;

    // The additional-host mount key and the queue below are a separate pair from the
    // individual-host mount pair above.
    @Value("${datastore.mount.additional.host.routing.key}")
    private String datastoreMountAdditionalHostRoutingKey;

    @Value("${vcenter.datastore.mount.additional.host.queue}")
    private String vCenterDatastoreMountAdditionalHostQueue;

    // The field name says SVM, and the property key adds the compliance.discovery.cluster prefix.
    @Value("${compliance.discovery.cluster.svm.delete.queue}")
    private String complianceSVMDeleteQueue;
    @Value("${compliance.discovery.cluster.svm.delete.routing.key}")
    private String complianceSVMDeleteRoutingKey;

    // The property key ends in .queue.name rather than .queue, unlike most queue keys here.
    @Value("${vcenter.vvol.move.queue.name}")
    private String vCenterVVolMoveQueue;
    @Value("${vcenter.vvol.move.routing.key}")
    private String vCenterVVolMoveRoutingKey;

    // The field uses snake case, so its getter and setter carry underscores and the bean property
    // name is move_vvol_rollback_routing_key. No queue value is read for this key.
    @Value("${move.vvol.rollback.routing.key}")
    private String move_vvol_rollback_routing_key;

    // The field name drops the word Move, but the property key is
    // vcenter.vvol.move.delete.queue.name.
    @Value("${vcenter.vvol.move.delete.queue.name}")
    private String vcenterVVolDeleteQueue;
    @Value("${vcenter.vvol.move.delete.routing.key}")
    private String vcenterVVolDeleteRoutingKey;
    // The self-signed and CA-signed certificate settings are two independent routing-key and queue
    // pairs.
    @Value("${self.signed.certificate.routing.key}")
    private String selfSignedCertificateRoutingKey;
    @Value("${self.signed.certificate.queue}")
    private String selfSignedCertificateQueue;
    @Value("${ca.signed.certificate.routing.key}")
    private String caSignedCertificateRoutingKey;
    @Value("${ca.signed.certificate.queue}")
    private String caSignedCertificateQueue;
    // The register-unregister pair uses one routing key and one queue for both directions. This is
    // separate from the vasa registration and unregistration pairs above.
    @Value("${register.unregister.vcenter.routing.key}")
    private String registerUnregisterVcenterRoutingKey;
    @Value("${register.unregister.vcenter.queue}")
    private String registerUnregisterVcenterQueue;

    // The vCenter-level rescan pair is distinct from the host rescan pairs read earlier.
    @Value("${vcenter.rescan.routing.key}")
    private String vcenterRescanRoutingKey;
    @Value("${vcenter.rescan.queue}")
    private String vcenterRescanQueue;

    // The property key has .task. before routing.key, while the field name leaves Task out. The
    // queue field below does keep it.
    @Value("${vpvcenter.storage.update.event.task.routing.key}")
    private String vpvcenterStorageUpdateEventRoutingKey;

    @Value("${vpvcenter.storage.update.event.task.queue}")
    private String vpvcenterStorageUpdateEventTaskQueue;
    // The property key starts with vmfs.pre.mount, while the field name says trad. No queue value
    // is read for this key.
    @Value("${vmfs.pre.mount.unmap.failed.hosts.routing.key}")
    private String tradVmfsMountUnmapFailedHostsRoutingKey;
    // Returns the primitive as stored. On an instance Spring did not inject, this is 0.
    public int getTaskPrefectchCount() {
        return taskPrefectchCount;
    }

    // Returns the stored reference, or null on an instance Spring did not inject. Strings are
    // immutable, so callers cannot change the field through the result.
    public String getDatastoreMountRoutingKey() {
        return datastoreMountRoutingKey;
    }

    // The getters from here on return their field unchanged and do no lookup, so a value set
    // through a setter shows up at once.
    public String getVCenterGetEsxiInitiatorsRoutingKey() {
        return vCenterGetEsxiInitiatorsRoutingKey;
    }

    public String getTradNfsDatastoreMountRoutingKey() {
        return tradNfsDatastoreMountRoutingKey;
    }

    public String getTradNfsDatastoreMountMountQueue() {
        return tradNfsDatastoreMountMountQueue;
    }

    public String getTradVmfsDatastoreMountRoutingKey() {
        return tradVmfsDatastoreMountRoutingKey;
    }

    public String getTradVmfsDatastoreMountMountQueue() {
        return tradVmfsDatastoreMountMountQueue;
    }

    public String getVCenterDatastoreMountQueue() {
        return vCenterDatastoreMountQueue;
    }

    public String getVCenterGetEsxiInitiatorsQueue() {
        return vCenterGetEsxiInitiatorsQueue;
    }

    public String getVCenterDatastoreUnmountQueue() {
        return vCenterDatastoreUnmountQueue;
    }

    public String getDatastoreUnmountRoutingKey() {
        return datastoreUnmountRoutingKey;
    }

    public String getVmfsDatastoreExpandRoutingKey() {
        return vmfsDatastoreExpandRoutingKey;
    }

    public String getVmfsDatastoreExpandQueue() {
        return vmfsDatastoreExpandQueue;
    }

    public String getDatastoreUnmountIndividualHostRoutingKey() {
        return datastoreUnmountIndividualHostRoutingKey;
    }

    // Returns the value injected from vasa.add.events.data.routing.key, not a key named after this
    // getter.
    public String getConfigStorageEventForStorageRoutingKey() {
        return configStorageEventForStorageRoutingKey;
    }

    public String getDatastoreMountIndividualHostRoutingKey() {
        return datastoreMountIndividualHostRoutingKey;
    }

    public String getMountTradNfsDsIndividualHostRoutingKey() {
        return mountTradNfsDsIndividualHostRoutingKey;
    }

    public String getMountTradNfsDsIndividualHostQueue() {
        return mountTradNfsDsIndividualHostQueue;
    }

    public String getMountTradVmfsDsIndividualHostRoutingKey() {
        return mountTradVmfsDsIndividualHostRoutingKey;
    }

    public String getMountTradVmfsDsIndividualHostQueue() {
        return mountTradVmfsDsIndividualHostQueue;
    }

    public String getVCenterDatastoreMountIndividualHostQueue() {
        return vCenterDatastoreMountIndividualHostQueue;
    }

    public String getVCenterDatastoreUnmountIndividualHostQueue() {
        return vCenterDatastoreUnmountIndividualHostQueue;
    }

    public String getHostRescanRoutingKey() {
        return hostRescanRoutingKey;
    }

    public String getVCenterHostRescanQueue() {
        return vCenterHostRescanQueue;
    }

    public String getHostRescanIndividualHostRoutingKey() {
        return hostRescanIndividualHostRoutingKey;
    }

    public String getVCenterHostRescanIndividualHostQueue() {
        return vCenterHostRescanIndividualHostQueue;
    }

    public String getVcenterRefreshRoutingKey() {
        return vcenterRefreshRoutingKey;
    }

    public String getVcenterRefreshQueue() {
        return vcenterRefreshQueue;
    }

    public String getVcenterRefreshHostRoutingKey() {
        return vcenterRefreshHostRoutingKey;
    }

    public String getVcenterRefreshHostQueue() {
        return vcenterRefreshHostQueue;
    }

    public String getVcenterPublishCertsRoutingKey() {
        return vcenterPublishCertsRoutingKey;
    }

    public String getVcenterPublishCertsQueue() {
        return vcenterPublishCertsQueue;
    }

    public String getVcenterUnpublishCertsRoutingKey() {
        return vcenterUnpublishCertsRoutingKey;
    }

    public String getVcenterUnpublishCertsQueue() {
        return vcenterUnpublishCertsQueue;
    }

    public String getVcenterRegistrationRoutingKey() {
        return vcenterRegistrationRoutingKey;
    }

    public String getVcenterRegistrationQueue() {
        return vcenterRegistrationQueue;
    }

    public String getVcenterUnregistrationRoutingKey() {
        return vcenterUnregistrationRoutingKey;
    }

    public String getVcenterUnregistrationQueue() {
        return vcenterUnregistrationQueue;
    }

    public String getDatastoreMountAdditionalHostRoutingKey() {
        return datastoreMountAdditionalHostRoutingKey;
    }

    public String getVCenterDatastoreMountAdditionalHostQueue() {
        return vCenterDatastoreMountAdditionalHostQueue;
    }

    public String getComplianceSVMDeleteQueue() {
        return complianceSVMDeleteQueue;
    }

    public String getComplianceSVMDeleteRoutingKey() {
        return complianceSVMDeleteRoutingKey;
    }

    public String getVCenterVVolMoveQueue() {
        return vCenterVVolMoveQueue;
    }

    public String getVCenterVVolMoveRoutingKey() {
        return vCenterVVolMoveRoutingKey;
    }

    // The underscores follow the field name, so reflection-based tools that derive names from
    // getters will see move_vvol_rollback_routing_key.
    public String getMove_vvol_rollback_routing_key() {
        return move_vvol_rollback_routing_key;
    }

    public String getVcenterVVolDeleteQueue() {
        return vcenterVVolDeleteQueue;
    }

    public String getVcenterVVolDeleteRoutingKey() {
        return vcenterVVolDeleteRoutingKey;
    }

    public String getSelfSignedCertificateRoutingKey() {
        return selfSignedCertificateRoutingKey;
    }

    public String getSelfSignedCertificateQueue() {
        return selfSignedCertificateQueue;
    }

    public String getCaSignedCertificateRoutingKey() {
        return caSignedCertificateRoutingKey;
    }

    public String getCaSignedCertificateQueue() {
        return caSignedCertificateQueue;
    }

    public String getRegisterUnregisterVcenterRoutingKey() {
        return registerUnregisterVcenterRoutingKey;
    }

    public String getRegisterUnregisterVcenterQueue() {
        return registerUnregisterVcenterQueue;
    }

    public String getVcenterRescanRoutingKey() {
        return vcenterRescanRoutingKey;
    }

    public String getVcenterRescanQueue() {
        return vcenterRescanQueue;
    }

    // Returns the routing key read from the property whose key includes .task.
    public String getVpvcenterStorageUpdateEventRoutingKey() {
        return vpvcenterStorageUpdateEventRoutingKey;
    }

    public String getVpvcenterStorageUpdateEventTaskQueue() {
        return vpvcenterStorageUpdateEventTaskQueue;
    }

    // Returns the routing key read from vmfs.pre.mount.unmap.failed.hosts.routing.key.
    public String getTradVmfsMountUnmapFailedHostsRoutingKey() {
        return tradVmfsMountUnmapFailedHostsRoutingKey;
    }

    
    // @Value sits on the field, so Spring writes the field directly and does not call this setter
    // during injection. The value is stored with no range check, so zero or a negative count is
    // kept as given.
    public void setTaskPrefectchCount(int taskPrefectchCount) {
        this.taskPrefectchCount = taskPrefectchCount;
    }

    
    // Accepts any string, including null, and overwrites the injected value on the one shared
    // instance.
    public void setDatastoreMountRoutingKey(String datastoreMountRoutingKey) {
        this.datastoreMountRoutingKey = datastoreMountRoutingKey;
    }

    
    public void setVCenterGetEsxiInitiatorsRoutingKey(String vCenterGetEsxiInitiatorsRoutingKey) {
        this.vCenterGetEsxiInitiatorsRoutingKey = vCenterGetEsxiInitiatorsRoutingKey;
    }

    
    public void setTradNfsDatastoreMountRoutingKey(String tradNfsDatastoreMountRoutingKey) {
        this.tradNfsDatastoreMountRoutingKey = tradNfsDatastoreMountRoutingKey;
    }

    
    public void setTradNfsDatastoreMountMountQueue(String tradNfsDatastoreMountMountQueue) {
        this.tradNfsDatastoreMountMountQueue = tradNfsDatastoreMountMountQueue;
    }

    
    public void setTradVmfsDatastoreMountRoutingKey(String tradVmfsDatastoreMountRoutingKey) {
        this.tradVmfsDatastoreMountRoutingKey = tradVmfsDatastoreMountRoutingKey;
    }

    
    public void setTradVmfsDatastoreMountMountQueue(String tradVmfsDatastoreMountMountQueue) {
        this.tradVmfsDatastoreMountMountQueue = tradVmfsDatastoreMountMountQueue;
    }

    
    public void setVCenterDatastoreMountQueue(String vCenterDatastoreMountQueue) {
        this.vCenterDatastoreMountQueue = vCenterDatastoreMountQueue;
    }

    
    public void setVCenterGetEsxiInitiatorsQueue(String vCenterGetEsxiInitiatorsQueue) {
        this.vCenterGetEsxiInitiatorsQueue = vCenterGetEsxiInitiatorsQueue;
    }

    
    public void setVCenterDatastoreUnmountQueue(String vCenterDatastoreUnmountQueue) {
        this.vCenterDatastoreUnmountQueue = vCenterDatastoreUnmountQueue;
    }

    
    public void setDatastoreUnmountRoutingKey(String datastoreUnmountRoutingKey) {
        this.datastoreUnmountRoutingKey = datastoreUnmountRoutingKey;
    }

    
    public void setVmfsDatastoreExpandRoutingKey(String vmfsDatastoreExpandRoutingKey) {
        this.vmfsDatastoreExpandRoutingKey = vmfsDatastoreExpandRoutingKey;
    }

    
    public void setVmfsDatastoreExpandQueue(String vmfsDatastoreExpandQueue) {
        this.vmfsDatastoreExpandQueue = vmfsDatastoreExpandQueue;
    }

    
    public void setDatastoreUnmountIndividualHostRoutingKey(String datastoreUnmountIndividualHostRoutingKey) {
        this.datastoreUnmountIndividualHostRoutingKey = datastoreUnmountIndividualHostRoutingKey;
    }

    
    // Overwrites the value that came from vasa.add.events.data.routing.key. A later read through
    // the matching getter returns this new value.
    public void setConfigStorageEventForStorageRoutingKey(String configStorageEventForStorageRoutingKey) {
        this.configStorageEventForStorageRoutingKey = configStorageEventForStorageRoutingKey;
    }

    
    public void setDatastoreMountIndividualHostRoutingKey(String datastoreMountIndividualHostRoutingKey) {
        this.datastoreMountIndividualHostRoutingKey = datastoreMountIndividualHostRoutingKey;
    }

    
    public void setMountTradNfsDsIndividualHostRoutingKey(String mountTradNfsDsIndividualHostRoutingKey) {
        this.mountTradNfsDsIndividualHostRoutingKey = mountTradNfsDsIndividualHostRoutingKey;
    }

    
    public void setMountTradNfsDsIndividualHostQueue(String mountTradNfsDsIndividualHostQueue) {
        this.mountTradNfsDsIndividualHostQueue = mountTradNfsDsIndividualHostQueue;
    }

    
    public void setMountTradVmfsDsIndividualHostRoutingKey(String mountTradVmfsDsIndividualHostRoutingKey) {
        this.mountTradVmfsDsIndividualHostRoutingKey = mountTradVmfsDsIndividualHostRoutingKey;
    }

    
    public void setMountTradVmfsDsIndividualHostQueue(String mountTradVmfsDsIndividualHostQueue) {
        this.mountTradVmfsDsIndividualHostQueue = mountTradVmfsDsIndividualHostQueue;
    }

    
    public void setVCenterDatastoreMountIndividualHostQueue(String vCenterDatastoreMountIndividualHostQueue) {
        this.vCenterDatastoreMountIndividualHostQueue = vCenterDatastoreMountIndividualHostQueue;
    }

    
    public void setVCenterDatastoreUnmountIndividualHostQueue(String vCenterDatastoreUnmountIndividualHostQueue) {
        this.vCenterDatastoreUnmountIndividualHostQueue = vCenterDatastoreUnmountIndividualHostQueue;
    }

    
    public void setHostRescanRoutingKey(String hostRescanRoutingKey) {
        this.hostRescanRoutingKey = hostRescanRoutingKey;
    }

    
    public void setVCenterHostRescanQueue(String vCenterHostRescanQueue) {
        this.vCenterHostRescanQueue = vCenterHostRescanQueue;
    }

    
    public void setHostRescanIndividualHostRoutingKey(String hostRescanIndividualHostRoutingKey) {
        this.hostRescanIndividualHostRoutingKey = hostRescanIndividualHostRoutingKey;
    }

    
    public void setVCenterHostRescanIndividualHostQueue(String vCenterHostRescanIndividualHostQueue) {
        this.vCenterHostRescanIndividualHostQueue = vCenterHostRescanIndividualHostQueue;
    }

    
    public void setVcenterRefreshRoutingKey(String vcenterRefreshRoutingKey) {
        this.vcenterRefreshRoutingKey = vcenterRefreshRoutingKey;
    }

    
    public void setVcenterRefreshQueue(String vcenterRefreshQueue) {
        this.vcenterRefreshQueue = vcenterRefreshQueue;
    }

    
    public void setVcenterRefreshHostRoutingKey(String vcenterRefreshHostRoutingKey) {
        this.vcenterRefreshHostRoutingKey = vcenterRefreshHostRoutingKey;
    }

    
    public void setVcenterRefreshHostQueue(String vcenterRefreshHostQueue) {
        this.vcenterRefreshHostQueue = vcenterRefreshHostQueue;
    }

    
    public void setVcenterPublishCertsRoutingKey(String vcenterPublishCertsRoutingKey) {
        this.vcenterPublishCertsRoutingKey = vcenterPublishCertsRoutingKey;
    }

    
    public void setVcenterPublishCertsQueue(String vcenterPublishCertsQueue) {
        this.vcenterPublishCertsQueue = vcenterPublishCertsQueue;
    }

    
    public void setVcenterUnpublishCertsRoutingKey(String vcenterUnpublishCertsRoutingKey) {
        this.vcenterUnpublishCertsRoutingKey = vcenterUnpublishCertsRoutingKey;
    }

    
    public void setVcenterUnpublishCertsQueue(String vcenterUnpublishCertsQueue) {
        this.vcenterUnpublishCertsQueue = vcenterUnpublishCertsQueue;
    }

    
    public void setVcenterRegistrationRoutingKey(String vcenterRegistrationRoutingKey) {
        this.vcenterRegistrationRoutingKey = vcenterRegistrationRoutingKey;
    }

    
    public void setVcenterRegistrationQueue(String vcenterRegistrationQueue) {
        this.vcenterRegistrationQueue = vcenterRegistrationQueue;
    }

    
    public void setVcenterUnregistrationRoutingKey(String vcenterUnregistrationRoutingKey) {
        this.vcenterUnregistrationRoutingKey = vcenterUnregistrationRoutingKey;
    }

    
    public void setVcenterUnregistrationQueue(String vcenterUnregistrationQueue) {
        this.vcenterUnregistrationQueue = vcenterUnregistrationQueue;
    }

    
    public void setDatastoreMountAdditionalHostRoutingKey(String datastoreMountAdditionalHostRoutingKey) {
        this.datastoreMountAdditionalHostRoutingKey = datastoreMountAdditionalHostRoutingKey;
    }

    
    public void setVCenterDatastoreMountAdditionalHostQueue(String vCenterDatastoreMountAdditionalHostQueue) {
        this.vCenterDatastoreMountAdditionalHostQueue = vCenterDatastoreMountAdditionalHostQueue;
    }

    
    public void setComplianceSVMDeleteQueue(String complianceSVMDeleteQueue) {
        this.complianceSVMDeleteQueue = complianceSVMDeleteQueue;
    }

    
    public void setComplianceSVMDeleteRoutingKey(String complianceSVMDeleteRoutingKey) {
        this.complianceSVMDeleteRoutingKey = complianceSVMDeleteRoutingKey;
    }

    
    public void setVCenterVVolMoveQueue(String vCenterVVolMoveQueue) {
        this.vCenterVVolMoveQueue = vCenterVVolMoveQueue;
    }

    
    public void setVCenterVVolMoveRoutingKey(String vCenterVVolMoveRoutingKey) {
        this.vCenterVVolMoveRoutingKey = vCenterVVolMoveRoutingKey;
    }

    
    // The parameter shadows the field, so the this. prefix is needed for the assignment to reach
    // the field.
    public void setMove_vvol_rollback_routing_key(String move_vvol_rollback_routing_key) {
        this.move_vvol_rollback_routing_key = move_vvol_rollback_routing_key;
    }

    
    public void setVcenterVVolDeleteQueue(String vcenterVVolDeleteQueue) {
        this.vcenterVVolDeleteQueue = vcenterVVolDeleteQueue;
    }

    
    public void setVcenterVVolDeleteRoutingKey(String vcenterVVolDeleteRoutingKey) {
        this.vcenterVVolDeleteRoutingKey = vcenterVVolDeleteRoutingKey;
    }

    
    public void setSelfSignedCertificateRoutingKey(String selfSignedCertificateRoutingKey) {
        this.selfSignedCertificateRoutingKey = selfSignedCertificateRoutingKey;
    }

    
    public void setSelfSignedCertificateQueue(String selfSignedCertificateQueue) {
        this.selfSignedCertificateQueue = selfSignedCertificateQueue;
    }

    
    public void setCaSignedCertificateRoutingKey(String caSignedCertificateRoutingKey) {
        this.caSignedCertificateRoutingKey = caSignedCertificateRoutingKey;
    }

    
    public void setCaSignedCertificateQueue(String caSignedCertificateQueue) {
        this.caSignedCertificateQueue = caSignedCertificateQueue;
    }

    
    public void setRegisterUnregisterVcenterRoutingKey(String registerUnregisterVcenterRoutingKey) {
        this.registerUnregisterVcenterRoutingKey = registerUnregisterVcenterRoutingKey;
    }

    
    public void setRegisterUnregisterVcenterQueue(String registerUnregisterVcenterQueue) {
        this.registerUnregisterVcenterQueue = registerUnregisterVcenterQueue;
    }

    
    public void setVcenterRescanRoutingKey(String vcenterRescanRoutingKey) {
        this.vcenterRescanRoutingKey = vcenterRescanRoutingKey;
    }

    
    public void setVcenterRescanQueue(String vcenterRescanQueue) {
        this.vcenterRescanQueue = vcenterRescanQueue;
    }

    
    public void setVpvcenterStorageUpdateEventRoutingKey(String vpvcenterStorageUpdateEventRoutingKey) {
        this.vpvcenterStorageUpdateEventRoutingKey = vpvcenterStorageUpdateEventRoutingKey;
    }

    
    // A later call to this setter replaces an earlier one. Nothing here records the previous
    // value.
    public void setVpvcenterStorageUpdateEventTaskQueue(String vpvcenterStorageUpdateEventTaskQueue) {
        this.vpvcenterStorageUpdateEventTaskQueue = vpvcenterStorageUpdateEventTaskQueue;
    }

    
    // Like the other setters, this changes only this bean's field. The property file and the
    // environment keep their original values.
    public void setTradVmfsMountUnmapFailedHostsRoutingKey(String tradVmfsMountUnmapFailedHostsRoutingKey) {
        this.tradVmfsMountUnmapFailedHostsRoutingKey = tradVmfsMountUnmapFailedHostsRoutingKey;
    }
    
    
}
