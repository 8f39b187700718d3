/*
 * Declares one no-argument, void subscribe method for each kind of vCenter task or callback. The
 * kinds include datastore mount, unmount, rescan and expansion, host initiator lookup, vVol import
 * and delete, SVM delete, certificate refresh, publish and signing, VASA registration and storage
 * events. Because the methods take and return nothing, each implementation must find its own
 * routing keys, queues and handlers. The interface fixes no order in which these methods must be
 * called.
 */
package com.soltevo.vcenter.taskmanager;

/**
 * VCenter Task subscribers.
 */
public interface VCenterTaskSubscriber {

    public void subscribeMountDatastoreTask();
    
    public void subscribeGetESXiHostInitiatorsTask();

    public void subscribeMountTradNfsDatastoreTask();
    
    public void subscribeMountTradNfsDatastoreOnIndividualHostTask();

    public void subscribeMountTradVmfsDatastoreTask();
    
    public void subscribeMountTradVmfsDatastoreOnIndividualHostTask();

    public void subscribeUnmountDatastoreTask();

    public void subscribeUnmountDatastoreOnHostTask();
    
    public void subscribeRescanAndMountDatastoreOnHostTask();

    public void subscribeRescanAdapterDatastoreTask();
    
    public void subscribeRescanAdapterDatastoreOnHostTask();

    public void subscribeMountDatastoreOnAdditionalHostTask();
    
    public void subscribeSVMDeleteCallback();

    public void subscribeImportAndAddVVolCallback();

    public void subscribeDeleteVVolCallback();
    
    public void subscribeRefreshCertsTask();
    
    public void subscribeVasaRegistrationTask();
    
    public void subscribeVasaUnregistrationTask();
    
    public void subscribeRefreshCertsOnHostTask();

    public void subscribePublishCertsTask();

    public void subscribeUnpublishCertsTask();
    
    public void subscribeSelfSignedCertificateCallBacks();
    
    public void subscribeCASignedCertificateCallBacks();
    
    public void subscribeRegisterAndUnregisterTask();
    
    public void subscribeExpandDatastoreCallBackTask();
    
    public void subscribeRescanCallbackTask();

    /**
     * This is the only method without the public keyword, but interface methods are implicitly
     * public, so it is exposed the same way as the others.
     */
    void subscribeVasaUpdateStorageEvent();
    
}
