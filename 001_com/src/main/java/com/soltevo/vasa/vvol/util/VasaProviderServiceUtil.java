/*
 * Turns storage-side results from the provider's internal models into VASA web-service types, and
 * maps internal failures onto VASA faults. The list converters copy fields into new lists. The two
 * batch converters send each reported error through the injected Jackson mapper to rebuild a
 * VASAException, then pass it to handleBatchErrorResult, which chooses a fault payload by error
 * code or by exception class name. handleVASAExceptions makes the same choice but returns a fault
 * exception for its caller to throw. getActualStatus maps job states to task states, and
 * getVasaSession reads the session bound to the current thread.
 */
package com.soltevo.vasa.vvol.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceResult;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.vmware.vim.vasa.data.vvol.xsd.BatchErrorResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskStateEnum;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** Util class for the VASA provider service to perform conversions and error mapping */
@Component
public class VasaProviderServiceUtil {
	
	/**
	 * Source of the session read by getVasaSession; a null result from it becomes an
	 * InvalidSessionException there.
	 */
	@Autowired
	VasaSessionManager vasaSessionManager;
	
    private static Logger logger = LogManager.getLogger(VasaProviderServiceUtil.class);
    
    /**
     * Spring-injected Jackson mapper, used only by the two batch converters: each untyped error
     * object is written to JSON bytes and read back as a VASAException.
     */
    @Autowired
    ObjectMapper mapper;
    
    /**
     * To convert the class type of vVolInfo
     */
	public List<com.soltevo.vasa.vvol.model.VirtualVolumeInfo> convertToVirtualVolumeInfo(
			List<VirtualVolumeInfo> vvolInfoList) {
		// A new list is always returned, empty when Utils.isReal rejects the input, so callers
		// never get null back from this method.
		List<com.soltevo.vasa.vvol.model.VirtualVolumeInfo> response = new ArrayList<com.soltevo.vasa.vvol.model.VirtualVolumeInfo>();
		if (Utils.isReal(vvolInfoList)) {
			for (VirtualVolumeInfo vvolInfo : vvolInfoList) {
				// Only the metadata and the volume id are carried over, with vvolId becoming
				// vvolUuid; any other fields of the result are left unset.
				com.soltevo.vasa.vvol.model.VirtualVolumeInfo vvolReturnObj = new com.soltevo.vasa.vvol.model.VirtualVolumeInfo();
				// Metadata goes through convertToNameValuePair, so an absent metadata list becomes
				// an empty list rather than null.
				vvolReturnObj.setMetadata(convertToNameValuePair(vvolInfo.getMetadata()));
				vvolReturnObj.setVvolUuid(vvolInfo.getVvolId());
				response.add(vvolReturnObj);
			}
		}
		return response;
	}

	/**
	 * To convert the type of name and value pair
	 */
	public List<com.soltevo.vasa.vvol.model.NameValuePair> convertToNameValuePair(List<NameValuePair> metadataList) {
		List<com.soltevo.vasa.vvol.model.NameValuePair> metadataResponse = new ArrayList<com.soltevo.vasa.vvol.model.NameValuePair>();
		if (Utils.isReal(metadataList)) {
			for (NameValuePair metadata : metadataList) {
				com.soltevo.vasa.vvol.model.NameValuePair metadataReturnObj = new com.soltevo.vasa.vvol.model.NameValuePair();
				// parameterName maps to paramName and parameterValue to paramValue; duplicate
				// names are kept as separate entries in source order.
				metadataReturnObj.setParamName(metadata.getParameterName());
				metadataReturnObj.setParamValue(metadata.getParameterValue());
				metadataResponse.add(metadataReturnObj);
			}
		}
		return metadataResponse;
	}
	
