/*
 * Registers the provisioning service's message handlers with the task manager once the Spring
 * application is ready. init runs on ApplicationReadyEvent and calls one subscribe method per
 * queue. Each method asks the client from TaskConnectionProvider to subscribe to a queue named in
 * ProvisioningTaskProperties. It then wraps that queue name, the NORMAL queue type, the matching
 * routing key and an injected delivery callback in a TaskCallback and hands it to
 * SubscribeTaskMessage. The injected collaborators are the only shared state, and each
 * subscription catches and logs its own exceptions, so one failed queue does not stop later ones.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.soltevo.provisioning.taskmanager.ProvisioningTaskProperties;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.SubscribeTaskMessage;
import com.soltevo.taskmanager.contract.model.QueueType;
import com.soltevo.taskmanager.contract.model.TaskCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Singleton Spring component whose collaborators are all field-injected. Its public subscribe
 * methods read those fields, so they need injection to have finished first; init meets this by
 * running on ApplicationReadyEvent.
 */
@Component
public class ProvisioningTaskSubscriber {

	private static final Logger logger = LoggerFactory.getLogger(ProvisioningTaskSubscriber.class);

	/**
	 * Final step of every subscribe method: it receives the fully built TaskCallback together with
	 * a task manager client.
	 */
	@Autowired
	private SubscribeTaskMessage messageSubscriber;

	/**
	 * Asked for the task manager client twice per subscribe method, once for queueSubscribe and
	 * once for the registration call. Whether both calls return the same client is up to the
	 * provider.
	 */
	@Autowired
	private TaskConnectionProvider taskConnectionProvider;

	/**
	 * Delivery callback for the volume PE update queue. Like each of the 24 callback fields in
	 * this class, it is wired into exactly one subscribe method.
	 */
	@Autowired
	private VolumePEDiscoveryUpdateCallback volumePEDiscoveryUpdateCallback;

	/**
	 * Bean of type PreMountISCSIDSCallback, handed to subscribePreMountCreateDatastore for the
	 * getPreMountDSQueue queue.
	 */
	@Autowired
	private PreMountISCSIDSCallback preMountCreateDSCallback;

	@Autowired
	private DeleteNestedIgroupCallback deleteNestedIgroupCallback;

	@Autowired
	private DeleteLunAndLunmapCallback deleteLunAndLunmapCallback;

	/**
	 * PreMountTradDSCallback bean, used only for the getVmfsPreMountTradDsQueue queue in
	 * subscribePreMountCreateVmfsTradDatastore.
	 */
	@Autowired
	private PreMountTradDSCallback preMountTradVmfsDSCallback;

	@Autowired
	private IgroupCreatedCallback igroupCreatedCallback;

	@Autowired
	private UnmapFailedHostsCallback unmapFailedHostsCallback;

	@Autowired
	private IgroupCreatedinProtectionCallback igroupCreatedinProtectionCallback;

	/**
	 * Holds every queue name and routing key used here. Each subscribe method calls its queue
	 * getter twice, once to subscribe the queue and once to label the callback, and calls its
	 * routing-key getter once.
	 */
	@Autowired
	private ProvisioningTaskProperties property;

	@Autowired
	private ISCSIExpandDSCallback iscsiExpandDSCallback;

	@Autowired
	private PreUnmountDSCallback preUnmountDSCallback;

	@Autowired
	private PostUnmountDSCallback postUnmountDSCallback;

	@Autowired
	private ISCSIShrinkDSCallback iscsiShrinkDSCallback;

	@Autowired
	private DatastoreIGroupCleanupCallback datastoreIGroupCleanupCallback;

	@Autowired
	private CreateIgroupAndLunMapInProtectionCallback createIgroupLunInProtectionCallback;
	
	@Autowired
	private PreMountHostInitiatorsCallback preMountHostInitiatorsCallback;
	
	@Autowired
	private LunAndLunmapCreatedCallback lunAndLunmapCreatedCallback;

