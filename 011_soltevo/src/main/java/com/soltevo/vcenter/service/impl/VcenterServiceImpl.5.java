package com.soltevo.vcenter.service.impl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.StringUtils;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.VmwareTaskManager;
import com.vmware.vijava.vim25.DuplicateName;
import com.vmware.vijava.vim25.HostScsiDisk;
import com.vmware.vijava.vim25.ScsiLun;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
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

	@Autowired
	@Qualifier("UnmapFailedHostsTaskPublisher")
	TaskPublisher unmapFailedHostsTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher;
	
	@Autowired
	@Qualifier("RescanAndMountOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountOnIndividualHostTaskUpdatePublisher;

	private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

	private void publishVmfsUnmapLunForFailedHosts(String jobId, String correlationId, TraditionalVMFSMetadata mountDatastoreMetadata, List<String> failedHostMorefs) throws Exception {
		try {

			// This overwrites the host list on the caller's metadata object, so the caller sees
			// only the failed hosts afterwards.
			mountDatastoreMetadata.setHostMorefs(failedHostMorefs);

			Map<String, Object> metadata = new HashMap<String, Object>();
			// The failed hosts travel both in this map and inside the metadata object passed to
			// the publisher.
			metadata.put("FailedHostMorefs", failedHostMorefs);
			logger.debug("publishVmfsUnmapLunForFailedHosts: TraditionalVMFSMetadata : " + mountDatastoreMetadata);
			unmapFailedHostsTaskPublisher.publish(jobId, correlationId, metadata, mountDatastoreMetadata);

		} catch (Exception ex) {
			logger.error("Error publishing Unmapping Failed hosts. Exception: " + ex.getMessage());
			// The error is logged and rethrown, so publishing failures still reach the caller.
			throw ex;
		}
	}
		
	@Override
	public TaskResponse scanAndMountForIndividualHost(String jobId, String taskId, String taskName, String correlationId, MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("scanAndMountForIndividualHost started for : " + mountDatastoreMetadata);
		
		TaskResponse taskResponse = new TaskResponse();

		ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
		
		ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());

		// Lookup failures above the try, including a managed entity that is not a HostSystem at
		// the cast below, reach the caller without a task update being published and without
		// logging context.
		if (managedEntity == null) {
			logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
			throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
		}

		HostSystem hostSystem = (HostSystem) managedEntity;
		
		String errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : "
				+ mountDatastoreMetadata.getTargetMoref() + ". ErrorMessage: ";

		try {
			
			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
			mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());

			// NFS datastores need no adapter rescan before mounting
			if (!mountDatastoreMetadata.getProtocol().toLowerCase().startsWith("nfs")) {
				scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
			}
			
			mountIndividualHost(mountDatastoreMetadata, serviceInstance);
			
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			// The finally block still runs after this return, so the WARNING response is published
			// before it is returned.
			return taskResponse;			
		}finally{
			// A publish failure is only logged. It never changes the status returned to the
			// caller.
			try {

				rescanAndMountOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			// The logging context is cleared on every exit so it does not leak into later work on
			// the same thread.
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
		
		return taskResponse;
	}
	
	@Override
	public TaskResponse mountTradNfsDsForIndividualHost(String jobId, String taskId, String taskName, String correlationId, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("scanAndMountTradDsForIndividualHost started....");
		
		TaskResponse taskResponse = new TaskResponse();

		ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
		
		// An empty target list throws before the try, so no task update is published for it.
		if (mountDatastoreMetadata.getTargetMorefs().isEmpty()) {
			logger.error("Target moref is empty");
			throw new Exception("Target moref is empty");
		}

		// Only the first target host is used, and any further morefs in the list are ignored.
		String targetMoref = mountDatastoreMetadata.getTargetMorefs().get(0);
		
		ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, targetMoref);
		
		if (managedEntity == null) {
			logger.error("Managed entity for host : " + targetMoref + "is null");
			throw new Exception("Managed entity is null for host : " + targetMoref);
		}
		
		HostSystem hostSystem = (HostSystem) managedEntity;
		
		String errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : "
				+ targetMoref + ". ErrorMessage: ";

		try {
			
			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());

			mountNfsDsOnIndividualHost(mountDatastoreMetadata, serviceInstance);				
			
			taskResponse.setStatus(Status.COMPLETED);

		} catch (DuplicateName e) {
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;			
		} catch (Exception e){
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;
		} finally{
			try {

				rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
		
		return taskResponse;
	}
	
	private HostScsiDisk findVMFSLunOrNamespace(final HostSystem hostSystem, final TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {

		logger.info("findVMFSLunOrNamespace: check if device is visible on host for ID: "+ mountDatastoreMetadata.getLunUUID() +" HostMoref: " + mountDatastoreMetadata.getHostMorefs() + " Lun Serial: " + mountDatastoreMetadata.getLunSerialNumber());
		HostScsiDisk hostScsiDisk = null;

		// Only iscsi and fcp, in any case, take the LUN path. The NVMe check is case-sensitive,
		// and any other protocol returns null.
		if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("iscsi") || mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
		    
		    logger.info("findVMFSLunOrNamespace: finding lun on the adapter");
		    hostScsiDisk = getHostScsiDisk(hostSystem, mountDatastoreMetadata);
		    
		}else if(mountDatastoreMetadata.getProtocol().contains("nvme")){
		    logger.info("findVMFSLunOrNamespace: finding namespace on the adapter");
		    hostScsiDisk = getNVMeDevice(hostSystem, mountDatastoreMetadata);
		}
		
		return hostScsiDisk;
	}
	
	/**
	 * Scans the host's devices for a disk whose canonical name contains the namespace UUID. The
	 * vendor is not checked on this path.
	 */
	private HostScsiDisk getNVMeDevice(HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
		
		HostScsiDisk hostScsiDisk = null;
		// Without a namespace UUID nothing can match, so this returns null before the host's
		// devices are read.
		if(mountDatastoreMetadata.getNamespaceUUID() == null) 
		    return null;
		
		// Any null along the storage chain, or an empty LUN list, ends the search with null and an
		// error log.
		if (hostSystem != null && hostSystem.getHostStorageSystem() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun().length >= 1) {
		    for (ScsiLun lun : hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun()) {
		        logger.info("getNVMeDevice: checking lun: " + lun.getUuid() + " LunCanonicalName: " + lun.getCanonicalName() + " vendor: " + lun.getVendor());
                    
                        String canonicalName = lun.getCanonicalName();
                        logger.info("getNVMeDevice: Found Netapp namespace, check canonicalName: {}", canonicalName);
                        logger.info("getNVMeDevice: namespace passed: {}", mountDatastoreMetadata.getNamespaceUUID());
                        logger.info("getNVMeDevice: lun.getLunType() : {}", lun.getLunType());    
			// the canonical name carries the namespace UUID without dashes
			String namespaceId = mountDatastoreMetadata.getNamespaceUUID().toString().replaceAll("-","");

			if(lun.getLunType().equalsIgnoreCase("disk") && mountDatastoreMetadata.getNamespaceUUID() != null && canonicalName.contains(namespaceId)) {

                
								logger.info("getNVMeDevice: Found Lun on host with serial number: " + canonicalName);
								hostScsiDisk = (HostScsiDisk) lun;
								logger.info("getNVMeDevice: hostScsiDisk:" + hostScsiDisk.getDevicePath());
								return hostScsiDisk;
							}
		        } 
		        return null;
		    } else{
		        logger.error("getNVMeDevice:: Failing to find any iscsi disk for current hostSystem: "+hostSystem);
			return null;
		    }
	    }
	
	/**
	 * Scans the host's devices for a disk whose vendor contains "NETAPP" and whose decoded
	 * canonical name equals the LUN serial number. It returns null when the host exposes no LUNs
	 * or none match.
	 */
	private static HostScsiDisk getHostScsiDisk(HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception{
		
	    HostScsiDisk hostScsiDisk = null;
		
		if (hostSystem != null && hostSystem.getHostStorageSystem() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun().length >= 1) {
			for (ScsiLun lun : hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun()) {
			    logger.info("getHostScsiDisk: checking lun: "+ lun.getUuid()+ " LunCanonicalName: "+lun.getCanonicalName()+ " vendor: "+ lun.getVendor());
				if (lun.getVendor().contains("NETAPP")) {
					// past its first 12 characters the canonical name holds the LUN serial in hex
					String canonicalName = hexToAscii(lun.getCanonicalName().substring(12));
					logger.info("getHostScsiDisk: Found Netapp lun, check canonicalName:"+canonicalName);
					if (lun.getLunType().equalsIgnoreCase("disk") && StringUtils.isReal(mountDatastoreMetadata.getLunSerialNumber()) && mountDatastoreMetadata.getLunSerialNumber().equals(canonicalName)) {
						logger.info("getHostScsiDisk: Found Lun on host with serial number: "+canonicalName);
						hostScsiDisk = (HostScsiDisk) lun;
						logger.info("getHostScsiDisk: hostScsiDisk:" + hostScsiDisk.getDevicePath());
						// The first matching NETAPP disk wins, and later LUNs are not checked. If
						// none match, the method returns null, the same as for a host with no
						// LUNs.
						break;
					}
				}
			}
		}else{
			logger.error("getHostScsiDisk:: Failing to find any iscsi disk for current hostSystem: "+hostSystem);
			return null;
		}

		
		return hostScsiDisk;
		
	}
	
	@Override
	public TaskResponse mountTradVmfsDsForIndividualHost(String jobId, String taskId, String taskName, String correlationId, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("mountTradVmfsDsForIndividualHost started....");
		
		TaskResponse taskResponse = new TaskResponse();
		
		String errorMessage = "";

		try {
			
			ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVcguid().toString(), null);
			
			// The callback throws rather than returning null when no device is found. A miss
			// therefore reaches the helper as a failure carrying a protocol-specific hint, and not
			// as an empty result.
			HostScsiDisk hostScsiDisk = (HostScsiDisk) VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					
					ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());
					
					if (managedEntity == null) {
						logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
						throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
					}
					
					HostSystem hostSystem = (HostSystem) managedEntity;
					
					scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
					
					HostScsiDisk hostScsiDisk = findVMFSLunOrNamespace(hostSystem, mountDatastoreMetadata);
					
					if (hostScsiDisk == null) {
						
						if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
							logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
							throw new Exception("Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
							
						}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_fc")){
						    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS datastore (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
                            throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
		}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_tcp")){
						    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                            throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
						}else{
							logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. ");
							throw new Exception("Could not find VMFS device (LUN) on the host for mounting.");
						}
					}
					
					return hostScsiDisk;
				}
			}, 5000L, "discover device on host");
			
			// This repeats the callback's per-protocol messages in case the helper hands back null
			// instead of throwing.
			if (hostScsiDisk == null) {
			
			    if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
					logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
					throw new Exception("Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
					
				}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_fc")){
				    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS datastore (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
                    throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
				}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_tcp")){
				    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                    throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                }else {
					logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. ");
					throw new Exception("Could not find VMFS device (LUN) on the host for mounting.");
				}
			}
			
			// The prefix is set only after the device is found. A failure during discovery yields
			// just the exception class and text, for example "class java.lang.Exception : Could
			// not find VMFS device (LUN) on the host for mounting.".
			errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDsName() + " on host : "
					+ mountDatastoreMetadata.getTargetMoref() + ". ErrorMessage: ";

			// Logging context is added only after discovery, so discovery log lines carry no job
			// or vCenter id.
			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVcguid().toString());

			mountVmfsDsOnIndividualHost(mountDatastoreMetadata, serviceInstance, hostScsiDisk);

			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);


			// Every failure on this path, including a missing device, is reported as WARNING and
			// not FAILED.
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;
		} finally {
			try {
				rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}

		return taskResponse;
	}
	
	/**
	 * Turns each pair of hex digits into one character, so "4142" becomes "AB". An odd-length
	 * input throws StringIndexOutOfBoundsException on the last pair, and a non-hex pair throws
	 * NumberFormatException.
	 */
	private static String hexToAscii(String hexStr) {
	    StringBuilder output = new StringBuilder("");
	     
	    for (int i = 0; i < hexStr.length(); i += 2) {
	        String str = hexStr.substring(i, i + 2);
	        output.append((char) Integer.parseInt(str, 16));
	    }
	     
	    return output.toString();
	}
}
