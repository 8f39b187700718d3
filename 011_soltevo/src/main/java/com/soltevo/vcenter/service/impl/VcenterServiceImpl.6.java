package com.soltevo.vcenter.service.impl;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.host.EsxHost;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.VmwareTaskManager;
import com.vmware.vijava.vim25.HostScsiDisk;
import com.vmware.vijava.vim25.VmfsDatastoreExpandSpec;
import com.vmware.vijava.vim25.VmfsDatastoreOption;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.HostDatastoreSystem;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

    @Autowired
    MDCUtil mdcUtil;

    @Autowired
    @Lazy
    VCenterCommunicationManager vcenterCommunicationManager;

    @Autowired
    private EsxHostTaskManager esxHostTaskManager;

    private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

    /**
     * Only a missing host entity reaches the caller as an exception. Any failure inside the worker
     * is logged and swallowed, so this method returns normally even when the mount fails.
     */
    @Override
    public void mountOnAdditionalIndividualHost(final String jobId, final String correlationId, final MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
        logger.info("mountOnAdditionalIndividualHost started...");
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
        ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());
        // Checked before any thread starts, so an unknown target moref fails fast on the calling
        // thread.
        if (managedEntity == null) {
            logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
            throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
        }
        // MDC values are per thread, so the job, vCenter and container ids are set on the worker
        // thread itself. The finally block clears them so they do not stay on that thread.
        ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {
                try {
                    mdcUtil.addJobId(jobId);
                    mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
                    mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());
                    mountIndividualHost(mountDatastoreMetadata, serviceInstance);

                } catch (Exception e) {
                    logger.error("Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : " + mountDatastoreMetadata.getTargetMoref(), e);
                } finally {
                    mdcUtil.clearJobId();
                    mdcUtil.clearVcenterId();
                    mdcUtil.clearContainerId();
                }
            }
        };

        ExecutorService executor = null;

        try {
            // A new executor is built on every call and named through the thread factory, so these
            // threads can be told apart in logs and dumps.
            executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("ScanAndMountOnAdditionalPool"));
            executor.execute(callable);
        } finally {
            if (Objects.nonNull(executor)) {
                executor.shutdown();

                try {
                    // With Long.MAX_VALUE seconds the wait has no practical bound; the caller is
                    // held until the task ends.
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("mountOnAdditionalIndividualHost: InterruptedException occured: ", e);
                }
            }
        }
    }

    /**
     * Only the first entry of getHosts() is rescanned. A null or empty list leaves no entity and
     * ends in the exception below.
     */
    @Override
    public void rescanForIndividualHost(final String jobId, final String correlationId, final RescanHostAdapterMetadata rescanDatastoreMetadata) throws Exception {
        logger.debug("rescanForIndividualHost started....");
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(rescanDatastoreMetadata.getvCenterGuid().toString(), null);
        ManagedEntity managedEntity = null;
        if (!(rescanDatastoreMetadata.getHosts() == null ||rescanDatastoreMetadata.getHosts().isEmpty())) {
             managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, (String) rescanDatastoreMetadata.getHosts().get(0));
        }

        if (managedEntity == null) {
            logger.error("Managed entity for host : " + rescanDatastoreMetadata.getHosts() + "is null");
            throw new Exception("Managed entity is null for host : " + rescanDatastoreMetadata.getHosts());
        }
        // The cast assumes the first moref names a host. Any other entity type throws
        // ClassCastException here, on the calling thread, before the worker starts.
        final HostSystem hostSystem = (HostSystem) managedEntity;
        ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {
                try {
                    mdcUtil.addJobId(jobId);
                    mdcUtil.addVcenterId(rescanDatastoreMetadata.getvCenterGuid().toString());
                    vcenterCommunicationManager.hostScanHBAs(hostSystem, rescanDatastoreMetadata.getProtocol());
                } catch (Exception e) {
                    // The rescan error is logged only, so the caller still returns normally.
                    logger.error("Failed while scanning on host " + (String) rescanDatastoreMetadata.getHosts().get(0), e);
                } finally {
                    mdcUtil.clearJobId();
                    mdcUtil.clearVcenterId();
                }
            }
        };

        ExecutorService executor = null;

        try {
            executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("RescanAdapterOnIndividualPool"));
            executor.execute(callable);
        } finally {
            if (Objects.nonNull(executor)) {
                executor.shutdown();

                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("rescanForIndividualHost: InterruptedException occured: ", e);
                }
            }
        }
    }

    /**
     * Scans one host through the retry helper with 4 attempts and a delay argument of 1000 * 60 =
     * 60000. The elapsed time is logged at info level.
     */
    private void scanIndividualHost(HostSystem hostSystem, String protocol)  throws Exception  {
        Instant start = Instant.now();
        logger.info("ScanIndividualHost for Host: "+hostSystem.getName() +
                    " protocol : "+protocol
                    );
        final int retryDelay = 60;
        VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
            @Override
            public Object call() throws Exception {
                try {
                    logger.debug("Scanning host system. Host: " + hostSystem.getName());
                    vcenterCommunicationManager.scanIndividualHost(hostSystem, protocol);
                } catch (Exception ex) {
                    logger.error("Error scanning host. Host Id: " + hostSystem.getName(), ex);
                    logger.error(ex.getClass().toString());
                    logger.error(ex.getLocalizedMessage());
                    // Rethrown so the failure reaches the retry helper rather than counting as a
                    // successful call.
                    throw ex;
                }
                return null;
            }
        }, 1000 * 60, "FirstSetOfTrial");
        Instant end = Instant.now();
        logger.debug("ScanIndividualHost for Host: "+hostSystem.getName() +
                    " Completed" +
                    " End time : "+end);
        logger.info("ScanIndividualHost Time taken for Host: "+hostSystem.getName() +
                " is : "+Duration.between(start, end));
    }

    /**
     * The bare datastore id gets the "Datastore:" prefix before lookup; for example "datastore-12"
     * becomes "Datastore:datastore-12". Every failure, including the empty host list below, comes
     * back as a VcenterException that carries only the message text.
     */
    @Override
    public Datastore expandDatastore(final ExpandVMFSDatastore expandData) throws VcenterException {
        String hostMoref = expandData.getHostMoref();
        String datastoreMoref = "Datastore:" + expandData.getDatastoreMoref();
        logger.info("expandDatastore started for Host:" + expandData.getHostMoref() + " Datastore: " + datastoreMoref);
        try {
            List<HostSystem> hostSystemList;

            final ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp (expandData.getVCenterGuid(), null);
            Datastore datastore = (Datastore) Utils.getMo(serviceInstance, datastoreMoref);
            // vVol and NFS datastores are only refreshed, not expanded as VMFS.
            if (expandData.getType() != null && (expandData.getType().equals("vvol") || expandData.getType().equals("nfs"))) {
                // Only the exact lower-case types "vvol" and "nfs" take this branch. Any other
                // value, null included, goes on to VMFS expansion.
                logger.info("expandDatastore: refreshDatastore");
                datastore.refreshDatastore();
                logger.info("expandDatastore: Finished Successfully: Datastore: " + datastoreMoref);
                return datastore;
            }

            hostSystemList = new ArrayList<>();
            // getHostSystems fills the list it is given, and only this one host moref is
            // requested.
            getHostSystems(Collections.singletonList(hostMoref), serviceInstance, hostSystemList);
            if (! (CollectionUtils.isNotEmpty(hostSystemList))) {
                logger.error("expandDatastore: Failed to get ESXi/Datastore details while resizing VMFS datastore");
                throw new VcenterException("Failed to get ESXi/Datastore details while resizing VMFS datastore");
            }

            // The host is rescanned before its expand options are queried, so the options follow
            // the device size the host sees after the scan.
            HostSystem esxi = hostSystemList.get(0);
            // Scan only for FC and iSCSI proocol datastore
            scanIndividualHost(esxi, expandData.getProtocol());

            HostDatastoreSystem hds = esxi.getHostDatastoreSystem();
            VmfsDatastoreOption[] vmfsDatastoreOption = hds.queryVmfsDatastoreExpandOptions(datastore);
            VmfsDatastoreExpandSpec vmfsExpandSpec = new VmfsDatastoreExpandSpec();
            // Only the first offered option is used. When none is returned, the empty spec built
            // above goes to expandVmfsDatastore unchanged.
            if (vmfsDatastoreOption != null && vmfsDatastoreOption.length > 0) {
                vmfsExpandSpec = (VmfsDatastoreExpandSpec) vmfsDatastoreOption[0].getSpec();
            } else {
                logger.warn("expandDatastore: VmfsDatastoreExpandOption not found from host: " + esxi.getName());
            }
            logger.info("expandDatastore: Expand VMFS Datastore");
            // The datastore returned by the expand call, not the one looked up earlier, is the one
            // refreshed and returned.
            Datastore resizeddatastore = hds.expandVmfsDatastore(datastore, vmfsExpandSpec);
            logger.info("expandDatastore: refreshDatastore");
            resizeddatastore.refreshDatastore();
            logger.info("expandDatastore: Finished Successfully:" + expandData.getHostMoref() + " Datastore: " + datastoreMoref);
            return resizeddatastore;

        } catch (Exception ex) {
            // The full stack is logged only here. The exception that is thrown keeps the message
            // and drops the cause.
            logger.error("expandDatastore: Failed to resize VMFS datastore: Error:" + ex.getLocalizedMessage(), ex);
            throw new VcenterException(ex.getLocalizedMessage());
        }
    }

    /**
     * Only the first target moref is used, and only the first host it resolves to. An empty moref
     * list throws. A null list fails on the isEmpty call.
     */
    private void mountNfsDsOnIndividualHost(TraditionalNFSMetadata mountDatastoreMetadata, ServiceInstance serviceInstance) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+
                 "start time : "+startGettingHost);
		final int retryDelay = 60;
        if (mountDatastoreMetadata.getTargetMorefs().isEmpty()) {
            logger.error("Target moref is empty");
            throw new Exception("Target moref is empty");
        }
		String targetMoref = (String) mountDatastoreMetadata.getTargetMorefs().get(0);
		final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
				targetMoref);
		if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
			final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: {} end time : {} HostName : {}",
                    mountDatastoreMetadata.getDatastoreName(),
                    gotTheHost,
                    hostToBeMounted.getMoref()
                    );
            logger.debug("Host Retrieval Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(startGettingHost, gotTheHost));
            Instant start = Instant.now();
			logger.debug("mountNfsDsOnIndividualHost for Host: {} Start time : {}" ,
			          hostToBeMounted.getMoref(),
                     start
			);
			// 4 attempts with a delay argument of 60000; the callback rethrows so each failure
			// reaches the helper.
			VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					try {
						logger.info("Mounting NFS datastore on host system. Host: " + hostToBeMounted.getMoref());
						Datastore datastore = vcenterCommunicationManager.mountNfsDatastoreOnHost(hostToBeMounted,
	                    mountDatastoreMetadata);
						return datastore;
					} catch (Exception ex) {
						logger.error("Error mounting NFS ds on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
						throw ex;
					}
				}
			}, 1000 * 60, "FirstSetOfTrial");
            Instant end = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Completed End time : {}",
                    hostToBeMounted.getMoref(),
                    end
                    );
            logger.debug("mountNfsDsOnIndividualHost Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(start, end));
            return;
		} else {
			throw new VcenterException("Could not retrive host from Target Moref: " + targetMoref);
		}
	}

    /**
     * Works like the NFS variant, but takes a single target moref and passes hostScsiDisk through
     * to the mount call unchanged.
     */
    private void mountVmfsDsOnIndividualHost(TraditionalVMFSMetadata mountDatastoreMetadata,
                                             ServiceInstance serviceInstance, HostScsiDisk hostScsiDisk) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: {}start time : {}",
                mountDatastoreMetadata.getDsName(),startGettingHost);
        final int retryDelay = 60;
        final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
                mountDatastoreMetadata.getTargetMoref());
        if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
            final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: {} end time : {} HostName : {}",
                    mountDatastoreMetadata.getDsName(),
                    gotTheHost,
                    hostToBeMounted.getMoref()
            );
            logger.debug("Host Retrieval Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(startGettingHost, gotTheHost));
            Instant start = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Start time : {}" ,
                    hostToBeMounted.getMoref(),
                    start
            );
            // 4 attempts with a delay argument of 60000; each failure is rethrown to the helper.
            VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
                @Override
                public Object call() throws Exception {
                    try {
                        logger.info("Mounting VMFS datastore on host system. Host: " + hostToBeMounted.getMoref());
                        Datastore datastore = vcenterCommunicationManager.mountVmfsDatastoreOnHost(hostToBeMounted,
                                mountDatastoreMetadata, hostScsiDisk);
                        return datastore;
                    } catch (Exception ex) {
                        logger.error("Error mounting VMFS ds on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
                        throw ex;
                    }
                }
            }, 1000 * 60, "FirstSetOfTrial");
            Instant end = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Completed End time : {}",
                    hostToBeMounted.getMoref(),
                    end
            );
            logger.debug("mountNfsDsOnIndividualHost Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(start, end));
            return;
        } else {
            throw new VcenterException("Could not retrive host from Target Moref: " + mountDatastoreMetadata.getTargetMoref());
        }
    }

    /**
     * Mounts the vVol datastore on the first host resolved from the target moref. An unresolved
     * moref throws VcenterException.
     */
    private void mountIndividualHost(final MountDatastoreMetadata mountDatastoreMetadata, ServiceInstance serviceInstance) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+ "start time : "+startGettingHost);
		final int retryDelay = 60;
		final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
				mountDatastoreMetadata.getTargetMoref());
		if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
			final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+
                   " end time : "+gotTheHost+
                   " HostName : "+hostToBeMounted.getMoref()
                   );
            logger.debug("Host Retrieval Time taken for Host: "+hostToBeMounted.getMoref() +
                        " is : "+Duration.between(startGettingHost, gotTheHost));
			// The match ignores case and looks for a substring, so "iSCSI" and "ISCSI" both match.
			// A null protocol throws NullPointerException.
			if (mountDatastoreMetadata.getProtocol().toLowerCase().contains("iscsi")) {
				if (!hostToBeMounted.isIscsiSupported()) {
					logger.error("ISCSI is not enabled on host : " + hostToBeMounted.getMoref());
					// A host without iSCSI is skipped with only an error log. No exception is
					// thrown, so the caller sees this as a normal return.
					return;
				}
			}
            Instant start = Instant.now();
			logger.debug("MountIndividualHost for Host: " + hostToBeMounted.getMoref() + " Start time : "+start);
			// 5 attempts here, one more than the other mounts, with an extra trailing true
			// argument.
			VmwareTaskManager.tryNTimesWithSleepAndReason(5, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					try {
						logger.info("Mounting datastore on host system. Host: " + hostToBeMounted.getMoref());
						Datastore datastore = vcenterCommunicationManager.mountVvolDatastoreOnHost(hostToBeMounted,
	                    mountDatastoreMetadata.getDatastoreName(),
	                    mountDatastoreMetadata.getContainerUUID().toString(),
	                    mountDatastoreMetadata.getVCenterGuid().toString());
						return datastore;
					} catch (Exception ex) {
						logger.error("Error mounting on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
						throw ex;
					}
				}
			}, 1000 * 60, "FirstSetOfTrial", true);
            Instant end = Instant.now();
            logger.debug("MountIndividualHost for Host: " + hostToBeMounted.getMoref() + " Completed" +" End time : "+end);
            logger.debug("MountIndividualHost Time taken for Host: "+hostToBeMounted.getMoref() +
                    " is : "+Duration.between(start, end));
            return;
		} else {
			throw new VcenterException("Could not retrive host from Target Moref: " + mountDatastoreMetadata.getTargetMoref());
		}
	}

    /**
     * Both VcenterException and StorageFaultException are rethrown as a VcenterException with the
     * same error-code level. Only the message is kept, not the original exception as cause.
     */
    @Override
    public void initRescanHostAdapter(final String jobId, final String correlationId, final RescanHostAdapterMetadata rescanDatastoreMetadata)
            throws VcenterException {
        try {
            vcenterCommunicationManager.rescanHostAdapter(jobId, correlationId, rescanDatastoreMetadata);
        } catch (VcenterException e) {
            logger.error("Exception in rescanHostHbaAdapter : " + e.getMessage());
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (StorageFaultException e) {
            logger.error("Exception in rescanHostHbaAdapter : " + e.getMessage());
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
    }
}