	/**
	 * To convert the class type of batch response status
	 */
	public List<BatchReturnStatus> convertToBatchResponseStatusFromVMModel(List<BatchReturnStatus> response, List<BatchResponseStatus> batchResStatusList) throws Exception {
		// When Utils.isReal rejects the status list, the response argument is returned unchanged,
		// and it may be null. Otherwise a new list replaces it and the passed list is not
		// modified.
		if(Utils.isReal(batchResStatusList)) {
			response = new ArrayList<BatchReturnStatus>();
			for (BatchResponseStatus batchResStatus : batchResStatusList) {
				logger.debug("batchResStatus: {}", batchResStatus);
				BatchReturnStatus batchReturnStatus = new BatchReturnStatus();
				// A fresh error holder is made for each status. It is attached only when the
				// status has a batch error whose error list passes Utils.isReal, so other statuses
				// come back with their unique id and no error result.
				BatchErrorResult batchErrorResult = new BatchErrorResult();
				batchReturnStatus.setUniqueId(batchResStatus.getUniqueId());
				if(batchResStatus.getBatchError() != null) {
					if (Utils.isReal(batchResStatus.getBatchError().getErrors())) {
						for (Object error : batchResStatus.getBatchError().getErrors()) {
							logger.debug("convertToBatchResponseStatus: error : " + error);
							// This JSON round trip requires the error object's properties to fit
							// VASAException. Any Jackson exception propagates out of the method,
							// and the partly built list is discarded.
							byte[] json = mapper.writeValueAsBytes(error);
							VASAException exception = mapper.readValue(json, VASAException.class);
							logger.debug("convertToBatchResponseStatus: exception : " + exception);
							// handleBatchErrorResult returns a fault payload, not an exception,
							// and payloads are added in the same order as the source errors.
							batchErrorResult.getError().add(handleBatchErrorResult(exception));
						}
						batchReturnStatus.setErrorResult(batchErrorResult);
					}
				}				
				// Each status is added whether or not it has errors, so the output holds one entry
				// per input status, in input order.
				response.add(batchReturnStatus);
			}
		}
		return response;
	}
	
	/**
	 * To convert the class type of batch response status
	 */
	public List<BatchReturnStatus> convertToBatchResponseStatusFromVVolModel(List<BatchReturnStatus> response, List<com.soltevo.vasa.vvol.model.BatchResponseStatus> batchResStatusList) throws Exception {
		// Same steps as convertToBatchResponseStatusFromVMModel, applied to the vvol model's
		// BatchResponseStatus. The passed-in list is returned unchanged when Utils.isReal rejects
		// the input; otherwise a new list is built with one entry per status.
		if(Utils.isReal(batchResStatusList)) {
			response = new ArrayList<BatchReturnStatus>();
			for (com.soltevo.vasa.vvol.model.BatchResponseStatus batchResStatus : batchResStatusList) {
				logger.debug("batchResStatus: {}", batchResStatus);
				BatchReturnStatus batchReturnStatus = new BatchReturnStatus();
				BatchErrorResult batchErrorResult = new BatchErrorResult();
				batchReturnStatus.setUniqueId(batchResStatus.getUniqueId());
				if(batchResStatus.getBatchError() != null) {
					if (Utils.isReal(batchResStatus.getBatchError().getErrors())) {
						for (Object error : batchResStatus.getBatchError().getErrors()) {
							logger.debug("convertToBatchResponseStatus: error : " + error);
							// Same JSON round trip into VASAException; a Jackson failure
							// propagates and the partial list is dropped.
							byte[] json = mapper.writeValueAsBytes(error);
							VASAException exception = mapper.readValue(json, VASAException.class);
							logger.debug("convertToBatchResponseStatus: exception : " + exception);
							batchErrorResult.getError().add(handleBatchErrorResult(exception));
						}
						batchReturnStatus.setErrorResult(batchErrorResult);
					}
				}				
				response.add(batchReturnStatus);
			}
		}
		return response;
	}

