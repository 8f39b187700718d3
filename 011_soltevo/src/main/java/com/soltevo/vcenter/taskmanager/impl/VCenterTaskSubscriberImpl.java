/*
 * Registers the vCenter task handlers with the task manager once the Spring application is ready.
 * init calls twenty-seven subscribe methods in a fixed order. Each one reads a queue name and
 * routing key from VCenterTaskProperties and passes them, with one injected DeliveryCallback bean,
 * to subscribeTask. subscribeTask gets a TaskManagerClient from the connection provider,
 * subscribes that client to the queue and then registers a TaskCallback through the message
 * subscriber. Each subscribe method catches and logs its own failure, so one queue that cannot be
 * subscribed does not stop the others.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.TaskManagerClient;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;
import com.soltevo.vcenter.taskmanager.VCenterTaskProperties;
import com.soltevo.vcenter.taskmanager.VCenterTaskSubscriber;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * Singleton Spring bean whose dependencies are field-injected; the context has finished refreshing
 * before ApplicationReadyEvent fires, so every field below is set when init runs.
 */
@Component
public class VCenterTaskSubscriberImpl implements VCenterTaskSubscriber {

	private static final Logger logger = LoggerFactory.getLogger(VCenterTaskSubscriberImpl.class);
	
	/**
	 * Asked for a TaskManagerClient on every subscribeTask call, so once per subscription during
	 * init.
	 */
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	/**
	 * Receives each TaskCallback together with the client that was just subscribed to that
	 * callback's queue.
	 */
	@Autowired
	private SubscribeTaskMessage messageSubscriber;

	/**
	 * Supplies the queue name and routing key pair for each subscription; every subscribe method
	 * reads exactly one matching pair from it.
	 */
	@Autowired
	private VCenterTaskProperties vcenterTaskProperties;

	/**
	 * Each DeliveryCallback field is resolved by the bean name in its Qualifier, not by the field
	 * name, and each is handed to exactly one subscribe method. If a bean is renamed without
	 * changing its qualifier here, injection fails at startup. This one serves the general
	 * datastore mount queue.
	 */
	@Autowired
    @Qualifier("RescanAndMountCallback")
	DeliveryCallback rescanAndMountCallback;

	/**
	 * Used only by subscribeRescanCallbackTask, which is the second-to-last subscription made by
	 * init.
	 */
	@Autowired
    @Qualifier("RescanCallback")
	DeliveryCallback rescanCallback;

	@Autowired
    @Qualifier("EsxiHostInitiatorsCallback")
	DeliveryCallback EsxiHostInitiatorsCallback;

	/**
	 * The qualifier spells CallBack with a capital B, and it must match the bean name exactly for
	 * injection to succeed.
	 */
	@Autowired
	@Qualifier("ExpandDatastoreCallBack")
	DeliveryCallback ExpandDatastoreCallBack;
	
	@Autowired
	@Qualifier("RescanAndMountTraditionalNfsDSCallback")
	DeliveryCallback rescanAndMountTraditionalNfsDSCallback;
	
	/**
	 * The bean name writes VMFS in capitals while the field uses Vmfs; only the qualifier string
	 * is used for the lookup.
	 */
	@Autowired
	@Qualifier("RescanAndMountTraditionalVMFSDSCallback")
	DeliveryCallback rescanAndMountTraditionalVmfsDSCallback;

	@Autowired
    @Qualifier("RescanAndMountOnIndividualHostCallback")
	DeliveryCallback rescanAndMountOnIndividualHostCallback;
	
	@Autowired
	@Qualifier("RescanAndMountTradNfsDSOnIndividualHostCallback")
	DeliveryCallback rescanAndMountTradNfsDSOnIndividualHostCallback;
	
	@Autowired
	@Qualifier("RescanAndMountTradVMFSDSOnIndividualHostCallback")
	DeliveryCallback rescanAndMountTradVMFSDSOnIndividualHostCallback;

	@Autowired
    @Qualifier("RescanAdapterCallback")
	DeliveryCallback rescanAdapterCallback;

	@Autowired
	@Qualifier("SVMDeleteCallback")
	DeliveryCallback sVMDeleteCallback;

	@Autowired
    @Qualifier("UnmountCallback")
	DeliveryCallback UnmountCallback;

