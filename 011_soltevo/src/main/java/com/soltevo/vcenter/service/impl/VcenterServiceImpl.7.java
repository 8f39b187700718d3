package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.HostAndVCIdentifier;
import com.soltevo.vcenter.model.HostAndVCIdentifierResponse;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VirtualMachineInfo;
import com.soltevo.vcenter.model.VirtualMachinesResponse;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.util.StorageManager;
import com.soltevo.vcenter.util.StringUtils;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.VirtualMachine;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implements VcenterService methods
 *
 */
@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    MessagesLoadConfig messages;

    /**
     * Sets the number of threads used to scan VMFS hosts in parallel.
     */
    @Value("${vmfs.host.rescan.thread.pool.count}")
    Integer vmfsHostRescanThreadPoolCount;

    /**
     * Resolved on first use rather than at startup.
     */
    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;
    
    @Autowired
    private EsxHostTaskManager esxHostTaskManager;
    
    @Autowired
    public JobUtility jobUtility;
    
    private AuthorizationUtil authUtil = new AuthorizationUtil();

    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

    @Override
    public Task initTraditionalNfsDSMount(Task task, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {


        logger.debug("Started initTraditionalNfsDSMount..");

        ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
        
       
        List<HostSystem> hostSystemList = new ArrayList<HostSystem>();
        List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();
        if (hostMorefs != null && !hostMorefs.isEmpty()) {
            for (String hostMoref : hostMorefs ) {
                // Each explicit host moref is fully qualified and then resolved. getHostSystems
                // appends the resulting hosts to hostSystemList.
                ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
				try {
					esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
                
            }
        }
        
        List<String> disconnectedHostMorefs = new ArrayList<String>();
        
        // Only datacenter- and domain- targets are expanded here; other target morefs are not used
        // in this loop.
        for (String targetMoref : mountDatastoreMetadata.getTargetMorefs()) {
            if (targetMoref.startsWith("datacenter-") || targetMoref.startsWith("domain-")) {
                
                List<HostSystem> hostList = new ArrayList<HostSystem>();
				try {
					hostList = getHostSystems(esxHostTaskManager.getFullyQualifiedMoref(targetMoref), serviceInstance);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
                //Filter the disconnected Hosts
                for (HostSystem hostSystem : hostList) {

                    if (!vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                        logger.error(
                                "initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",
                                hostSystem);
                        // The entries are host names, not morefs. They are compared against
                        // getName() when publishing.
                        disconnectedHostMorefs.add(hostSystem.getName());
                        continue;
                    }

                    // Hosts found under a datacenter or domain target are added only when no
                    // explicit host morefs were given. Their disconnected names are still
                    // collected, and those names also filter explicit hosts below.
                    if (hostMorefs == null || hostMorefs.isEmpty()) {
                        hostSystemList.add(hostSystem);
                    }
                }

            }
        }


        // With explicit host morefs, those hosts are kept whether or not they are connected.
        // Without them, a target with only disconnected hosts leaves this list empty.
        if (hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        }
        try {
            for (HostSystem hostSystem : hostSystemList) {
                if (!disconnectedHostMorefs.contains(hostSystem.getName())) {
                    logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                    publishRescanAndMountTradNfsDsForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem,
                            mountDatastoreMetadata);
                }

            }
        } catch (Exception ex) {
            logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
            throw ex;
        } finally {
            
            // Runs whether publishing succeeded or threw, so the job is updated on both paths.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
        }

        logger.info("initScanAndMount : host that are disconnected/poweredoff : {}", disconnectedHostMorefs.toString());
        

        // A partial run is reported as WARNING with code "1906" at 100 percent. With no skipped
        // hosts the task is returned unchanged.
        if (!disconnectedHostMorefs.isEmpty()) {
            task.setTaskStatus(Status.WARNING);
            task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
            task.setErrorCode("1906");
            task.setPercentageComplete(100);
        }

        return task;
    }

    @Override
    public Task initTraditionalVmfsDSMount(Task task, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {

        logger.info("initTraditionalVmfsDSMount: strated for " + mountDatastoreMetadata);

        ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVcguid().toString(), null);

        List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();
        // Worker threads add to this list concurrently, so a thread-safe list is used.
        CopyOnWriteArrayList<String> failedHostMorefs = new CopyOnWriteArrayList<>();

        List<HostSystem> hostSystemList;

        if (hostMorefs != null && !hostMorefs.isEmpty()) {
            hostSystemList = new ArrayList<HostSystem>();
            for (String hostMoref : hostMorefs) {

                ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
                
                try {
					esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
            }
        } else {
			try {
				hostSystemList = getHostSystems(mountDatastoreMetadata.getTargetMoref(), serviceInstance);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage());
				throw ex;
			}
        }

        logger.debug("initTraditionalVmfsDSMount: HostSystem list {}", hostSystemList);

        // Hosts in maintenance mode are dropped before the empty check. A target made up only of
        // such hosts therefore ends in "Empty Host System List".
        hostSystemList = hostSystemList.stream()
                .filter(host -> !host.getRuntime().isInMaintenanceMode())
                .collect(Collectors.toList());

        logger.debug("initTraditionalVmfsDSMount: HostSystem list after filtering out hosts in maintenance mode: {}",
                hostSystemList);

        if (hostSystemList == null || hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        }

        List<String> disconnectedHostMorefs = new ArrayList<String>();
        try {
            // A new fixed pool is created on every call and closed with shutdownNow in the finally
            // below. The configured count must be positive, because Executors.newFixedThreadPool
            // rejects zero or a negative size.
            ExecutorService executorService = Executors.newFixedThreadPool(vmfsHostRescanThreadPoolCount,
                    new Utils.VcenterThreadFactory("VMFSScanHostPool"));
            CompletionService<Void> completionService = new ExecutorCompletionService<Void>(executorService);
            List<Future<?>> futures = new ArrayList<Future<?>>();
            /* fetch the auth header from the current thread */
            final String authHeader = this.authUtil.getToken();
            try {
                //do the scanning
                for (final HostSystem hostSystem : hostSystemList) {
                    // Only protocols not starting with "nfs" (case-insensitive) are scanned. For
                    // an NFS protocol no task is submitted, and the loop below has nothing to wait
                    // on.
                    if(!mountDatastoreMetadata.getProtocol().toLowerCase().startsWith("nfs")) {
                        Future<?> f = completionService.submit(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                HashMap<String, Object> threadLocalMap = null;
                                try {
                                    threadLocalMap = ThreadLocalInfo.getThreadLocalMap();
                                    //set the auth header to the thread
                                    threadLocalMap.put("authHeader", authHeader);
                                    //do scanning
                                    scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
                                } catch (Exception e) {
                                    logger.error(
                                            "initTraditionalVmfsDSMount: scanIndividualHost failed for Host {} with exception {}.",
                                            hostSystem.getName(), e.getCause());
                                    failedHostMorefs.add(hostSystem.getMOR().get_value());
                                } finally {
                                    if (threadLocalMap != null) {
                                        threadLocalMap.remove("authHeader");
                                    }
                                }
                                return null;
                            }
                        });
                        futures.add(f);
                    }
                }
                
                // Every submitted scan is awaited in submission order before the unmap and create
                // steps run. An error from get() is only logged and is not added to
                // failedHostMorefs.
                for (Future<?> future : futures) {
                    try {

                        future.get();

                    } catch (Exception e) {
                        logger.error("initTraditionalVmfsDSMount: Unable to scan Host {}",e.getLocalizedMessage());
                    }

                }

            } catch (Exception ex) {
                logger.error("initTraditionalVmfsDSMount: Failed to scan Host with exception ", ex);
                // Only the message is carried over to the new exception; the original exception is
                // logged just above.
                throw new Exception(ex.getLocalizedMessage());
            } finally {
                logger.debug("initTraditionalVmfsDSMount: Shutting down ScanHostPool.");
                executorService.shutdownNow();
            }
            
            // Hosts whose scan failed get an unmap request published. Processing still continues
            // to the create step below.
            if (!failedHostMorefs.isEmpty()) {
                logger.debug("initTraditionalVmfsDSMount: there are failures on some hosts : " + failedHostMorefs);
                publishVmfsUnmapLunForFailedHosts(task.getJobId(), task.getCorrelationId(), mountDatastoreMetadata,failedHostMorefs);
            }
            
            // This runs only on the create path (not mount). Exactly one publish is made, for the
            // last connected, powered-on host in the list. Hosts skipped here are the only source
            // of the disconnected warning in this method.
            if (!mountDatastoreMetadata.isMount()) {
                logger.debug("Create VMFS traditional Datastore - ");
                if (CollectionUtils.isNotEmpty(hostSystemList)) {
                    HostSystem connectedHostSystem = null;
                    for (HostSystem hostSystem : hostSystemList) {
                        if (!vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                            logger.error(
                                    "initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",
                                    hostSystem);
                            disconnectedHostMorefs.add(hostSystem.getName());
                            continue;
                        }
                        connectedHostSystem = hostSystem;
                        logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                    }
                    // If every host is disconnected or powered off, this throws. The outer catch
                    // rethrows it, and the finally still updates the job.
                    if (connectedHostSystem == null) {
                        logger.error("initScanAndMount: non of the passed hosts are powered on or connected");
                        throw new VcenterException("non of the passed hosts are powered on or connected");
                    }
                    publishRescanAndMountTradVMFSDsForIndividualHost(task.getJobId(), task.getCorrelationId(), connectedHostSystem,
                            mountDatastoreMetadata);
                }
            }
        } catch (Exception ex) {
            logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
            throw ex;
        } finally {

            // Runs on success and on every failure above, including the empty-list and
            // no-connected-host cases.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
        }

        logger.info("initScanAndMount : host that are disconnected/poweredoff : " + disconnectedHostMorefs);
        

        if (!disconnectedHostMorefs.isEmpty()) {
            task.setTaskStatus(Status.WARNING);
            task.setErrorMessage(
                    messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
            task.setErrorCode("1906");
            task.setPercentageComplete(100);
        }

        return task;
    }

    /**
     * The service instance lookup is outside the try, so its VcenterException reaches the caller
     * directly.
     */
    @Override
    public String getDatastoreMoref(String datastoreName,String vcenterGuid) throws VcenterException{
        String vvolDatastoreMoref = null;
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcenterGuid, null);
        try {

            vvolDatastoreMoref = vcenterCommunicationManager.findDatastoreMorefFromName(datastoreName, vcenterGuid,serviceInstance);
            if (vvolDatastoreMoref == null || vvolDatastoreMoref.isEmpty()) {
                throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                        messages.getMessage("datastore.name.invalid", datastoreName));

            }
            logger.debug("getHostMorefsFromDSName - working on " + vcenterGuid + " and found datastore of "
                    + vvolDatastoreMoref);

        } catch (Exception e) {
            // A missing name becomes a VcenterException that keeps the error code and message. Any
            // other exception is only logged, and the method then returns null or the moref
            // already found.
            if(e instanceof InvalidRequestException){
                throw new VcenterException(((InvalidRequestException) e).getErrorCode(),((InvalidRequestException) e).getErrorMessage());
            }else{
                logger.error("Exception at getHostMorefs: " + e.getMessage());
            }
        }
        return vvolDatastoreMoref;
    }
    
    
    /**
     *  API to find VM List for a datastore having given moref,
     *
     * @param vcguid
     * @param moref
     * @return VirtualMachinesResponse for the datastore
     * @throws VcenterInternalServerException,VcenterException
     */
    @Override
    public VirtualMachinesResponse getVMsForDatastore(UUID vcguid, String moref)throws VcenterInternalServerException,VcenterException {
        logger.info("Starterd getVmsForDatastore: " + moref);
        ServiceInstance serviceInstance = null;
        Boolean foundDatastore = false;
        VirtualMachinesResponse virtualMachinesResponse = new VirtualMachinesResponse();
        // The moref prefix is checked before any vCenter call. A malformed moref fails with the
        // check-VM error code.
        if(!moref.startsWith("datastore-")){
            logger.error("Invalid datastoreMoref");
            throw new InvalidRequestException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE,"Invalid datastoreMoref");
        }
        try {
            serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid.toString(), null);
        } catch (VcenterException e) {
            logger.error("getVMsForDatastore failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE, e.getLocalizedMessage());
        }

        try {
            Datastore ds = vcenterCommunicationManager.findDatastoreFromMoref(moref, vcguid.toString(), serviceInstance);
            if (ds == null) {
                logger.error("No Datastore Found for VcenterGuid: " + vcguid.toString() + " : " + ds);
                throw new VcenterException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE,
                        "No Datastore Found for VcenterGuid: " + vcguid.toString());
            }
            // The returned datastore must carry exactly the requested moref. A mismatch leaves
            // foundDatastore false and is reported with the mounted-host error code.
            if(ds.getMOR().getVal().equals(moref)){
                foundDatastore = true;
                VirtualMachine[] vms = ds.getVms();
                // The record count is set even when it is zero; in that case no records are added.
                virtualMachinesResponse.setNumRecords(vms.length);
                if(vms.length != 0 ){
                    for(VirtualMachine vm : vms){
                        VirtualMachineInfo  vmInfo = new VirtualMachineInfo();
                        vmInfo.setVmMoref(vm.getMOR().getVal());
                        vmInfo.setVmName(vm.getName());
                        // The host moref is taken from each VM's runtime summary.
                        vmInfo.setHostMoref(vm.getSummary().getRuntime().getHost().getVal());
                        virtualMachinesResponse.addRecordsItem(vmInfo);
                    }
                }
            }
            if(!foundDatastore){
                logger.error("No datastore found on vcenter with moref : " + moref );
                throw new VcenterException(ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,"No datastore found on vcenter with moref : " + moref );
            }
            return virtualMachinesResponse;

        } catch (RemoteException | MalformedURLException | StorageFaultException e) {
            logger.error("getClusterInfo failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE, e.getLocalizedMessage());
        }
    }

    @Override
    public HostAndVCIdentifierResponse getHostMorefs(String datastoreName,String datastoreMoref, String vcenterGuid)
            throws VcenterException {

        HostAndVCIdentifierResponse mountingHostMorefs = new HostAndVCIdentifierResponse();
        List<HostAndVCIdentifier> hostandVcList = new ArrayList<HostAndVCIdentifier>();
        try {
            ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcenterGuid, null);
            // A given moref takes precedence, and the name is then not used. The name is resolved
            // only when the moref is null.
            if(datastoreMoref == null){
                String vvolDatastoreMoref = vcenterCommunicationManager.findDatastoreMorefFromName(datastoreName, vcenterGuid,serviceInstance);
                if (StringUtils.isEmpty(vvolDatastoreMoref)) {
                    throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                            messages.getMessage("datastore.name.invalid", datastoreName));

                }
                logger.debug("getHostMorefsFromDSName - working on " + vcenterGuid + " and found datastore of "
                        + vvolDatastoreMoref);
                hostandVcList = getHostAndVcIdentifiers(vvolDatastoreMoref, vcenterGuid, serviceInstance,
                            hostandVcList);
            }else{
                hostandVcList = getHostAndVcIdentifiers(datastoreMoref, vcenterGuid, serviceInstance,
                            hostandVcList);
            }
            mountingHostMorefs.setHostAndVCIdentifier(hostandVcList);
        } catch (Exception e) {
            logger.error("Exception at getHostMorefs: " + e.getMessage());
            throw new VcenterException("Exception occured while getting hostmorefs : " + e.getMessage());
        }
        return mountingHostMorefs;
    }

    
    @Override
    public VPStatus checkVPStatus(String vcenter_guid) throws VcenterException {
        logger.info("checkVPStatus vcenter_guid: {}", vcenter_guid);
        VPStatus status = new VPStatus();
        // The status starts as "offline" and changes only when listProviders returns true. The
        // same status object is passed into that call.
        status.setStatus("offline");
        try {
            StorageManager storageManagerInstance = vcenterCommunicationManager.getStorageManagerInstance(vcenter_guid);
            
            String ipAddress = Utils.getHostIPAddress();
            
            // The storage manager must exist and this host's IP must be known before providers are
            // listed. Either missing gives a VcenterException.
            if (storageManagerInstance == null) {
                logger.error("VcenterException in checkVPStatus: storageManager is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
                        "Could not find vCenter. vcenter_guid: "+vcenter_guid);
            }
            
            if (ipAddress == null) {
                logger.error("VcenterException in checkVPStatus: ipAddress is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),"Could not find VP IPAddress ");
            }         
                      
            if (storageManagerInstance.listProviders(getVPPrefixURL(null), ipAddress, status)) {
                status.setStatus("online");
            }
            
        } catch (VcenterException e) {
            // A VcenterException is rethrown with the generic VcenterException error code level,
            // so its original code is not kept.
            logger.error("VcenterException in checkVPStatus VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());            
        } catch (Exception e) {
            logger.error("Exception in checkVPStatus VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
        return status;

    }
}