	/**
	 * To convert the type of compliance result
	 */
	public static List<com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult> convertToComplianceResult(
			List<ComplianceResult> vvolComplianceResults) {
		// Only null returns early here; an empty input just runs no loop iterations and also
		// yields an empty list.
		List<com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult> complianceResults = new ArrayList<com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult>();
		if (vvolComplianceResults == null) {
			return complianceResults;
		}
		for (ComplianceResult vvolComplianceResult : vvolComplianceResults) {
			com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult complianceResult = new com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult();
			// The check time is the moment of conversion, read once per result, so entries from
			// one call can differ by a few milliseconds. Nothing in the input sets it.
			complianceResult.setCheckTime(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
			complianceResult.setComplianceStatus(vvolComplianceResult.getStatus());
			complianceResult.setObjectId(vvolComplianceResult.getVvolUuid());
			// A missing profile leaves profileId unset instead of failing; status, object id and
			// mismatch are still copied.
			if (vvolComplianceResult.getProfile() != null) {
				complianceResult.setProfileId(vvolComplianceResult.getProfile().getUuid());
			}
			complianceResult.setProfileMismatch(vvolComplianceResult.getMismatch());
			logger.info("complianceResult: {}", complianceResult);
			complianceResults.add(complianceResult);
		}
		return complianceResults;
	}

	/**
	 * Get the actual status of TaskStateEnum
	 */
	public String getActualStatus(String status) {
		// Maps a job status name to a task state, ignoring case. Completed gives SUCCESS, Queued
		// gives QUEUED, and Failed or Cancelled give ERROR. Anything else, including an unknown or
		// empty string, falls through to RUNNING; for example "cancelled" yields the ERROR value.
		// status must be non-null, because equalsIgnoreCase is called on it.
		String actualStatus = null;
		
		if (status.equalsIgnoreCase(JobStatus.Completed.name())) {
			actualStatus = TaskStateEnum.SUCCESS.value();
		}else if (status.equalsIgnoreCase(JobStatus.Queued.name())) {
			actualStatus = TaskStateEnum.QUEUED.value();
		}else if (status.equalsIgnoreCase(JobStatus.Failed.name()) || status.equalsIgnoreCase(JobStatus.Cancelled.name())) {
			actualStatus = TaskStateEnum.ERROR.value();
		}else {
			actualStatus = TaskStateEnum.RUNNING.value();
		}
		
		return actualStatus;
	}
	
	/**
	 * get vasa session
	 */
	public VasaSession getVasaSession() throws InvalidSessionException {
		// Throws instead of returning null, so callers can use the result without a check; the
		// message text comes from the session.interceptor.null.session key.
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
		if(session == null) {
			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
		}
		return session;
	}

	/**
	 * handle exception/error while processing
	 */
	public Exception handleVASAExceptions(Exception e) {		
		// There are two ways to choose a fault: a VASAException is matched by its code, and any
		// other exception by its simple class name. Both paths end in a storage fault when nothing
		// matches, and the fault exception is returned, not thrown.
		if(e instanceof VASAException){
			logger.debug("Inside handleVASAExceptions: instanceof VASAException ");
			// The code must be non-null, because switching on a null enum reference throws
			// NullPointerException.
			VasaExceptionEnum code = ((VASAException) e).getCode();
			String message = ((VASAException) e).getMessage();	

			logger.debug("handleVASAExceptions:  code: {}, message: {}" , code, message);

			switch (code) {
			case IncompatibleVolume:
				return VvolErrorMapper.newIncompatibleVolume(message, e);

			case InvalidArgument:
				return VvolErrorMapper.newInvalidArgumentException(message, e);

			case InvalidCertificate:
				return VvolErrorMapper.newInvalidCertificateException(message, e);

			case InvalidLogin:
				return VvolErrorMapper.newInvalidLoginException(message, e);

			case InvalidProfile:
				return VvolErrorMapper.newInvalidProfileException(message, e);

			case InvalidSession:
				return VvolErrorMapper.newInvalidSessionException(message, e);

			case LostAlarm:
				return VvolErrorMapper.newLostAlarmException(message, e);

			case LostEvent:
				return VvolErrorMapper.newLostEventException(message, e);

			case NotFound:
				return VvolErrorMapper.newNotFoundException(message, e);

			case NotImplemented:
				return VvolErrorMapper.newNotImplementedException(message, e);

			case NotSupported:
				return VvolErrorMapper.newNotSupportedException(message, e);

			// OutOfResource and TooMany are built from the message alone, so the original
			// exception is not handed to the mapper for these two codes.
			case OutOfResource:
				return VvolErrorMapper.newOutOfResource(message);

			case PermissionDenied:
				return VvolErrorMapper.newPermissionDeniedException(message, e);

			case ResourceInUse:
				return VvolErrorMapper.newResourceInUseException(message, e);

			case Timeout:
				return VvolErrorMapper.newTimeoutException(message, e);

			case TooMany:
				return VvolErrorMapper.newTooMany(message);

			case VasaProviderBusy:
				return VvolErrorMapper.newVasaProviderBusyException(message, e);

			case InvalidStatisticsContext:
				return VvolErrorMapper.newInvalidStatisticsContextException(message, e);

			case NotCancellable:
				return VvolErrorMapper.newNotCancellableException(message, e);

			case SnapshotTooMany:
				return VvolErrorMapper.newSnapshotTooManyException(message, e);

			case ActivateProviderFailed:
				return VvolErrorMapper.newActivateProviderFailedException(message, e);

			case InactiveProvider:
				return VvolErrorMapper.newInactiveProviderException(message, e);

			case StorageFault:
				return VvolErrorMapper.newStorageFaultException(message, e);

			default:
				return VvolErrorMapper.newStorageFaultException(message, e);
			}

		} else {
			try {
				// Index 1 is the second frame of the exception's stack trace and is used only for
				// logging. A trace with fewer than two frames throws
				// ArrayIndexOutOfBoundsException, which is caught so the mapping below still runs.
				String methodName = e.getStackTrace()[1].getMethodName();
				logger.error("class name = " + e.getClass().getSimpleName());
				logger.error("VasaServicePortTypeImpl:: {} :: {} raised with error : ", methodName, e.getClass(), e);
			} catch(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
				logger.error("handleVASAExceptions :: Exception while getting the method name");
			}

			// Matching uses the simple name only, so any class with one of these names maps the
			// same way whatever its package; for example, java.util.concurrent.TimeoutException
			// also becomes a timeout fault. Messages come from getLocalizedMessage.
			switch (e.getClass().getSimpleName()) {
			case "IncompatibleVolumeException":
				return VvolErrorMapper.newIncompatibleVolume(e.getLocalizedMessage(), e);

			case "InvalidArgumentException":
				return VvolErrorMapper.newInvalidArgumentException(e.getLocalizedMessage(), e);

			case "InvalidCertificateException":
				return VvolErrorMapper.newInvalidCertificateException(e.getLocalizedMessage(), e);

			case "InvalidLoginException":
				return VvolErrorMapper.newInvalidLoginException(e.getLocalizedMessage(), e);

			case "InvalidProfileException":
				return VvolErrorMapper.newInvalidProfileException(e.getLocalizedMessage(), e);

			case "InvalidSessionException":
				return VvolErrorMapper.newInvalidSessionException(e.getLocalizedMessage(), e);

			case "LostAlarmException":
				return VvolErrorMapper.newLostAlarmException(e.getLocalizedMessage(), e);

			case "LostEventException":
				return VvolErrorMapper.newLostEventException(e.getLocalizedMessage(), e);

			case "NotFoundException":
				return VvolErrorMapper.newNotFoundException(e.getLocalizedMessage(), e);

			case "NotImplementedException":
				return VvolErrorMapper.newNotImplementedException(e.getLocalizedMessage(), e);

			case "NotSupportedException":
				return VvolErrorMapper.newNotSupportedException(e.getLocalizedMessage(), e);

			case "OutOfResourceException":
				return VvolErrorMapper.newOutOfResource(e.getLocalizedMessage());

			case "PermissionDeniedException":
				return VvolErrorMapper.newPermissionDeniedException(e.getLocalizedMessage(), e);

			case "ResourceInUseException":
				return VvolErrorMapper.newResourceInUseException(e.getLocalizedMessage(), e);

			case "TimeoutException":
				return VvolErrorMapper.newTimeoutException(e.getLocalizedMessage(), e);

			case "TooManyException":
				return VvolErrorMapper.newTooMany(e.getLocalizedMessage());

			case "VasaProviderBusyException":
				return VvolErrorMapper.newVasaProviderBusyException(e.getLocalizedMessage(), e);

			case "InvalidStatisticsContextException":
				return VvolErrorMapper.newInvalidStatisticsContextException(e.getLocalizedMessage(), e);

			case "NotCancellableException":
				return VvolErrorMapper.newNotCancellableException(e.getLocalizedMessage(), e);

			case "SnapshotTooManyException":
				return VvolErrorMapper.newSnapshotTooManyException(e.getLocalizedMessage(), e);

			case "ActivateProviderFailedException":
				return VvolErrorMapper.newActivateProviderFailedException(e.getLocalizedMessage(), e);

			case "InactiveProviderException":
				return VvolErrorMapper.newInactiveProviderException(e.getLocalizedMessage(), e);

			case "StorageFaultException":
				return VvolErrorMapper.newStorageFaultException(e.getLocalizedMessage(), e);

			// Anything unmatched, such as a NullPointerException, becomes a storage fault carrying
			// that exception's localized message.
			default:
				return VvolErrorMapper.newStorageFaultException(e.getLocalizedMessage(), e);
			}	
		}

	}
	
	/**
	 * To handle the batch error exception
	 */
	public Object handleBatchErrorResult(Exception e) {
		// Applies the same mapping as handleVASAExceptions but keeps only the payload placed into
		// a BatchErrorResult error list. That payload is usually getFaultInfo() of the mapped
		// fault; for OutOfResource and TooMany it is the mapper's return value itself.
		Object batchError = null;
		
		if(e instanceof VASAException){
			logger.debug("Inside handleVASAExceptions: instanceof VASAException");		
			VasaExceptionEnum code = ((VASAException) e).getCode();
			String message = e.getMessage();

			logger.debug("Inside handleVASAExceptions: code: {}, message: {}", code, message);

			// In this branch the mapped faults get a null cause, except in the default case, which
			// passes e. For InvalidArgument, InvalidCertificate, NotFound and Timeout, the payload
			// is the nested object inside the fault info rather than the fault info itself.
			switch (code) {
			case IncompatibleVolume:
				batchError = VvolErrorMapper.newIncompatibleVolume(message, null).getFaultInfo();
				break;

			case InvalidArgument:
				batchError = VvolErrorMapper.newInvalidArgumentException(message, null).getFaultInfo().getInvalidArgument();
				break;

			case InvalidCertificate:
				batchError = VvolErrorMapper.newInvalidCertificateException(message, null).getFaultInfo().getInvalidCertificate();
				break;

			case InvalidLogin:
				batchError = VvolErrorMapper.newInvalidLoginException(message, null).getFaultInfo();
				break;

			case InvalidProfile:
				batchError = VvolErrorMapper.newInvalidProfileException(message, null).getFaultInfo();
				break;

			case InvalidSession:
				batchError = VvolErrorMapper.newInvalidSessionException(message, null).getFaultInfo();
				break;

			case LostAlarm:
				batchError = VvolErrorMapper.newLostAlarmException(message, null).getFaultInfo();
				break;

			case LostEvent:
				batchError = VvolErrorMapper.newLostEventException(message, null).getFaultInfo();
				break;

			case NotFound:
				batchError = VvolErrorMapper.newNotFoundException(message, null).getFaultInfo().getNotFound();
				break;

			case NotImplemented:
				batchError = VvolErrorMapper.newNotImplementedException(message, null).getFaultInfo();
				break;

			case NotSupported:
				batchError = VvolErrorMapper.newNotSupportedException(message, null).getFaultInfo();
				break;

			case OutOfResource:
				batchError = VvolErrorMapper.newOutOfResource(message);
				break;

			case PermissionDenied:
				batchError = VvolErrorMapper.newPermissionDeniedException(message, null).getFaultInfo();
				break;

			case ResourceInUse:
				batchError = VvolErrorMapper.newResourceInUseException(message, null).getFaultInfo();
				break;

			case Timeout:
				batchError = VvolErrorMapper.newTimeoutException(message, null).getFaultInfo().getTimeout();
				break;

			case TooMany:
				batchError = VvolErrorMapper.newTooMany(message);
				break;

			case VasaProviderBusy:
				batchError = VvolErrorMapper.newVasaProviderBusyException(message, null).getFaultInfo();
				break;

			case InvalidStatisticsContext:
				batchError = VvolErrorMapper.newInvalidStatisticsContextException(message, null).getFaultInfo();
				break;

			case NotCancellable:
				batchError = VvolErrorMapper.newNotCancellableException(message, null).getFaultInfo();
				break;

			case SnapshotTooMany:
				batchError = VvolErrorMapper.newSnapshotTooManyException(message, null).getFaultInfo();
				break;

			case ActivateProviderFailed:
				batchError = VvolErrorMapper.newActivateProviderFailedException(message, null).getFaultInfo();
				break;

			case InactiveProvider:
				batchError = VvolErrorMapper.newInactiveProviderException(message, null).getFaultInfo();
				break;

			case StorageFault:
				batchError = VvolErrorMapper.newStorageFaultException(message, null).getFaultInfo();
				break;

			default:
				batchError = VvolErrorMapper.newStorageFaultException(e.getLocalizedMessage(), e).getFaultInfo();
				break;
			}
			
		} else {
			// Same stack-frame logging as in handleVASAExceptions; the catch stops a short trace
			// from blocking the mapping.
			try {
				String methodName = e.getStackTrace()[1].getMethodName();
				logger.error("class name = " + e.getClass().getSimpleName());
				logger.error("VasaServicePortTypeImpl:: {} :: {} raised with error : ", methodName, e.getClass(), e);
			} catch(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
				logger.error("handleVASAExceptions :: Exception while getting the method name");
			}

			// Name-based matching as in handleVASAExceptions, with e as the cause. getFaultInfo()
			// is taken directly for every mapped fault, including the four that are unwrapped one
			// level further in the code-based branch.
			switch (e.getClass().getSimpleName()) {
			case "IncompatibleVolumeException":
				batchError = VvolErrorMapper.newIncompatibleVolume(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidArgumentException":
				batchError = VvolErrorMapper.newInvalidArgumentException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidCertificateException":
				batchError = VvolErrorMapper.newInvalidCertificateException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidLoginException":
				batchError = VvolErrorMapper.newInvalidLoginException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidProfileException":
				batchError = VvolErrorMapper.newInvalidProfileException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidSessionException":
				batchError = VvolErrorMapper.newInvalidSessionException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "LostAlarmException":
				batchError = VvolErrorMapper.newLostAlarmException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "LostEventException":
				batchError = VvolErrorMapper.newLostEventException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "NotFoundException":
				batchError = VvolErrorMapper.newNotFoundException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "NotImplementedException":
				batchError = VvolErrorMapper.newNotImplementedException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "NotSupportedException":
				batchError = VvolErrorMapper.newNotSupportedException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "OutOfResourceException":
				batchError = VvolErrorMapper.newOutOfResource(e.getLocalizedMessage());
				break;

			case "PermissionDeniedException":
				batchError = VvolErrorMapper.newPermissionDeniedException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "ResourceInUseException":
				batchError = VvolErrorMapper.newResourceInUseException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "TimeoutException":
				batchError = VvolErrorMapper.newTimeoutException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "TooManyException":
				batchError = VvolErrorMapper.newTooMany(e.getLocalizedMessage());
				break;

			case "VasaProviderBusyException":
				batchError = VvolErrorMapper.newVasaProviderBusyException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InvalidStatisticsContextException":
				batchError = VvolErrorMapper.newInvalidStatisticsContextException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "NotCancellableException":
				batchError = VvolErrorMapper.newNotCancellableException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "SnapshotTooManyException":
				batchError = VvolErrorMapper.newSnapshotTooManyException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "ActivateProviderFailedException":
				batchError = VvolErrorMapper.newActivateProviderFailedException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "InactiveProviderException":
				batchError = VvolErrorMapper.newInactiveProviderException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			case "StorageFaultException":
				batchError = VvolErrorMapper.newStorageFaultException(e.getLocalizedMessage(), e).getFaultInfo();
				break;

			default:
				batchError = VvolErrorMapper.newStorageFaultException(e.getLocalizedMessage(), e).getFaultInfo();
				break;
			}
			
		}

		// The type of this object varies by case, since the batch converters place it into an
		// untyped error list.
		return batchError;
	}
}
