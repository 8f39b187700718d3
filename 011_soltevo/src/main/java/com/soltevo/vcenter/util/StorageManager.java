/*
 * Holds one connection to the vCenter storage management service and uses it to look up, register
 * and unregister VASA providers. Callers set url, username and password, then call init, which
 * fills the service and storageMgr fields that every other operation uses. Callers must also set
 * spec before registerProvider. Provider lookups compare each provider's URL with a given prefix
 * normalized to end in /version.xml. Register and unregister start service tasks and poll them
 * through waitForTask. All this state lives in instance fields, so every caller of the same bean
 * shares it.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VasaProviderNotFoundException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VasaProvider;
import com.vmware.vim.sms.SmsPortType;
import com.vmware.vim.sms.SmsTaskInfo;
import com.vmware.vim.sms.VasaProviderInfo;
import com.vmware.vim.sms.VasaProviderSpec;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class StorageManager {
	private String url = null;
	private String username = null;
	private String password = null;
	
	private String vcenterIP=null;
	/**
	 * Provider spec consumed by registerProvider; it must be set through setSpec before that call.
	 */
	private VasaProviderSpec spec = null;
	private SmServiceConnection conn = null;
	private SmsPortType service = null;
	private ManagedObjectReference storageMgr = null;
	/**
	 * Last provider info read by listProviders, kept in the instance between calls.
	 */
	private VasaProviderInfo info = null;
	/**
	 * With 1000 polls and a 100 ms sleep before each, waitForTask gives up after roughly 100
	 * seconds plus query time.
	 */
	private final int MAX_ATTEMPTS = 1000;
	private final int SLEEP_INTERVAL = 100;

	private static final Logger logger = LogManager.getLogger(StorageManager.class);

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getVcenterIP() {
		return vcenterIP;
	}

	public void setVcenterIP(String vcenterIP) {
		this.vcenterIP = vcenterIP;
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public SmServiceConnection getConn() {
		return conn;
	}

	public SmsPortType getService() {
		return service;
	}

	public ManagedObjectReference getStorageMgr() {
		return storageMgr;
	}

	public VasaProviderSpec getSpec() {
		return spec;
	}

	public void setSpec(VasaProviderSpec spec) {
		this.spec = spec;
	}
	
	/**
	 * Must run before any lookup or registration. It builds the service instance reference (type
	 * SmsServiceInstance, value ServiceInstance) and asks the service for the storage manager
	 * reference.
	 */
	public void init() throws Exception {
		conn = new SmServiceConnection(url, username, password);
		ManagedObjectReference si = new ManagedObjectReference();
	    si.setType("SmsServiceInstance");
	    si.setValue("ServiceInstance");
		service = conn.getSmsPort();
		storageMgr = service.queryStorageManager(si);
	}

	/**
	 * Returns true only when a provider's URL exactly equals the normalized URL and its status is
	 * online or connected, ignoring case. Id, name and version are written into status for every
	 * provider inspected, so on a false return status holds the last one's details. The status
	 * field of status is set only on a match, and ipAddress is only logged.
	 */
	public boolean listProviders(String registerVPPrefixURL, String ipAddress,VPStatus status) throws Exception { 	
		logger.debug("listProviders: ipAddress: {}, portNo: {}", ipAddress, registerVPPrefixURL);
		List<ManagedObjectReference> providers = null;
		String providerUrl = null;
		providers = service.queryProvider(storageMgr);
		if (providers != null && !providers.isEmpty()) {
			if (StringUtils.hasText(registerVPPrefixURL)
					&& registerVPPrefixURL.contains("/version.xml")) {
				providerUrl = registerVPPrefixURL;
			} else if (StringUtils.hasText(registerVPPrefixURL)) {
				providerUrl = registerVPPrefixURL + "/version.xml";
			} else {
				logger.error("listProviders: Found invalid registerVPPrefixURL from ENV !!");
				return false;
			}
			logger.debug("listProviders: providerUrl: {}",providerUrl);
			for (ManagedObjectReference provider : providers) {
				info = (VasaProviderInfo) service.queryProviderInfo(provider);
				// A null info for any provider stops the scan with false, even if a later provider
				// would match.
				if (info == null) {
					logger.warn("No providers found matching provider url: {}", providerUrl);
					return false;
				}
				status.setProviderId(info.getProviderId());
				status.setProviderName(info.getName());
				status.setVersion(info.getVasaVersion());
				
				logger.info("Found provider:");
				logger.info("Name: " + info.getName());
				logger.info("Url: " + info.getUrl());
				logger.info("API Version: " + info.getVasaVersion());
				logger.info("Status: " + info.getStatus());

				if (info.getUrl().equals(providerUrl) && (info.getStatus().equalsIgnoreCase("online") || info.getStatus().equalsIgnoreCase("connected"))) {
					logger.info("Online VP Url: " + info.getUrl());
					logger.info("Online VP Status: " + info.getStatus());
					status.setStatus(info.getStatus());
					return true;
				}
				
			}
		} else { 
			logger.warn("listProviders: No providers found.");
			return false;			
		}
		 
		logger.warn("listProviders: Provider is not online. providerUrl: {}",providerUrl);
		return false; 
	}
	
	/**
	 * Returns vCenter's own info object for the first provider whose URL equals the normalized
	 * URL, whatever its status. A fresh info with UNKNOWN status is returned when the list is
	 * empty, the prefix is blank, or a provider's info is null. The URL is normalized as in
	 * listProviders.
	 */
	public VasaProviderInfo getVasaProviderInfo(String registerVPPrefixURL, String ipAddress) throws Exception { 	
		logger.debug("getVasaProviderIno: ipAddress: {}, portNo: {}", ipAddress, registerVPPrefixURL);
		List<ManagedObjectReference> providers = null;
		VasaProviderInfo vasaProviderInfo = new VasaProviderInfo();
		String providerUrl = null;
		providers = service.queryProvider(storageMgr);
		if (providers != null && !providers.isEmpty()) {
			if (StringUtils.hasText(registerVPPrefixURL) && registerVPPrefixURL.contains("/version.xml")) {
				providerUrl = registerVPPrefixURL;
			} else if (StringUtils.hasText(registerVPPrefixURL)) {
				providerUrl = registerVPPrefixURL + "/version.xml";
			} else {
				logger.error("getVasaProviderIno: Found invalid registerVPPrefixURL from ENV !!");
				vasaProviderInfo.setStatus(VasaProvider.StatusEnum.UNKNOWN.getValue());
				return vasaProviderInfo ;
			}
			logger.debug("getVasaProviderIno: providerUrl: {}", providerUrl);
			boolean vasaProviderFoundStatus = false;
			for (ManagedObjectReference provider : providers) {
				VasaProviderInfo vasaProviderInfovCenterObject = (VasaProviderInfo) service.queryProviderInfo(provider);
				
				if (vasaProviderInfovCenterObject == null) {
					logger.warn("No providers found matching provider url: {}", providerUrl);
					vasaProviderInfo.setStatus(VasaProvider.StatusEnum.UNKNOWN.getValue());
					return vasaProviderInfo;
				}
				
				logger.info("Found provider:");
				logger.info("Name: " + vasaProviderInfovCenterObject.getName());
				logger.info("Url: " + vasaProviderInfovCenterObject.getUrl());
				logger.info("API Version: " + vasaProviderInfovCenterObject.getVasaVersion());
				
				String vasaProviderInfoStatusvCenterObject = vasaProviderInfovCenterObject.getStatus();
				
				logger.info("Status: " + vasaProviderInfoStatusvCenterObject);

				if (vasaProviderInfovCenterObject.getUrl().equals(providerUrl)) {
					vasaProviderFoundStatus=true;
					return vasaProviderInfovCenterObject ;
				}
				
			}
			// Reaching this point means no URL matched, so the not-found exception below is thrown
			// rather than the UNKNOWN info being returned.
			logger.warn("getVasaProviderIno: Provider is not found in vcenter registery. providerUrl: {}", providerUrl);
			vasaProviderInfo.setStatus(VasaProvider.StatusEnum.UNKNOWN.getValue());
			
			if(!vasaProviderFoundStatus) {
			throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), " Vasa Provider: "+providerUrl+" not found.");
			}
			return vasaProviderInfo;
		} else { 
			logger.warn("getVasaProviderIno: No providers found.");
			vasaProviderInfo.setStatus(VasaProvider.StatusEnum.UNKNOWN.getValue());
			return vasaProviderInfo;			
		}
	}
	
	/**
	 * An error task state is reported in the result as a fault and localized message, not thrown.
	 * A success state yields the registered provider's reference from the task result. A null task
	 * info or any other state throws. Every throwable, including the polling timeout, is converted
	 * by ErrorMapper.convertToStorageFault.
	 */
	public RegistrationResult registerProvider() throws StorageFaultException {
		try{
			logger.debug("StorageManager - entered into register provider");
			ManagedObjectReference regTask = service.registerProviderTask(storageMgr,spec);
			SmsTaskInfo taskInfo = waitForTask(regTask);
			RegistrationResult res = new RegistrationResult();
			if(taskInfo == null) {
				throw ErrorMapper.newStorageFaultException("Internal error - taskInfo was null");
			}
			if (taskInfo.getState().equals("error")) {
                                LocalizedMethodFault f = taskInfo.getError();
                                res.setFault(f.getFault());
                                res.setErrorMessage(f.getLocalizedMessage());
			} else if(taskInfo.getState().equals("success")){
				res.setProvider((ManagedObjectReference)service.querySmsTaskResult(regTask));
			} else {
				throw ErrorMapper.newStorageFaultException("Unexpected task status returned from wait for task of " + taskInfo.getState());
			}
			return res;			
		}catch(Throwable t){
			throw ErrorMapper.convertToStorageFault(t);
		}
	} 
	/**
	 * Returns "success" only when the lookup finds the provider, Utils.isReal accepts its status,
	 * and the unregister task, started with the provider's uid, ends in success. Every other path
	 * throws.
	 */
	public String unregisterProvider(String vasaUrl) throws StorageFaultException,VasaProviderNotFoundException {
		try{
			logger.debug("StorageManager - unregister provider : entered with vasa URL : "+vasaUrl);
			
			VasaProviderInfo vasaProviderInfo = getVasaProviderInfo(vasaUrl, null);
			
			if(null != vasaProviderInfo && Utils.isReal(vasaProviderInfo.getStatus())) {
				
                ManagedObjectReference unregisterTask = service.unregisterProviderTask(storageMgr,
                		vasaProviderInfo.getUid());

                SmsTaskInfo taskInfo = waitForTask(unregisterTask);

                if(taskInfo != null) {                      
                    if (taskInfo.getState().equals("success")) {
                    	
                        logger.info("provider unregistered successful- returning");
            			return "success";
        			}else {
        				throw ErrorMapper.newStorageFaultException("vasa.unexpected.wait.task.status"+taskInfo.getState());				
        			}
                }
			}
			// Reached when the lookup result fails the check above or the task info is null.
			throw ErrorMapper.newStorageFaultException("vasa.provider.unregistration.failed");
		}catch(Exception e){
			// A not-found lookup is rethrown as a new exception naming vasaUrl; every other
			// exception, including StorageFaultExceptions raised inside the try block, is
			// recreated from its message text alone.
			if (e instanceof VasaProviderNotFoundException) {
				throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), " Vasa Provider: "+vasaUrl+" not found.");
			}
			
			throw ErrorMapper.newStorageFaultException(e.getMessage());
		}
		
	}
	
	// polls the task until it leaves the queued and running states or the attempts run out
	private SmsTaskInfo waitForTask(ManagedObjectReference smsTask) throws Exception {
	    // i is declared outside the loop so it can be checked afterwards; it equals MAX_ATTEMPTS
	    // only when no poll broke out early.
	    int i = 0;

	    SmsTaskInfo info = null;

	    for (i = 0;  i < MAX_ATTEMPTS; i++) {

	        // The sleep comes before each query, so even a task that has already finished costs at
	        // least 100 ms.
	        Thread.sleep(SLEEP_INTERVAL);
	        info = service.querySmsTaskInfo(smsTask);

	        logger.debug("Task state was " + info.getState());

	        // Any state other than running or queued, such as success or error, ends polling; the
	        // caller decides what that state means.
	        if (!info.getState().equals("running") && !info.getState().equals("queued")) {
	            break;
	        }
	    }

	    if (i == MAX_ATTEMPTS){
			throw new VcenterInternalServerException("Vcenter Operation Timed Out");
		}
		return info;
	}
}