	@Autowired
	private LunmapCreatedCallback lunmapCreatedCallback;

	@Autowired
	private ResizeVmfsLunCallback resizeVmfsLunCallback;

	/**
	 * CreateLunmapFailedCallback bean. It handles the rollback queue subscribed in
	 * subscribeCreateDatastoreFailed.
	 */
	@Autowired
	private CreateLunmapFailedCallback createLunmapFailedCallback;

	/**
	 * Typed DisaggregatedCreateProtocolEndpointCallback. It serves the queue from
	 * getCreatePELunsAndLunMapsResponseQueue.
	 */
	@Autowired
	private DisaggregatedCreateProtocolEndpointCallback protocolEndpointCreatedCallback;

	@Autowired
	private CreateProtocolEndpointVVolCallback protocolEndpointVVolCreatedCallback;

	/**
	 * Typed DisaggregatedProtocolEndpointFailedCallback. It serves the
	 * getCreatePELunsAndLunMapsFailedQueue queue, whose routing key comes from
	 * getCreatePELunsAndLunMapsFailedKey.
	 */
	@Autowired
	private DisaggregatedProtocolEndpointFailedCallback protocolEndpointFailedCallback;

	@Autowired
	private CreatePEinSAZUpdateDiscoveryCallback createPEinSAZUpdateDiscoveryCallback;

	@Autowired
	private UpdateProtocolEndpointStorageAvailabilityZoneCallback updateProtocolEndpointStorageAvailabilityZoneCallback;
	

	/**
	 * Spring calls this once the application is ready, after every field above is injected. It
	 * calls each of the 24 subscribe methods exactly once, grouped under the vvols, vmfs and
	 * disaggregated labels. Each subscribe method catches its own failures, so a broken queue is
	 * logged and the remaining queues are still attempted. The order therefore sets the log
	 * sequence and registration timing, not whether later queues are tried.
	 */
	@EventListener(ApplicationReadyEvent.class)
	public void init() throws Exception {
		try {
			logger.info("ProvisioningTaskSubscriber : Initializing subscribers... ");

			// vvols
			subscribeVolumePEDiscoveryUpdate();

			// vmfs
			subscribePreMountCreateVmfsTradDatastore();
			subscribePreMountCreateDatastore();
			subscribeIscsiExpandDatastore();
			subscribeIscsiShrinkDatastore();
			subscribePreUnmountDeleteDatastore();
			subscribePostUnmountDeleteDatastore();
			subscribeCleanupDatastoreIGroupMapping();
			subscribeCreateIgroupAndLunMapInProtection();
			subscribeIgroupCreatedOnStorage();
			subscribeDeleteNestedIgroup();
			subscribeDeleteLunAndLunMap();
			subscribeIgroupCreatedOnStorageinProtection();
			subscribeUnmapLunOnFailedHosts();


			// The host-initiator response queue is registered ahead of the LUN, lunmap and resize
			// queues. None of these calls passes data to another.
			subscribePreMountHostInitiatorsResponse();
			
			subscribeLunAndLunmapCreatedResponse();
			subscribeLunmapCreatedResponse();			
			subscribeResizeLun();
			subscribeCreateDatastoreFailed();

			//disaggregated
			subscribeProtocolEndpointCreatedResponse();
			// Subscribed after the PE created-response queue, each with its own callback field; a
			// failure on one does not stop the other.
			subscribeProtocolEndpointFailedResponse();
			subscribeProtocolEndpointVVolCreatedResponse();
			subscribeCreatePEinSAZUpdateDiscoveryCallback();
			subscribeUpdateProtocolEndpointStorageAvailabilityZone();
		}

		catch (Exception ex) {
			// Reached only by exceptions thrown outside a subscribe method's inner try, such as
			// from its own logging, since everything inside that try is caught there.
			logger.error("ProvisioningTaskSubscriber:  initializing subscription for Provisioning service : ", ex);
			// Rethrown after logging, so the exception leaves the event listener instead of ending
			// here.
			throw ex;
		}
	}
	