	@Autowired
    @Qualifier("UnmountOnIndividualHostCallback")
	DeliveryCallback UnmountOnIndividualHostCallback;

	@Autowired
    @Qualifier("RescanAdapterOnIndividualHostCallback")
	DeliveryCallback rescanAdapterOnIndividualHostCallback;

	@Autowired
    @Qualifier("MountOnAdditionalHostCallback")
	DeliveryCallback mountOnAdditionalHostCallback;

	/**
	 * This qualifier names the implementation bean directly, with the Impl suffix, as does the
	 * VVol delete callback below.
	 */
	@Autowired
	@Qualifier("ImportAndAddVVolCallbackImpl")
	DeliveryCallback importAndAddVVolCallback;
	
	@Autowired
	@Qualifier("DeleteVVolVijavaCallbackImpl")
	DeliveryCallback deleteVVolVijavaCallback;
	
	@Autowired
    @Qualifier("RefreshCertsCallback")
	DeliveryCallback refreshCertsCallback;
	
	@Autowired
    @Qualifier("PublishCertsCallback")
	DeliveryCallback publishCertsCallback;

	@Autowired
    @Qualifier("UnpublishCertsCallback")
	DeliveryCallback unpublishCertsCallback;
	
	@Autowired
    @Qualifier("RegistrationCallback")
	DeliveryCallback registrationCallback;

	@Autowired
    @Qualifier("UnregistrationCallback")
	DeliveryCallback unregistrationCallback;

	/**
	 * Used by subscribeRefreshCertsOnHostTask for the per-host certificate refresh queue.
	 */
	@Autowired
	@Qualifier("RefreshCertificatesOnIndividualHostCallback")
	DeliveryCallback RefreshCertificatesOnIndividualHostCallback;

	@Autowired
	@Qualifier("SelfSignedCertificateCallback")
	DeliveryCallback selfSignedCertificateCallback;

	@Autowired
	@Qualifier("CASignedCertificateCallback")
	DeliveryCallback caSignedCertificateCallback;

	@Autowired
	@Qualifier("RegisterAndUnregisterCallback")
	DeliveryCallback registerAndUnregisterCallback;

	/**
	 * Used by subscribeVasaUpdateStorageEvent, the last subscription that init makes.
	 */
	@Autowired
	@Qualifier("VasaUpdateStorageEventCallback")
	DeliveryCallback vasaUpdateStorageEventCallback;

	/**
	 * Runs once when Spring publishes ApplicationReadyEvent and performs all subscriptions on the
	 * publishing thread.
	 */
	@EventListener(ApplicationReadyEvent.class)
	public void init() {
			// The subscriptions run one after another in this order. Each subscribe method catches
			// Exception itself, so a failed queue is only logged and the next subscription is
			// still attempted.
			try {
				subscribeMountTradNfsDatastoreTask();
				subscribeMountTradNfsDatastoreOnIndividualHostTask();
				subscribeGetESXiHostInitiatorsTask();
				subscribeMountTradVmfsDatastoreTask();
				subscribeMountTradVmfsDatastoreOnIndividualHostTask();
				subscribeMountDatastoreTask();
				subscribeUnmountDatastoreTask();
				subscribeUnmountDatastoreOnHostTask();
				subscribeRescanAndMountDatastoreOnHostTask();
				subscribeRescanAdapterDatastoreTask();
				subscribeRescanAdapterDatastoreOnHostTask();
				subscribeMountDatastoreOnAdditionalHostTask();
				subscribeSVMDeleteCallback();
				subscribeImportAndAddVVolCallback();
				subscribeDeleteVVolCallback();
				subscribeRefreshCertsTask();
				subscribeRefreshCertsOnHostTask();
				subscribePublishCertsTask();
				subscribeUnpublishCertsTask();
				subscribeVasaRegistrationTask();
				subscribeVasaUnregistrationTask();
				subscribeSelfSignedCertificateCallBacks();
				subscribeCASignedCertificateCallBacks();
				subscribeRegisterAndUnregisterTask();
				subscribeExpandDatastoreCallBackTask();
				subscribeRescanCallbackTask();
				subscribeVasaUpdateStorageEvent();
			} catch (Exception ex) {
				// Only exceptions raised outside the per-method try blocks, for example from the
				// info log lines, can reach this point. Java allows the rethrow without a throws
				// clause because such exceptions are unchecked. The exception goes back to the
				// event publisher and the completion message is skipped.
				logger.error("Error initializing task manager. ", ex);
				throw ex;
			}
			// Printed even when individual subscriptions failed, because each of those failures is
			// handled inside its own method.
			logger.info("VCenter subscriber init complete");
	}

