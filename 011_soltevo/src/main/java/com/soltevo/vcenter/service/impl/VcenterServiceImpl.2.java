package com.soltevo.vcenter.service.impl;

import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.task.model.DatastoreProtocol;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.HostInfo;
import com.soltevo.vcenter.model.HostInfoResponse;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.support.HostUtils;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.InitiatorMapper;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.Host;
import com.soltevo.vcenter.vmware.Initiator;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.InventoryNavigator;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

	@Autowired
	InitiatorMapper  initiatorMapper;

	@Autowired
	MessagesLoadConfig messages;
	
	@Value("${host.initiators.thread.pool.count}")
	Integer hostInitiatorsThreadPoolCount;

	@Autowired
	@Lazy
	VCenterCommunicationManager vcenterCommunicationManager;

	@Autowired
	private EsxHostTaskManager esxHostTaskManager;
	
	@Autowired
	public JobUtility jobUtility;

	@Autowired
	@Qualifier("RefreshCertsTaskPublisher")
	TaskPublisher refreshCertsTaskPublisher;

	private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

	private void getHostSystems(List<String> entityMorefs, ServiceInstance serviceInstance, List<HostSystem> hostSystemList) throws InterruptedException, ExecutionException, VcenterException{
		// hostInitiatorsThreadPoolCount must be a positive, non-null value. Null fails on unboxing
		// and zero or less makes newFixedThreadPool throw. Both happen before the try, so they are
		// not wrapped in VcenterException.
		ExecutorService getHostsExecutor = Executors.newFixedThreadPool(hostInitiatorsThreadPoolCount,
                new Utils.VcenterThreadFactory("GetGetHostSystemsPool"));
        CompletionService<List<HostSystem>> getHostsCompletionExecutor = new ExecutorCompletionService<List<HostSystem>>(getHostsExecutor);
        List<Future<List<HostSystem>>> getHostsAllFutures = new ArrayList<>();

        try {
            for (final String targetMoref : entityMorefs) {
                Future<List<HostSystem>> future = getHostsCompletionExecutor.submit(new Callable<List<HostSystem>>() {
                    @Override
                    public List<HostSystem> call() throws Exception {
						String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(targetMoref);
						return getHostSystems(qualifiedTargetMoref, serviceInstance);
                    }
                });
            	getHostsAllFutures.add(future);
            }
            // This loop only counts one take() per submitted task. take() yields futures in
            // completion order, so hostSystemList is ordered by finish time, not by entityMorefs.
            for (Future<List<HostSystem>> future : getHostsAllFutures) {
            	future = getHostsCompletionExecutor.take();
            	hostSystemList.addAll(future.get());
            }

			getHostsExecutor.shutdown();
            logger.info("getSingleHostInitiators: getHostSystems finished");
		}catch(Exception e){
			logger.error("getSingleHostInitiators: Exception in getHostSystems VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());			
		}
        finally{
            logger.info("getSingleHostInitiators: executor shutdown finished");
            // shutdown is idempotent, so calling it again after the success path does nothing.
            // Tasks still running are not cancelled.
            getHostsExecutor.shutdown();
        }
	}
	
	@Override
	public HostInfoResponse getHostsInitiators(List<String> entityMoref, String vCenter_guid, String svmUuid, DatastoreProtocol datastoreProtocol) throws VcenterException {

		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		hostInfoResponse =  getSingleHostInitiators(entityMoref, vCenter_guid, svmUuid, datastoreProtocol);

		return hostInfoResponse;
	}

	/**
	 * Mapped initiators are appended to initiatorsToReturn in place, and the same list is
	 * returned. A null or empty input leaves it unchanged.
	 */
	public List<com.soltevo.vcenter.model.Initiator> prepareInitiatorList(List<Initiator> initiators, List<com.soltevo.vcenter.model.Initiator> initiatorsToReturn){
		
		if(CollectionUtils.isNotEmpty(initiators)){
			Consumer<Initiator> con_fun =
					(dsObj)-> initiatorsToReturn.add(initiatorMapper.mapVmwareToVcenterModelInitiator(dsObj));
			initiators.stream().forEach(con_fun);
		}
		return initiatorsToReturn;
	}

    @Override
    public HostInfoResponse getHostsInfo(List<String> entityMoref, String vcGuid, String datastoreMoref, Boolean allHosts) throws VcenterInternalServerException, VcenterException {

		logger.info("GetHostInfo from moref started");
        ServiceInstance serviceInstance = null;
		HostInfoResponse response = new HostInfoResponse();

		try {
			// A failure to obtain the vCenter session is reported with the host-from-moref error
			// code.
			serviceInstance = vcenterCommunicationManager
					.getServiceInstanceByGuidOrIp(vcGuid, null);
		} catch (VcenterException e1) {
			logger.error("getHostsInfoGivenMoref failed with error: ", e1);
			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
					e1.getLocalizedMessage());
		}

		ArrayList<String> dataCenterForAllHosts = new ArrayList<>();
		List<String> esxHostList = new ArrayList<>();
		// allHosts is unboxed here, so a null value throws NullPointerException. The all-hosts
		// path needs a datastore moref because the datacenter is derived from it.
		if(allHosts==true && !Utils.isReal(datastoreMoref)){
			logger.error(messages.getMessage("astra.datastore.moref.invalid"));
			throw new VcenterInternalServerException(com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE, messages.getMessage("astra.datastore.moref.invalid"));
		}
		// If datastore moref is passed, check whether datastore is mounted on which hosts and
		// then skip those hosts from list
		if(Utils.isReal(datastoreMoref)){
			try {
				esxHostList = vcenterCommunicationManager.getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcGuid, serviceInstance);
				logger.info("Datastore: "+datastoreMoref+" is mounted on hosts : "+esxHostList);
			} catch (RemoteException | MalformedURLException | StorageFaultException | VcenterException e1) {
				logger.error("getHostsIps: getHostMorefsForHostsWithVvolDatastore failed with error: ", e1);
				throw new VcenterInternalServerException(
						com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
						e1.getLocalizedMessage());
			}
		}
		// if boolean allHosts is true, now find out datacenter of datastoreMoref to get all hosts present inside that
		// datacenter
		if(allHosts) {
			// A datacenter is found only when the datastore's parent is a Folder whose own parent
			// is a Datacenter. A datastore in a nested folder, or a moref that matches nothing,
			// leaves the response empty without an error.
			Folder folder = serviceInstance.getRootFolder();
			try {
				ManagedEntity[] managedEntities = new InventoryNavigator(folder)
						.searchManagedEntities("Datastore");

				for (ManagedEntity managedEntity : managedEntities) {
					Datastore ds = (Datastore) (Object) managedEntity;
					if (ds.getMOR().getVal().equals(datastoreMoref)){
						logger.info("DatastoreMoref Found in vcenter: "+datastoreMoref);
						ManagedEntity me1 = ds.getParent();

						if (me1.getMOR().getType().equals("Folder")){
							logger.debug("Entering getParent for: "+me1.getMOR().getType());
							Folder folder2 = (Folder) me1;
							ManagedEntity me2 = folder2.getParent();
							if (me2.getMOR().getType().equals("Datacenter")){
								logger.debug("Entering getEntity for: "+me2.getMOR().getType());
								Datacenter dc = (Datacenter) (Object) me2;
								dataCenterForAllHosts.add(dc.getMOR().getVal());

								response = getHostResponse(dataCenterForAllHosts, serviceInstance, esxHostList);

							}
						}
					}
				}
			} catch (RemoteException e) {
				logger.error("getHostsInfo failed with error: ", e);
				throw new VcenterInternalServerException(com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
						e.getLocalizedMessage());
			}
		}else{
			// With allHosts false, the caller's entity morefs are expanded directly. The datastore
			// moref only acts as an exclusion filter.
			response = getHostResponse(entityMoref, serviceInstance, esxHostList);
		}

    	logger.info("GetHostIp from moref completed");
    	return response;
    }

	public HostInfoResponse getHostResponse(List<String> entityMoref, ServiceInstance serviceInstance, List<String> esxHostList) throws VcenterInternalServerException, VcenterException{
		List<Host> hostList = new ArrayList<>();
		HostInfoResponse response = new HostInfoResponse();

		// An empty or missing entityMoref list yields an empty response, not an error.
		if(Utils.isReal(entityMoref)){
			logger.debug("entityMoref passed: "+ entityMoref);
			List<HostSystem> hostSystems = new ArrayList<HostSystem>();
			for(String entity : entityMoref) {
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(entity);
				try {
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					esxHostTaskManager.getHostSystems(parent, hostSystems);
				} catch (RemoteException e) {
					logger.error("getHostResponse: RemoteException occured : {} ", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}


			}

			for (HostSystem hostSystem : hostSystems) {
				try {
					// Probes whether the host object still exists in vCenter. A runtime fault here
					// aborts the whole request with VcenterException instead of skipping that
					// host.
					hostSystem.getName();
				} catch (RuntimeException ex) {
					logger.error("getHostResponse: RuntimeException occured : {} ", ex);
					throw new VcenterException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							"ManagedObjectNotFound Exception occurred for host:  " + hostSystem,
							ex);
				}

				try {
					// A failure for any one host aborts the whole request with an internal server
					// error.
					Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, null, null);

					if (host != null) {
						hostList.add(host);
					}
				} catch (Exception e) {
					logger.error("getHostResponse :: Exception occurred for host: {}, exception {}", hostSystem, e.getMessage(), e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
			// The set collapses hosts reached through more than one entity moref, relying on
			// HostInfo equality. Input order is lost.
			Set<HostInfo> allHostInfoItems = new HashSet<>();

			for (Host host: hostList) {

				logger.info("Host in hostList: "+host.getMOR());
				logger.info("esxHostList: "+esxHostList);
				HostInfo hostInfoItem = new HostInfo();

				// Check for esxHostList to include only those hosts which do not have datastore mounted
				if(!Utils.isReal(esxHostList) || (!esxHostList.contains(host.getMOR()) && !esxHostList.contains(host.getMOR().split(":")[1]))){
					hostInfoItem.setName(host.getName());
					hostInfoItem.setMoref(host.getMOR().split(":")[1]);
					hostInfoItem.setIps(host.getIpAddresses());
					hostInfoItem.setParentClusterMoref(host.getParentClusterMoref());
					allHostInfoItems.add(hostInfoItem);
				}
				else{
					logger.debug("EsxHostList contains host : "+host.getMOR());
				}
			}
			if(Utils.isReal(allHostInfoItems)){
				response.setHostInfo((ArrayList<HostInfo>) allHostInfoItems.stream().collect(Collectors.toList()));
			}
		}
		logger.debug("Response from gethostDetails: {} ", response);
		return response;
	}

	@Override
	public HostInfoResponse getHostDetails(UUID vcguid, List<String> targetMorefs, String datastoreMoref, String svmUUID) throws VcenterInternalServerException, VcenterException {

		List<String> esxHostList = new ArrayList<>();
		ServiceInstance serviceInstance = null;
		List<Host> hostList = new ArrayList<>();
		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		Set<HostInfo> allHostInfoItems = new HashSet<>();

		try {
			// vcguid must be non-null, since toString() is called before any handling.
			serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid.toString(), null);
		} catch (VcenterException e) {
			logger.error("getMountedHosts: getHostMorefsForHostsWithVvolDatastore failed with error: ", e);
			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
					e.getLocalizedMessage());
		}

		// Hosts that mount the datastore are fetched with svmUUID, so they go through the same
		// host-info lookup as the targetMorefs hosts.
		if(Utils.isReal(datastoreMoref)){
			try {
				esxHostList = vcenterCommunicationManager.getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcguid.toString(), serviceInstance);
				logger.info("Datastore: "+datastoreMoref+" is mounted on hosts : "+esxHostList);
			} catch (RemoteException | MalformedURLException | StorageFaultException | VcenterException e) {
				logger.error("getMountedHosts: getHostMorefsForHostsWithVvolDatastore failed with error: ", e);
				throw new VcenterInternalServerException(
						com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
						e.getLocalizedMessage());
			}

			// Each mounted-host moref is qualified and expanded to its host systems before the
			// host info is read.
			for (String esxHost : esxHostList){
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(esxHost);

				try {
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					List<HostSystem> hostSystems = new ArrayList<HostSystem>();
					esxHostTaskManager.getHostSystems(parent, hostSystems);
					for (HostSystem hostSystem : hostSystems) {
						Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, svmUUID, null);
						if (host != null) {
							hostList.add(host);
						}
					}
				} catch (RemoteException e) {
					logger.error("getMountedHosts failed with error: ", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
		}

		if(Utils.isReal(targetMorefs)){
			List<HostSystem> hostSystems = new ArrayList<HostSystem>();
			for(String entity : targetMorefs){
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(entity);
				try {
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					esxHostTaskManager.getHostSystems(parent, hostSystems);
				} catch (RemoteException e) {
					logger.error("getHostDetails :: RemoteException occurred {}", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}

			for (HostSystem hostSystem : hostSystems) {
				try {
					// Same existence probe as in getHostResponse. A missing host fails the whole
					// request.
					hostSystem.getName();
				} catch (RuntimeException ex) {
					logger.error("getHostDetails :: RuntimeException occurred for host: {}, exception {}", hostSystem, ex.getMessage(), ex);
					throw new VcenterException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							"ManagedObjectNotFound Exception occurred for host:  " + hostSystem,
							ex);
				}

				try {
					com.soltevo.vcenter.vmware.Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, svmUUID, null);

					if (host != null) {
						hostList.add(host);
					}
				} catch (Exception e) {
					logger.error("getHostDetails :: Exception occurred for host: {}, exception {}", hostSystem, e.getMessage(), e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
		}

		for (com.soltevo.vcenter.vmware.Host host: hostList) {

			List<com.soltevo.vcenter.model.Initiator> hostInitiators = new ArrayList<>();
			HostInfo hostInfoItem = new HostInfo();

			hostInfoItem.setName(host.getName());
			// The moref is kept in its full qualified form here, whereas getHostResponse returns
			// only the part after the colon.
			hostInfoItem.setMoref(host.getMOR());
			hostInfoItem.setIps(host.getIpAddresses());
			hostInfoItem.setParentClusterMoref(host.getParentClusterMoref());
			hostInfoItem.setParentClusterName(host.getParentClusterName());
			hostInfoItem.setDatastoreMoref(host.getDatastoreMoref());

			// Initiators are mapped only when present, so a host without them keeps its initiator
			// list unset.
			if(Utils.isReal(host.getInitiators())){
				prepareInitiatorList((ArrayList<com.soltevo.vcenter.vmware.Initiator>) host.getInitiators().stream().collect(Collectors.toList()), hostInitiators);
				hostInfoItem.setInitiators(hostInitiators);
			}

			allHostInfoItems.add(hostInfoItem);
		}

		if(Utils.isReal(allHostInfoItems)){
			// The same host can arrive twice here, once from the datastore lookup and once from
			// targetMorefs. The first pass adds every entry that carries a datastore moref and
			// marks its moref false. A moref seen only without a datastore is marked true. The
			// second pass adds those plain entries only for morefs still marked true. So for each
			// moref, entries with a datastore win, and the HashSet iteration order does not change
			// the result.
			if(Utils.isReal(datastoreMoref) && Utils.isReal(targetMorefs)){

				// The same host may appear twice in allHostInfoItems, since hosts come from both datastoreMoref and targetMorefs.
				// 2 cases: 1. host moref mounted on datastore & passed in target morefs, then we should return that host with datastore moref
				// 2. host moref passed in target moref, without datastore, then should be returned without altering
				HashMap<String, Boolean> undeterminedmorefs = new HashMap<>();
				for (HostInfo host: allHostInfoItems) {

					if(undeterminedmorefs.containsKey(host.getMoref())){
						if(Utils.isReal(host.getDatastoreMoref())){
							hostInfoResponse.addHostInfoItem(host);
							undeterminedmorefs.put(host.getMoref(), false);
						}

					}else{
						if(Utils.isReal(host.getDatastoreMoref())){
							hostInfoResponse.addHostInfoItem(host);
							undeterminedmorefs.put(host.getMoref(), false);
						}else{
							undeterminedmorefs.put(host.getMoref(), true);
						}
					}

				}

				for (HostInfo host: allHostInfoItems) {
					if(undeterminedmorefs.containsKey(host.getMoref()) && undeterminedmorefs.get(host.getMoref()) == true && !Utils.isReal(host.getDatastoreMoref()) ){
						hostInfoResponse.addHostInfoItem(host);
					}
				}
			}

			else{
				// Only one source of hosts was given, so no entry can be duplicated and the set is
				// returned as is.
				hostInfoResponse.setHostInfo((ArrayList<HostInfo>) allHostInfoItems.stream().collect(Collectors.toList()));
			}
		}
		logger.debug("Response from gethostDetails: {} ", hostInfoResponse);
		return hostInfoResponse;
	}

	@Override
	public TaskStatusResponse refreshCertsOnHosts(String vcenterGuid) throws VcenterInternalServerException, VcenterException {
		TaskStatusResponse taskStatusResponse = null;
		try {
			// The job is created before publishing so there is an id to hand to the publisher and
			// to mark as failed. If creation fails, nothing is published.
			Job jobCreateResponse = jobUtility.JobCreate(createJobRequest(
					"Refresh certificates on vcenter - "+ vcenterGuid,
					JobType.VVolProvision, "Refresh Certificates started for " + vcenterGuid, true));
			taskStatusResponse = new TaskStatusResponse();
			taskStatusResponse.setId(jobCreateResponse.getId());
			// The status is the job's state at creation. Later progress is tracked through the
			// returned job id.
			taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
		} catch (Exception e) {
			logger.error("Exception occured while creating the job : "+ e.getLocalizedMessage());
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Exception occured : "+ e.getLocalizedMessage());
		}

		Map<String, Object> metadata = new HashMap<>();
		metadata.put("vcguid", vcenterGuid);

		try{
			refreshCertsTaskPublisher.publish(taskStatusResponse.getId().toString(), UUID.randomUUID().toString(), metadata, vcenterGuid);
		}
		catch(Exception e1){
			logger.error("Error publishing refreshCertsOnHosts. Exception: "+ e1.getMessage());
			// Marking the job failed is best effort. A failure here is only logged, and the
			// original publish error is still thrown.
			try {
				jobUtility.updateJob(taskStatusResponse.getId().longValue(), JobStatus.Failed, 0, null, null, null,
						null, com.soltevo.vcenter.util.ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS.toString(), e1.getLocalizedMessage());
			} catch (Exception e) {
				logger.error("RefreshCertificates: Exception while trying to mark Job Refresh certificates on vcenter - " + vcenterGuid + " as failed :" + e.getMessage());
			}

			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
					e1.getLocalizedMessage());
		}
		return taskStatusResponse;
	}

}