	/**
	 * Subscribes the getUpdateProtocolEndpointStorageAvailabiltyZoneQueue queue and binds it to
	 * updateProtocolEndpointStorageAvailabilityZoneCallback under
	 * getUpdateProtocolEndpointStorageAvailabiltyZoneRoutingKey. It is the last call init makes.
	 */
	public void subscribeUpdateProtocolEndpointStorageAvailabilityZone() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeUpdateProtocolEndpointStorageAvailabilityZone starting");
		try {
			// The queue is subscribed on the client before any TaskCallback exists. If this
			// throws, the callback is never built or registered, and control jumps to the catch.
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getUpdateProtocolEndpointStorageAvailabiltyZoneQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getUpdateProtocolEndpointStorageAvailabiltyZoneQueue());
			// Every subscription in this class uses QueueType.NORMAL; only the queue name, routing
			// key and callback differ between methods.
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getUpdateProtocolEndpointStorageAvailabiltyZoneRoutingKey());
			taskCallback.setDeliveryCallback(this.updateProtocolEndpointStorageAvailabilityZoneCallback);
			// A second getTaskManagerClient call supplies the client passed to the registration
			// along with the finished TaskCallback.
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			// Logged and not rethrown, so the method returns normally and init continues with its
			// next call. The completed line below is logged on success and failure alike.
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeUpdateProtocolEndpointStorageAvailabilityZone completed");
	}

	/**
	 * First subscription init makes: the volume PE update queue goes to
	 * volumePEDiscoveryUpdateCallback with getVolumePEUpdateRoutingKey. It follows the same
	 * subscribe, build, register sequence as every other method here.
	 */
	public void subscribeVolumePEDiscoveryUpdate() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeVolumePEDiscoveryUpdate starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getVolumePEUpdateQueue());
			TaskCallback taskCallback = new TaskCallback();
			// The queue name is read again from the properties rather than held in a local, so
			// each call uses whatever the getter returns at that moment.
			taskCallback.setQueueName(this.property.getVolumePEUpdateQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getVolumePEUpdateRoutingKey());
			taskCallback.setDeliveryCallback(this.volumePEDiscoveryUpdateCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeVolumePEDiscoveryUpdate completed... ");
	}

	/**
	 * Binds getPreMountDSQueue and getPreMountDSRoutingKey to the PreMountISCSIDSCallback bean
	 * held in preMountCreateDSCallback. init calls it directly after the VMFS trad pre-mount
	 * subscription.
	 */
	public void subscribePreMountCreateDatastore() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribePreMountCreateDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getPreMountDSQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getPreMountDSQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getPreMountDSRoutingKey());
			taskCallback.setDeliveryCallback(this.preMountCreateDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			// Because the error is swallowed, a caller cannot tell from the return whether this
			// queue was registered; only the error log shows it.
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribePreMountCreateDatastore completed... ");
	}

	/**
	 * Registers deleteNestedIgroupCallback on getDeleteNestedIgroupQueue with
	 * getDeleteNestedIgroupRoutingKey. Its log lines read subscribeDeletNestedIgroup, which is the
	 * text to search for.
	 */
	public void subscribeDeleteNestedIgroup() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeDeletNestedIgroup starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getDeleteNestedIgroupQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getDeleteNestedIgroupQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getDeleteNestedIgroupRoutingKey());
			taskCallback.setDeliveryCallback(this.deleteNestedIgroupCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeDeletNestedIgroup completed... ");
	}

	/**
	 * Registers deleteLunAndLunmapCallback on getDeleteLunAndLunmapQueue with
	 * getDeleteLunAndLunmapRoutingKey, and its log lines use the text subscribeDeletLunAndLunMap.
	 * init calls it right after the nested igroup deletion queue.
	 */
	public void subscribeDeleteLunAndLunMap() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeDeletLunAndLunMap starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getDeleteLunAndLunmapQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getDeleteLunAndLunmapQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getDeleteLunAndLunmapRoutingKey());
			taskCallback.setDeliveryCallback(this.deleteLunAndLunmapCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeDeletLunAndLunMap completed... ");
	}

	/**
	 * Binds the queue and routing key from getVmfsPreMountTradDsQueue and
	 * getVmfsPreMountTradDsRoutingKey to preMountTradVmfsDSCallback, a PreMountTradDSCallback
	 * bean. It is the first vmfs subscription init makes.
	 */
	public void subscribePreMountCreateVmfsTradDatastore() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribePreMountCreateVmfsTradDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getVmfsPreMountTradDsQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getVmfsPreMountTradDsQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getVmfsPreMountTradDsRoutingKey());
			taskCallback.setDeliveryCallback(this.preMountTradVmfsDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribePreMountCreateVmfsTradDatastore completed... ");
	}

	/**
	 * Registers igroupCreatedCallback on getIgroupCreateOrUpdateResponseDataQueue, routed by
	 * getIgroupCreateOrUpdateResponseRoutingKey.
	 */
	public void subscribeIgroupCreatedOnStorage() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeIgroupCreatedOnStorage starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getIgroupCreateOrUpdateResponseDataQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getIgroupCreateOrUpdateResponseDataQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getIgroupCreateOrUpdateResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.igroupCreatedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeIgroupCreatedOnStorage completed... ");
	}

	/**
	 * Counterpart of subscribeIgroupCreatedOnStorage for the in-protection queue:
	 * getIgroupCreateInProtectionResponseDataQueue with
	 * getIgroupCreateIgroupInProtectionResponseRoutingKey, delivered to
	 * igroupCreatedinProtectionCallback. Its completion log line carries the same text as that
	 * method's.
	 */
	public void subscribeIgroupCreatedOnStorageinProtection() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeIgroupCreatedOnStorageinProtection starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getIgroupCreateInProtectionResponseDataQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getIgroupCreateInProtectionResponseDataQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getIgroupCreateIgroupInProtectionResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.igroupCreatedinProtectionCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeIgroupCreatedOnStorage completed... ");
	}

	/**
	 * Registers iscsiExpandDSCallback on getExpandDSQueue with getExpandDSRoutingKey. Its log
	 * lines are prefixed ExpandDSTaskSubscriber rather than ProvisioningTaskSubscriber.
	 */
	public void subscribeIscsiExpandDatastore() throws Exception {
		logger.info("ExpandDSTaskSubscriber : subscribeIscsiExpandDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()

					.queueSubscribe(this.property.getExpandDSQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getExpandDSQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getExpandDSRoutingKey());
			taskCallback.setDeliveryCallback(this.iscsiExpandDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ExpandDSTaskSubscriber : subscribeIscsiExpandDatastore completed... ");
	}

	/**
	 * Registers iscsiShrinkDSCallback on getShrinkDSQueue with getShrinkDSRoutingKey. Its log
	 * lines read ShrinkDSTaskSubscriber : subscribePreMountShrinkDatastore, so search for that
	 * text when tracing this subscription.
	 */
	public void subscribeIscsiShrinkDatastore() throws Exception {
		logger.info("ShrinkDSTaskSubscriber : subscribePreMountShrinkDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getShrinkDSQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getShrinkDSQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getShrinkDSRoutingKey());
			taskCallback.setDeliveryCallback(this.iscsiShrinkDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ShrinkDSTaskSubscriber : subscribePreMountShrinkDatastore completed... ");
	}

	/**
	 * Registers preUnmountDSCallback on getPreUnmountDeleteDSQueue with
	 * getPreUnmountDeleteDSRoutingKey. init calls it immediately before the post-unmount
	 * subscription.
	 */
	public void subscribePreUnmountDeleteDatastore() throws Exception {
		logger.info("PreUnmountDeleteDatastore : subscribePreUnmountDeleteDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getPreUnmountDeleteDSQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getPreUnmountDeleteDSQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getPreUnmountDeleteDSRoutingKey());
			taskCallback.setDeliveryCallback(this.preUnmountDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("PreUnmountDeleteDatastore : subscribePreUnmountDeleteDatastore completed... ");
	}

	/**
	 * Registers postUnmountDSCallback on getPostUnmountDeleteDSQueue with
	 * getPostUnmountDeleteDSRoutingKey, logging under the PostUnmountDSTaskSubscriber prefix.
	 */
	public void subscribePostUnmountDeleteDatastore() throws Exception {
		logger.info("PostUnmountDSTaskSubscriber : subscribePostUnmountDeleteDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getPostUnmountDeleteDSQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getPostUnmountDeleteDSQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getPostUnmountDeleteDSRoutingKey());
			taskCallback.setDeliveryCallback(this.postUnmountDSCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("PostUnmountDSTaskSubscriber : subscribePostUnmountDeleteDatastore completed... ");
	}

	/**
	 * Registers datastoreIGroupCleanupCallback on getCleanupDatastoreIGroupMappingQueue with
	 * getCleanupDatastoreIGroupMappingRoutingKey. Its log lines read DeleteDSTaskSubscriber :
	 * subscribePreUnmountDeleteDatastore, and that prefix is what separates them from
	 * subscribePreUnmountDeleteDatastore's own lines.
	 */
	public void subscribeCleanupDatastoreIGroupMapping() throws Exception {
		logger.info("DeleteDSTaskSubscriber : subscribePreUnmountDeleteDatastore starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getCleanupDatastoreIGroupMappingQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCleanupDatastoreIGroupMappingQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCleanupDatastoreIGroupMappingRoutingKey());
			taskCallback.setDeliveryCallback(this.datastoreIGroupCleanupCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing settingCallBack task manager. ", e);
		}
		logger.info("DeleteDSTaskSubscriber : subscribePreUnmountDeleteDatastore completed... ");
	}

	/**
	 * Registers createIgroupLunInProtectionCallback, a CreateIgroupAndLunMapInProtectionCallback
	 * bean, on getCreateIgroupLunmapInProtectionQueue with
	 * getCreateIgroupLunmapInProtectionRoutingKey. Its log lines use the label
	 * subscribeCreateIgroupAndLunMapCopy.
	 */
	public void subscribeCreateIgroupAndLunMapInProtection() throws Exception {
		logger.info("subscribeCreateIgroupAndLunMapCopy: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getCreateIgroupLunmapInProtectionQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCreateIgroupLunmapInProtectionQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCreateIgroupLunmapInProtectionRoutingKey());
			taskCallback.setDeliveryCallback(this.createIgroupLunInProtectionCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeCreateIgroupAndLunMapCopy: task manager. ", e);
		}
		logger.info("subscribeCreateIgroupAndLunMapCopy: completed... ");
	}
	
	/**
	 * Registers unmapFailedHostsCallback on getVmfsPremountUnmapFailedHostsQueue with
	 * getVmfsPremountUnmapFailedHostsRoutingKey. Its error line carries the method name as a
	 * prefix.
	 */
	public void subscribeUnmapLunOnFailedHosts() throws Exception {
		logger.info("ProvisioningTaskSubscriber : subscribeUnmapLunOnFailedHosts starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getVmfsPremountUnmapFailedHostsQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getVmfsPremountUnmapFailedHostsQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getVmfsPremountUnmapFailedHostsRoutingKey());
			taskCallback.setDeliveryCallback(this.unmapFailedHostsCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("subscribeUnmapLunOnFailedHosts: Error initializing settingCallBack task manager. ", e);
		}
		logger.info("ProvisioningTaskSubscriber : subscribeUnmapLunOnFailedHosts completed... ");
	}
	
	/**
	 * Registers preMountHostInitiatorsCallback on getVcenterEsxiHostInitiatorsResponseQueue. The
	 * routing-key getter is getVcenterEsxiHostInitiatorsResponseRoutingkey, with a lowercase k.
	 */
	public void subscribePreMountHostInitiatorsResponse() throws Exception {
		logger.info("subscribePreMountHostInitiatorsResponse: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getVcenterEsxiHostInitiatorsResponseQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getVcenterEsxiHostInitiatorsResponseQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getVcenterEsxiHostInitiatorsResponseRoutingkey());
			taskCallback.setDeliveryCallback(this.preMountHostInitiatorsCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribePreMountHostInitiatorsResponse: task manager. ", e);
		}
		logger.info("subscribePreMountHostInitiatorsResponse: completed... ");
	}
	
	/**
	 * Registers lunAndLunmapCreatedCallback on getLunandLunmapsCreatedResponseQueue with
	 * getLunandLunmapsCreatedResponseRoutingKey.
	 */
	public void subscribeLunAndLunmapCreatedResponse() throws Exception {
		logger.info("subscribeLunAndLunmapCreatedResponse: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getLunandLunmapsCreatedResponseQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getLunandLunmapsCreatedResponseQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getLunandLunmapsCreatedResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.lunAndLunmapCreatedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeLunAndLunmapCreatedResponse: task manager. ", e);
		}
		logger.info("subscribeLunAndLunmapCreatedResponse: completed... ");

	}

	/**
	 * Registers lunmapCreatedCallback on getLunmapsCreatedResponseQueue, routed by
	 * getLunmapsCreateResponseRoutingKey. Its error line uses the
	 * subscribeLunAndLunmapCreatedResponse label, so the surrounding starting and completed lines
	 * show which of the two methods failed.
	 */
	public void subscribeLunmapCreatedResponse() throws Exception {
		logger.info("subscribeLunmapCreatedResponse: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getLunmapsCreatedResponseQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getLunmapsCreatedResponseQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getLunmapsCreateResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.lunmapCreatedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeLunAndLunmapCreatedResponse: task manager. ", e);
		}
		logger.info("subscribeLunmapCreatedResponse: completed... ");

	}

	
	/**
	 * Registers resizeVmfsLunCallback on getResizeVmfsLunQueue with getResizeVmfsLunRoutingKey.
	 */
	public void subscribeResizeLun() throws Exception {
		logger.info("subscribeResizeLun: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient()
					.queueSubscribe(this.property.getResizeVmfsLunQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getResizeVmfsLunQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getResizeVmfsLunRoutingKey());
			taskCallback.setDeliveryCallback(this.resizeVmfsLunCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeResizeLun: task manager. ", e);
		}
		logger.info("subscribeResizeLun: completed... ");

	}	

	/**
	 * Registers createLunmapFailedCallback on the queue from getLunmapsCreateRollbackRoutingQueue
	 * with getLunmapsCreateRollbackRoutingKey. Its log lines spell the label
	 * subscribeCreateDatasstoreFailed.
	 */
	public void subscribeCreateDatastoreFailed() throws Exception {
		logger.info("subscribeCreateDatasstoreFailed: starting... ");
		try {
			// Client lookup and queueSubscribe share one line here; the steps and their order
			// match the split form in the methods above.
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(this.property.getLunmapsCreateRollbackRoutingQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getLunmapsCreateRollbackRoutingQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getLunmapsCreateRollbackRoutingKey());
			taskCallback.setDeliveryCallback(this.createLunmapFailedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());
			
		} catch (Exception e) {
			logger.error("Error initializing subscribeCreateDatasstoreFailed: task manager. ", e);
		}
		logger.info("subscribeCreateDatasstoreFailed: completed... ");
		
	}
	
	/**
	 * Registers protocolEndpointCreatedCallback on getCreatePELunsAndLunMapsResponseQueue with
	 * getCreatePELunsAndLunMapsResponseRoutingKey. It is the first of the disaggregated
	 * subscriptions in init.
	 */
	public void subscribeProtocolEndpointCreatedResponse() throws Exception {
		logger.info("subscribeProtocolEndpointCreatedResponse: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(this.property.getCreatePELunsAndLunMapsResponseQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCreatePELunsAndLunMapsResponseQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCreatePELunsAndLunMapsResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.protocolEndpointCreatedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());
		
		} catch (Exception e) {
			logger.error("Error initializing subscribeProtocolEndpointCreatedResponse: task manager. ", e);
		}
		logger.info("subscribeProtocolEndpointCreatedResponse: completed... ");
	}

	/**
	 * Registers protocolEndpointFailedCallback on getCreatePELunsAndLunMapsFailedQueue. The
	 * routing key comes from getCreatePELunsAndLunMapsFailedKey, whose name lacks the RoutingKey
	 * suffix the other getters use.
	 */
	public void subscribeProtocolEndpointFailedResponse() throws Exception {
		logger.info("subscribeProtocolEndpointFailedResponse : starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(this.property.getCreatePELunsAndLunMapsFailedQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCreatePELunsAndLunMapsFailedQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCreatePELunsAndLunMapsFailedKey());
			taskCallback.setDeliveryCallback(this.protocolEndpointFailedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeProtocolEndpointFailedResponse: task manager. ", e);
		}
		logger.info("subscribeProtocolEndpointFailedResponse: completed... ");
	}
	
	/**
	 * Registers protocolEndpointVVolCreatedCallback on getCreatePEVVolResponseQueue with
	 * getCreatePEVVolResponseRoutingKey.
	 */
	public void subscribeProtocolEndpointVVolCreatedResponse() throws Exception {
		logger.info("subscribeProtocolEndpointVVolCreatedResponse: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(this.property.getCreatePEVVolResponseQueue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCreatePEVVolResponseQueue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCreatePEVVolResponseRoutingKey());
			taskCallback.setDeliveryCallback(this.protocolEndpointVVolCreatedCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeProtocolEndpointVVolCreatedResponse: task manager. ", e);
		}
		logger.info("subscribeProtocolEndpointVVolCreatedResponse: completed... ");

	}

	/**
	 * Registers createPEinSAZUpdateDiscoveryCallback on the queue and routing key from the
	 * snake_case getters getCreate_pevvol_saz_update_queue and
	 * getCreate_pevvol_saz_update_routing_key. init calls it just before the final storage
	 * availability zone subscription.
	 */
	public void subscribeCreatePEinSAZUpdateDiscoveryCallback() throws Exception {
		logger.info("subscribeCreatePEinSAZUpdateDiscoveryCallback: starting... ");
		try {
			taskConnectionProvider.getTaskManagerClient().queueSubscribe(this.property.getCreate_pevvol_saz_update_queue());
			TaskCallback taskCallback = new TaskCallback();
			taskCallback.setQueueName(this.property.getCreate_pevvol_saz_update_queue());
			taskCallback.setQueueType(QueueType.NORMAL);
			taskCallback.setRoutingKey(this.property.getCreate_pevvol_saz_update_routing_key());
			taskCallback.setDeliveryCallback(this.createPEinSAZUpdateDiscoveryCallback);
			this.messageSubscriber.subscribe(taskCallback, this.taskConnectionProvider.getTaskManagerClient());

		} catch (Exception e) {
			logger.error("Error initializing subscribeCreatePEinSAZUpdateDiscoveryCallback: task manager. ", e);
		}
		logger.info("subscribeCreatePEinSAZUpdateDiscoveryCallback: completed... ");

	}	
}