	/**
	 * Binds the general datastore mount queue and routing key to rescanAndMountCallback. Any
	 * failure from the property lookup or from subscribeTask is logged and not rethrown.
	 */
	@Override
	public void subscribeMountDatastoreTask() {
		logger.info("Inside SubscribeMountDataTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterDatastoreMountQueue();
			String routingKey = vcenterTaskProperties.getDatastoreMountRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the vCenter rescan queue and routing key to rescanCallback. Errors are logged and not
	 * rethrown.
	 */
	@Override
	public void subscribeRescanCallbackTask() {
		logger.info("Inside subscribeRescanCallbackTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterRescanQueue();
			String routingKey = vcenterTaskProperties.getVcenterRescanRoutingKey();
			subscribeTask(queueName, routingKey, rescanCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeRescanCallbackTask :: Error subscribing RescanCallback Task", ex);
		}
	}

	/**
	 * Binds the ESXi initiators queue and routing key to EsxiHostInitiatorsCallback. A failure is
	 * logged here, so init carries on with the next subscription.
	 */
	@Override
	public void subscribeGetESXiHostInitiatorsTask() {
		logger.info("Inside subscribeGetESXiHostInitiatorsTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterGetEsxiInitiatorsQueue();
			String routingKey = vcenterTaskProperties.getVCenterGetEsxiInitiatorsRoutingKey();
			subscribeTask(queueName, routingKey, EsxiHostInitiatorsCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeGetESXiHostInitiatorsTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the VMFS datastore expand queue and routing key to ExpandDatastoreCallBack. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeExpandDatastoreCallBackTask() {
		logger.info("Inside subscribeExpandDatastoreCallBackTask...");
		try {
			String queueName = vcenterTaskProperties.getVmfsDatastoreExpandQueue();
			String routingKey = vcenterTaskProperties.getVmfsDatastoreExpandRoutingKey();
			subscribeTask(queueName, routingKey, ExpandDatastoreCallBack);
		}
		catch (Exception ex) {
			logger.error("subscribeExpandDatastoreCallBackTask :: Error subscribing expand datastore Task", ex);
		}
	}

	/**
	 * Binds the traditional NFS datastore mount queue to rescanAndMountTraditionalNfsDSCallback.
	 * This is the first subscription that init performs.
	 */
	@Override
	public void subscribeMountTradNfsDatastoreTask() {
		logger.info("Inside subscribeMountTradNfsDatastoreTask...");
		try {
			String queueName = vcenterTaskProperties.getTradNfsDatastoreMountMountQueue();
			String routingKey = vcenterTaskProperties.getTradNfsDatastoreMountRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountTraditionalNfsDSCallback);
		} catch (Exception ex) {
			logger.error("subscribeMountTradNfsDatastoreTask :: Error subscribing Mount Traditional Datastore Task", ex);
		}
	}

	/**
	 * Binds the traditional VMFS datastore mount queue and routing key to
	 * rescanAndMountTraditionalVmfsDSCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeMountTradVmfsDatastoreTask() {
		logger.info("Inside subscribeMountTradVmfsDatastoreTask...");
		try {
			String queueName = vcenterTaskProperties.getTradVmfsDatastoreMountMountQueue();
			String routingKey = vcenterTaskProperties.getTradVmfsDatastoreMountRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountTraditionalVmfsDSCallback);
		} catch (Exception ex) {
			logger.error("subscribeMountTradVmfsDatastoreTask :: Error subscribing Mount Traditional Datastore Task", ex);
		}
	}

	/**
	 * Binds the general datastore unmount queue and routing key to UnmountCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeUnmountDatastoreTask() {
		logger.info("Inside subscribeUnmountDatastoreTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterDatastoreUnmountQueue();
			String routingKey = vcenterTaskProperties.getDatastoreUnmountRoutingKey();
			subscribeTask(queueName, routingKey, UnmountCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeUnmountDatastoreTask :: Error subscribing Unmount Datastore Task", ex);
		}
	}

	/**
	 * Binds the per-host datastore unmount queue and routing key to
	 * UnmountOnIndividualHostCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeUnmountDatastoreOnHostTask() {
		logger.info("Inside subscribeUnmountDatastoreOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterDatastoreUnmountIndividualHostQueue();
			String routingKey = vcenterTaskProperties.getDatastoreUnmountIndividualHostRoutingKey();
			subscribeTask(queueName, routingKey, UnmountOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeUnmountDatastoreOnHostTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	@Override
	@Async
	public void subscribeRescanAndMountDatastoreOnHostTask() {
		logger.info("Inside subscribeRescanAndMountDatastoreOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterDatastoreMountIndividualHostQueue();
			String routingKey = vcenterTaskProperties.getDatastoreMountIndividualHostRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}
	
	@Override
	@Async
	public void subscribeMountTradNfsDatastoreOnIndividualHostTask() {
		logger.info("Inside subscribeRescanAndMountDatastoreOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getMountTradNfsDsIndividualHostQueue();
			String routingKey = vcenterTaskProperties.getMountTradNfsDsIndividualHostRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountTradNfsDSOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}
	
	/**
	 * Binds the per-host traditional VMFS mount queue to
	 * rescanAndMountTradVMFSDSOnIndividualHostCallback. init calls it directly, in the same way as
	 * the other per-host mount subscriptions.
	 */
	@Override
	@Async
	public void subscribeMountTradVmfsDatastoreOnIndividualHostTask() {
		logger.info("Inside subscribeRescanAndMountDatastoreOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getMountTradVmfsDsIndividualHostQueue();
			String routingKey = vcenterTaskProperties.getMountTradVmfsDsIndividualHostRoutingKey();
			subscribeTask(queueName, routingKey, rescanAndMountTradVMFSDSOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the additional-host datastore mount queue and routing key to
	 * mountOnAdditionalHostCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeMountDatastoreOnAdditionalHostTask() {
		logger.info("Inside subscribeMountDatastoreOnAdditionalHostTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterDatastoreMountAdditionalHostQueue();
			String routingKey = vcenterTaskProperties.getDatastoreMountAdditionalHostRoutingKey();
			subscribeTask(queueName, routingKey, mountOnAdditionalHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreOnAdditionalHostTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the host adapter rescan queue and routing key to rescanAdapterCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeRescanAdapterDatastoreTask() {
		logger.info("Inside SubscribeRescanAdapterDatastoreTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterHostRescanQueue();
			String routingKey = vcenterTaskProperties.getHostRescanRoutingKey();
			subscribeTask(queueName, routingKey, rescanAdapterCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the per-host adapter rescan queue and routing key to
	 * rescanAdapterOnIndividualHostCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeRescanAdapterDatastoreOnHostTask() {
		logger.info("Inside subscribeRescanAdapterDatastoreOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getVCenterHostRescanIndividualHostQueue();
			String routingKey = vcenterTaskProperties.getHostRescanIndividualHostRoutingKey();
			subscribeTask(queueName, routingKey, rescanAdapterOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeMountDatastoreTask :: Error subscribing Mount Datastore Task", ex);
		}
	}

	/**
	 * Binds the compliance SVM delete queue and routing key to sVMDeleteCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeSVMDeleteCallback () {
		logger.info("Inside subscribeSVMDeleteCallback...");
		try {
			String queueName = vcenterTaskProperties.getComplianceSVMDeleteQueue();
			String routingKey = vcenterTaskProperties.getComplianceSVMDeleteRoutingKey();
			subscribeTask(queueName, routingKey, sVMDeleteCallback);
		}
		catch (Exception ex) {
			logger.error("sVMDeleteCallback :: Error subscribing sVMDeleteCallback Task", ex);
		}
	}

	/**
	 * Binds the VVol move queue and routing key to importAndAddVVolCallback. Errors are logged and
	 * not rethrown.
	 */
	@Override
	public void subscribeImportAndAddVVolCallback() {
		logger.info("Inside subscribeImportAndAddVVolCallback...");
		try {
			String queueName = vcenterTaskProperties.getVCenterVVolMoveQueue();
			String routingKey  = vcenterTaskProperties.getVCenterVVolMoveRoutingKey();
			subscribeTask(queueName, routingKey, importAndAddVVolCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeImportAndAddVVolCallback :: Error subscribing subscribeImportAndAddVVolCallback Task", ex);
		}
		
	}
	
	/**
	 * Binds the VVol delete queue and routing key to deleteVVolVijavaCallback. Errors are logged
	 * and not rethrown.
	 */
	@Override
	public void subscribeDeleteVVolCallback() {
		logger.info("Inside subscribeDeleteVVolCallback...");
		try {
			String queueName = vcenterTaskProperties.getVcenterVVolDeleteQueue();
			String routingKey  = vcenterTaskProperties.getVcenterVVolDeleteRoutingKey();
			subscribeTask(queueName, routingKey, deleteVVolVijavaCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeDeleteVVolCallback :: Error subscribing subscribeDeleteVVolCallback Task", ex);
		}
		
	}

	/**
	 * Binds the certificate refresh queue and routing key to refreshCertsCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeRefreshCertsTask() {
		logger.info("Inside SubscribeRefreshCertsTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterRefreshQueue();
			String routingKey = vcenterTaskProperties.getVcenterRefreshRoutingKey();
			subscribeTask(queueName, routingKey, refreshCertsCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeRefreshCertsTask :: Error subscribing refresh certificate task ", ex);
		}	
	}

	/**
	 * Binds the per-host certificate refresh queue and routing key to
	 * RefreshCertificatesOnIndividualHostCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeRefreshCertsOnHostTask() {
		logger.info("Inside subscribeRefreshCertsOnHostTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterRefreshHostQueue();
			String routingKey = vcenterTaskProperties.getVcenterRefreshHostRoutingKey();
			subscribeTask(queueName, routingKey, RefreshCertificatesOnIndividualHostCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeRefreshCertsTask :: Error subscribing refresh certificate task ", ex);
		}	
	}

	/**
	 * Binds the publish-certificates queue and routing key to publishCertsCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribePublishCertsTask() {
		logger.info("Inside SubscribePublishCertsTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterPublishCertsQueue();
			String routingKey = vcenterTaskProperties.getVcenterPublishCertsRoutingKey();
			subscribeTask(queueName, routingKey, publishCertsCallback);
		}
		catch (Exception ex) {
			logger.error("SubscribePublishCertsTask :: Error subscribing publishcerts task ", ex);
		}	
	}

	/**
	 * Binds the unpublish-certificates queue and routing key to unpublishCertsCallback. Errors are
	 * logged and not rethrown.
	 */
	@Override
	public void subscribeUnpublishCertsTask() {
		logger.info("Inside subscribeUnpublishCertsTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterUnpublishCertsQueue();
			String routingKey = vcenterTaskProperties.getVcenterUnpublishCertsRoutingKey();
			subscribeTask(queueName, routingKey, unpublishCertsCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeUnpublishCertsTask :: Error subscribing unpublishcerts task ", ex);
		}	
	}

	/**
	 * Binds the registration queue and routing key to registrationCallback. Errors are logged and
	 * not rethrown.
	 */
	@Override
	public void subscribeVasaRegistrationTask() {
		logger.info("Inside SubscribeRegistrationTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterRegistrationQueue();
			String routingKey = vcenterTaskProperties.getVcenterRegistrationRoutingKey();
			subscribeTask(queueName, routingKey, registrationCallback);
		}
		catch (Exception ex) {
			logger.error("SubscribeRegistrationTask :: Error subscribing registration task ", ex);
		}
	}

	/**
	 * Binds the unregistration queue and routing key to unregistrationCallback. Errors are logged
	 * and not rethrown.
	 */
	@Override
	public void subscribeVasaUnregistrationTask() {
		logger.info("Inside SubscribeUnregistrationTask...");
		try {
			String queueName = vcenterTaskProperties.getVcenterUnregistrationQueue();
			String routingKey = vcenterTaskProperties.getVcenterUnregistrationRoutingKey();
			subscribeTask(queueName, routingKey, unregistrationCallback);
		}
		catch (Exception ex) {
			logger.error("SubscribeUnregistrationTask :: Error subscribing unregistration task ", ex);
		}
	}

	/**
	 * Binds the self-signed certificate queue and routing key to selfSignedCertificateCallback.
	 * Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeSelfSignedCertificateCallBacks(){
		logger.info("Inside subscribeSelfSignedCertificateCallBacks...");
		try {
			String queueName = vcenterTaskProperties.getSelfSignedCertificateQueue();
			String routingKey = vcenterTaskProperties.getSelfSignedCertificateRoutingKey();
			subscribeTask(queueName, routingKey, selfSignedCertificateCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeSelfSignedCertificateCallBacks :: Error subscribing SelfSignedCertificateCallBacks Task", ex);
		}
	}

	/**
	 * Binds the CA-signed certificate queue and routing key to caSignedCertificateCallback. Errors
	 * are logged and not rethrown.
	 */
	@Override
	public void subscribeCASignedCertificateCallBacks(){
		logger.info("Inside subscribeCASignedCertificateCallBacks...");
		try {
			String queueName = vcenterTaskProperties.getCaSignedCertificateQueue();
			String routingKey = vcenterTaskProperties.getCaSignedCertificateRoutingKey();
			subscribeTask(queueName, routingKey, caSignedCertificateCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeCASignedCertificateCallBacks :: Error subscribing CASignedCertificateCallBacks Task", ex);
		}	
	}

	/**
	 * Binds the combined register/unregister queue and routing key to
	 * registerAndUnregisterCallback. Errors are logged and not rethrown.
	 */
	@Override
	public void subscribeRegisterAndUnregisterTask() {
		logger.info("Inside subscribeRegisterAndUnregisterTask...");
		try {
			String queueName = vcenterTaskProperties.getRegisterUnregisterVcenterQueue();
			String routingKey = vcenterTaskProperties.getRegisterUnregisterVcenterRoutingKey();
			subscribeTask(queueName, routingKey, registerAndUnregisterCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeRegisterAndUnregisterTask :: Error subscribing RegisterAndUnregisterTask Task", ex);
		}	
	}


	/**
	 * Binds the storage update event queue and routing key to vasaUpdateStorageEventCallback. This
	 * is the last subscription made by init.
	 */
	@Override
	public void subscribeVasaUpdateStorageEvent() {
		logger.info("Inside subscribeVasaUpdateStorageEvent...");
		try {
			String queueName = vcenterTaskProperties.getVpvcenterStorageUpdateEventTaskQueue();
			String routingKey = vcenterTaskProperties.getVpvcenterStorageUpdateEventRoutingKey();
			subscribeTask(queueName, routingKey, vasaUpdateStorageEventCallback);
		}
		catch (Exception ex) {
			logger.error("subscribeVasaUpdateStorageEvent :: Error subscribing vasa update storage event task", ex);
		}
	}

	/**
	 * Shared by every subscribe method. It declares throws Exception, and every caller wraps it in
	 * its own try/catch, so failures surface only as log entries.
	 */
	private void subscribeTask(final String queueName, final String routingKey, final DeliveryCallback callback) throws Exception {
		logger.info("Inside subscribeTask...");
		// A client is requested for each subscription. Whether the provider returns a shared
		// client or a new one is decided by the provider.
		final TaskManagerClient client = taskConnectionProvider.getTaskManagerClient();
		
		// The client is subscribed to the queue before the callback is registered, so the
		// registration below uses a client that is already subscribed to this queue.
		client.queueSubscribe(queueName);
		
		// Bundles the queue name, routing key and delivery callback into one TaskCallback. Every
		// subscription made through this method uses QueueType.NORMAL.
		final TaskCallback taskCallback = new TaskCallback();
		taskCallback.setQueueName(queueName);
		taskCallback.setQueueType(QueueType.NORMAL);
		taskCallback.setRoutingKey(routingKey);
		taskCallback.setDeliveryCallback(callback);

		// Passes the callback together with the same client used above. Any exception goes back to
		// the calling subscribe method, which logs it.
		messageSubscriber.subscribe(taskCallback, client);
	}


}
