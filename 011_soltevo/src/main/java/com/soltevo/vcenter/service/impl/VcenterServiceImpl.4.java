package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.RescanTargetMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.model.HostAndVCIdentifier;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.vmware.vijava.vim25.InvalidProperty;
import com.vmware.vijava.vim25.ResourceInUse;
import com.vmware.vijava.vim25.RuntimeFault;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.HostDatastoreSystem;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service that unmounts datastores on single hosts and fans out rescan and mount work as
 * one published task per host.
 */
@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    MessagesLoadConfig messages;

    /**
     * Milliseconds to pause before each per-host publish.
     */
    @Value("${host.thread.sleep}")
    Integer hostThreadSleepTime;

    /**
     * Injected lazily, so the bean is resolved on first use rather than when this service is
     * created.
     */
    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;

    @Autowired
    private EsxHostTaskManager esxHostTaskManager;

    @Autowired
    public JobUtility jobUtility;

    @Autowired
    @Qualifier("RescanAndMountTradNfsDSOnIndividualHostTaskPublisher")
    TaskPublisher rescanAndMountTradNfsDSOnIndividualHostTaskPublisher;

    @Autowired
    @Qualifier("RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher")
    TaskPublisher rescanAndMountTradVmfsDSOnIndividualHostTaskPublisher;

    @Autowired
    @Qualifier("RescanAndMountOnIndividualHostTaskPublisher")
    TaskPublisher rescanAndMountOnIndividualHostTaskPublisher;

    @Autowired
    @Qualifier("UnmountDatastoreOnIndividualHostTaskUpdatePublisher")
    TaskUpdatePublisher unmountDatastoreOnIndividualHostTaskUpdatePublisher;

    /**
     * Logger Object
     */
    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

    /**
     * Asks the server to remove a datastore from an individual host.
     *
     * @param jobId Id of Job
     * @param taskId Id of task
     * @param taskName Name of Task
     * @param correlationId  Correlation Id of Task
     * @param unmountDatastoreMetadata UnmountDatastoreMetadata
     * @return TaskResponse
     * @throws Exception Exception
     */
    @Override
    public TaskResponse unmountForIndividualHost(final String jobId, final String taskId, final String taskName,
            final String correlationId, final UnmountDatastoreMetadata unmountDatastoreMetadata) throws Exception {
        // Connect to the vCenter of Guid "vCenterGuid"
        final ServiceInstance serviceInstance =
                vcenterCommunicationManager.getServiceInstanceByGuidOrIp(
                        unmountDatastoreMetadata.getVCenterGuid().toString(), null);

        final TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.RUNNING);

        // The runnable writes into the shared taskResponse, and the method blocks until it
        // finishes, so the returned response carries the final status. Every failure inside is
        // caught and turned into a published WARNING, so the caller never sees an exception from
        // the unmount itself.
        final ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {

                try {

                    // check that hostmor is present or not if hostmoref=null then throw exception
                    if (!Utils.isReal(unmountDatastoreMetadata.getHostMorefs())) {
                        logger.error("No hostmoref in request : " + unmountDatastoreMetadata.getHostMorefs());
                        throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
                                "No hostmoref in request : " + unmountDatastoreMetadata.getHostMorefs());
                    }

                    // Only the first host moref in the list is used; any further entries are
                    // ignored.
                    final HostSystem host = vcenterCommunicationManager
                            .findHostFromMorefOnlyDoesSingleHost(
                                    unmountDatastoreMetadata.getHostMorefs().get(0),
                                    serviceInstance);

                    // When no host matches the moref, nothing is published and the response goes
                    // back to the caller still RUNNING.
                    if (host != null) {
                        // Retrieve all the Datastores present on the host
                        final HostDatastoreSystem hds = host.getHostDatastoreSystem();
                        final Datastore[] datastores = hds.getDatastores();
                        // iterate through each datastore
                        for (final Datastore ds : datastores) {
                            // check if it is the requested datastore, if so then unmount it on our host

                            logger.debug("unmountVvolDatastoreOnHost processing " + ds.getMOR().get_value() + " versus "
                                    + unmountDatastoreMetadata.getDatastoreMoref() + " for host : "
                                    + host.getMOR().getVal());

                            // The datastore moref in the request is compared with the bare moref
                            // value, without a type prefix, so it must be given in that form to
                            // match.
                            if (ds.getMOR().get_value().equals(unmountDatastoreMetadata.getDatastoreMoref())) {
                                logger.debug("unmountVvolDatastoreOnHost asking to remove datastore on host : "
                                        + host.getMOR().getVal());
                                try {
                                    // Remove this datastore from storageSystem
                                    hds.removeDatastore(ds);
                                    // COMPLETED is set before publishing. If the publish throws,
                                    // the outer catch switches the status to WARNING and publishes
                                    // again.
                                    taskResponse.setStatus(Status.COMPLETED);
                                    unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId,
                                            taskName, correlationId, taskResponse);
                                    logger.debug("Host - " + host.getMOR().getVal() + " status completed");
                                } catch (ResourceInUse e) {
                                    logger.error("The " + e.getType() + " " + e.getName() + " is in use");
                                    logger.error("ResourceInUse in unmountVvolDatastoreHosts : ", e);
                                    // Rethrown here so the outer catch publishes it as a WARNING
                                    // carrying this message.
                                    throw new VcenterException(
                                            VcenterErrorCodes.VcenterException.errorCodeLevel(),
                                            messages.getMessage("datastore.vm.in.use", unmountDatastoreMetadata
                                                    .getDatastoreMoref() + " Error Name: " + e.getName()));
                                }

                                // Stops at the first datastore whose moref matches.
                                break;
                            }
                        }

                        logger.debug("unmountVvolDatastoreOnHost: TaskResponse for host - "
                                + host.getMOR().getVal() + " and TaskResponse: " + taskResponse);

                        // Reached with a non-COMPLETED status only when no datastore matched,
                        // which is reported as a warning rather than an error.
                        if (!taskResponse.getStatus().equals(Status.COMPLETED)) {
                            taskResponse.setStatus(Status.WARNING);
                            final String warningMessage =
                                    "Datastore " + unmountDatastoreMetadata.getDatastoreMoref() + " on host : "
                                            + unmountDatastoreMetadata.getHostMorefs().get(0)
                                            + " Not Available. Perhaps it was already unmounted";
                            taskResponse.setErrorMessage(warningMessage);
                            unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName,
                                    correlationId, taskResponse);
                        }
                    }
                } catch (final Exception e) {
                    // Update the error message corresponding to this ESX host
                    final String errorMessage =
                            "Failed while unmounting " + unmountDatastoreMetadata.getDatastoreMoref() + " on host : "
                                    + (Utils.isReal(unmountDatastoreMetadata.getHostMorefs())
                                            ? unmountDatastoreMetadata.getHostMorefs().get(0) : null)
                                    + ". ErrorMessage: "
                                    + e.getClass().toString() + " : " + e.getLocalizedMessage();
                    logger.error(errorMessage, e);
                    taskResponse.setStatus(Status.WARNING);
                    taskResponse.setErrorMessage(errorMessage);

                    // A failure to publish the error state is only logged, so the task may not be
                    // updated.
                    try {
                        unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName,
                                correlationId, taskResponse);
                    } catch (final Exception ex) {
                        logger.error(ex.getLocalizedMessage(), ex);
                    }
                }
            }
        };

        // A fresh single-thread executor is created per call and shut down right after one
        // submission. Waiting with Long.MAX_VALUE seconds means there is no practical timeout; the
        // call returns only when the unmount attempt ends or the waiting thread is interrupted.
        ExecutorService executor = null;
        try {
            executor =
                    Executors.newSingleThreadExecutor(
                            new Utils.VcenterThreadFactory("UnmountDatastorePool"));
            executor.execute(callable);
        } finally
        {
            if(Objects.nonNull(executor))
            {
                executor.shutdown();
                try
                {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                }
                catch (InterruptedException e)
                {
                    logger.error("unmountForIndividualHost: InterruptedException occured: ",e);
                }
            }
        }

        return taskResponse;
    }

    /**
     * Adds entries to the caller's list and returns that same list. If datastoreMoref is not real,
     * the list comes back unchanged.
     */
    public List<HostAndVCIdentifier> getHostAndVcIdentifiers(final String datastoreMoref, final String vcenterGuid,
            final ServiceInstance serviceInstance, final List<HostAndVCIdentifier> hostandVcList)
            throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException,
            StorageFaultException, VcenterException {
        // suppose its a vvol datastore then we should be able to get the hosts which have that datastore.
        if (Utils.isReal(datastoreMoref)) {
            final List<String> hosts = vcenterCommunicationManager
                    .getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcenterGuid, serviceInstance);
            for (final String host : hosts) {
                logger.debug("getHostAndVcIdentifiers - now have : " + host);
                final HostAndVCIdentifier tempHostVc = new HostAndVCIdentifier();
                tempHostVc.setHostMoref(host);
                tempHostVc.setVcguid(vcenterGuid);
                hostandVcList.add(tempHostVc);
            }
        }

        return hostandVcList;
    }

    /**
     * Gets the list of host systems.
     *
     * @param moRef moref of the managed entity
     * @param serviceInstance vCenter service instance
     * @return host systems found under the managed entity
     */
    public List<HostSystem> getHostSystems(final String moRef,
            final ServiceInstance serviceInstance) {
        // Remote faults are logged and swallowed, so callers get an empty or partly filled list
        // instead of an exception.
        logger.info("getHostSystems: Started for host: "+moRef);
        ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, moRef);
        final List<HostSystem> hostSystemList = new ArrayList<HostSystem>();
        try{
            esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
            managedEntity = null;
        }catch(InvalidProperty ipe){
            logger.error("getHostSystems: caught InvalidProperty exception ", ipe);
        } catch (RuntimeFault rfe) {
            logger.error("getHostSystems: caught RuntimeFault exception ", rfe);
        } catch (RemoteException re) {
            logger.error("getHostSystems: caught RemoteException ", re);
        }
        logger.info("getHostSystems: Finished for target: "+moRef+ " host count:"+hostSystemList.size());
        return hostSystemList;

    }

    /**
     * Resolves the target hosts, publishes one rescan and mount message per connected, powered-on
     * host, and reports hosts that were skipped. Hosts are taken from the request if it lists any;
     * otherwise they are found under the target moref.
     */
    @Override
    public Task initScanAndMount(final Task task, final MountDatastoreMetadata mountDatastoreMetadata)
            throws Exception {

        logger.debug("Started initScanAndMount..");

        final ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);

        final List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();

        List<HostSystem> hostSystemList;
        // A null list and an empty list are treated the same way.
        if (hostMorefs == null || hostMorefs.isEmpty()) {
            try {
                hostSystemList = getHostSystems(mountDatastoreMetadata.getTargetMoref(), serviceInstance);
            } catch (Exception ex){
                logger.error(ex.getLocalizedMessage());
                throw ex;
            }
        } else {
            hostSystemList = new ArrayList<>();

            for (final String hostMoref : hostMorefs) {

                // Host morefs from the request are fully qualified before lookup, so bare values
                // are accepted.
                final ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
                try {
                    esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
                }catch(Exception ex){
                    logger.error(ex.getLocalizedMessage());
                    throw ex;
                }
            }
        }


        // No hosts at all is an error, unlike skipped hosts, which only produce a warning.
        if (hostSystemList == null || hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        } else {
            List<String> disconnectedHostMorefs = new ArrayList<>();
            try {
                // The first publish failure stops the loop. Messages already published for earlier
                // hosts stay published.
                for (HostSystem hostSystem : hostSystemList) {

                    if(vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                        logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                        // Publish a rescan and mount message for each host
                        publishRescanAndMountForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem,
                                mountDatastoreMetadata);
                    } else {
                        logger.error("initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",hostSystem);
                        disconnectedHostMorefs.add(hostSystem.getName());
                    }
                }
            } catch (Exception ex){
                logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
                throw ex;
            } finally {
                // Runs whether or not publishing succeeded. The job id must parse as a long, or a
                // NumberFormatException replaces any earlier exception.
                jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
            }
            logger.info("initScanAndMount : host that are disconnected/poweredoff : "+disconnectedHostMorefs);
            // Skipped hosts turn the task into a WARNING at 100 percent. The names listed are host
            // names, not morefs.
            if(!disconnectedHostMorefs.isEmpty()){
                task.setTaskStatus(Status.WARNING);
                task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
                task.setErrorCode("1906");
                task.setPercentageComplete(100);
            }
            return task;
        }
    }

    /**
     * Publishes a rescan per connected, powered-on host under the fully qualified target moref.
     * The per-host metadata carries only the protocol and the vCenter GUID.
     */
    @Override
    public Task initReScan(final Task task, final RescanTargetMetadata rescanTargetMetadata) throws Exception {
        logger.info("Inside initReScan for entitymoref: {} and protocol : {}", rescanTargetMetadata.getTargetMoref(),
                rescanTargetMetadata.getProtocol());
        logger.info("initReScan : found vcenterGuid = {}", rescanTargetMetadata.getvCenterGuid());

        final String entityMoref = Utils.fullyQualifyMoref(rescanTargetMetadata.getTargetMoref());
        logger.info("initReScan fullyQualified entitymoref: {}", entityMoref);
        List<String> disconnectedHostMorefs =  new ArrayList<>();
        try {
            final List<HostSystem> hostSystems = vcenterCommunicationManager.getHostSystems(entityMoref, rescanTargetMetadata.getvCenterGuid().toString(), rescanTargetMetadata.getProtocol());

            logger.info("rescanHostHba hostSystems size: {}", hostSystems.size());

            for (HostSystem hostSystem : hostSystems) {
                if (vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                    logger.debug("Task before publishing for Rescan " + task.toString());
                    // Publish a rescan message for each host
                    RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();

                    rescanIndividualHost.setProtocol(
                            rescanTargetMetadata.getProtocol());
                    rescanIndividualHost
                            .setvCenterGuid(rescanTargetMetadata.getvCenterGuid());
                    publishRescanAdapterForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem, rescanIndividualHost);
                } else {
                    logger.error("initReScan: skipping hostSystem: {} as its either not connected or powered off!!",hostSystem);
                    disconnectedHostMorefs.add(hostSystem.getName());
                }
            }
            } catch (Exception ex) {
                logger.error("initReScan: Rescan on individual host failed! ", ex);
                throw ex;
            }
            logger.info("initReScan : host that are disconnected/poweredoff : {}", disconnectedHostMorefs.toString());
            // Unlike initScanAndMount, the job itself is marked Warning here, and only when some
            // hosts were skipped. A failure of that update is only logged.
            if (!disconnectedHostMorefs.isEmpty())
            {
                task.setTaskStatus(Status.WARNING);
                task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
                task.setErrorCode("1906");
                task.setPercentageComplete(100);
                try {
                    logger.info(" Updating job status to warning as some host are in disconnected ot powered off state ");
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Warning, 100, null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("Exception occured while updating job for initReScan for disconnected/poweredoff host : " + e);
                }
            }
        return task;
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }
            // A new metadata object is built for each host, so the caller's shared metadata is
            // never modified by this method.
            MountDatastoreMetadata mountIndividualHost = new MountDatastoreMetadata();
            mountIndividualHost.setContainerUUID(mountDatastoreMetadata.getContainerUUID());
            mountIndividualHost.setDatastoreName(mountDatastoreMetadata.getDatastoreName());
            mountIndividualHost.setProtocol(mountDatastoreMetadata.getProtocol());
            // Example: host moref value host-42 becomes the target "HostSystem:host-42".
            mountIndividualHost.setTargetMoref("HostSystem:" + hostMoref);
            mountIndividualHost.setVCenterGuid(mountDatastoreMetadata.getVCenterGuid());
            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());
            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            // Pauses for host.thread.sleep milliseconds before each publish, so the loop over
            // hosts slows by that much per host. For example, 10 hosts at 2000 ms take about 20
            // seconds. An interrupt is logged and the publish still happens.
            try {
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
            }
            rescanAndMountOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountIndividualHost);

        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountTradNfsDsForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());

            // The caller's metadata object is modified in place with a single-element target list.
            // A shared object will therefore hold the last host published.
            List<String> list = new ArrayList<>();
            list.add("HostSystem:" + hostMoref);
            mountDatastoreMetadata.setTargetMorefs(list);

            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            try {
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
            }
            rescanAndMountTradNfsDSOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountDatastoreMetadata);
        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountTradVMFSDsForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }

            // The caller's metadata object is modified in place, so it keeps the target of the
            // most recent host.
            mountDatastoreMetadata.setTargetMoref("HostSystem:" + hostMoref);

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());

            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            try {
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
            }
            rescanAndMountTradVmfsDSOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountDatastoreMetadata);
        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }
}
