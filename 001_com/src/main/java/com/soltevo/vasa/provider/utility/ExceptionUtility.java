/*
 * Turns a failed Feign call into the provider's own checked exceptions, so callers can rethrow
 * storage-service errors in domain terms. Each public method reads the error response body as
 * UTF-8 JSON into either ErrorResponse or VASAError, and any decoding failure simply leaves that
 * object null. The figureOut methods or the private code switch then choose the exception from the
 * decoded message and code, falling back to the HTTP status and the Feign message. Every public
 * method ends by throwing, so none returns normally.
 */
package com.soltevo.vasa.provider.utility;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAError;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.model.ErrorResponse;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotCancellableException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.NotSupportedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.ResourceInUseException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TimeoutException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;

import feign.FeignException;

import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * This is a utility class dedicated to process Exceptions in vasa system
 */
@Component
public class ExceptionUtility {

	/**
	 * Log output appears under the StorageClientService logger name, not this class's.
	 */
	private static Logger logger = LogManager.getLogger(StorageClientService.class);

	/**
	 * Used only by exceptionVASAFeignClient and exceptionVASAFeign; the other decoders build a new
	 * ObjectMapper on each call.
	 */
	@Autowired
	ObjectMapper mapper;

	@Autowired
	VasaProviderServiceUtil vasaUtil;


	public void exceptionFeignClient(FeignException e) throws  StorageFaultException, NotFoundException  {

		// HttpStatus.resolve returns null for a code Spring does not know; a null status matches
		// no 404 check, so it ends as StorageFaultException.
		HttpStatus httpStatus = HttpStatus.resolve(e.status());
		ErrorResponse error=null;
		try {
		    // responseBody() is an Optional; get() on an empty body throws, and the catch absorbs
		    // that just like malformed JSON, leaving error null.
		    String json = StandardCharsets.UTF_8.decode(e.responseBody().get()).toString();
		    ObjectMapper objectMapper = new ObjectMapper();
		    error = objectMapper.readValue(json, ErrorResponse.class);
		} catch (Exception e1) {
			logger.debug("Error Response Mapping exception", e);
		}
        // Always throws; see figureOutException for the choice.
        figureOutException(e, httpStatus, error);
	}
	
	/**
	 * Same flow as exceptionFeignClient, but decodes a VASAError with the injected mapper and maps
	 * it through figureOutVASAException.
	 */
	public void exceptionVASAFeignClient(FeignException e) throws VASAException {
		logger.debug("exceptionVASAFeignClient: start");
		HttpStatus httpStatus = HttpStatus.resolve(e.status());
		VASAError clientException=null;
		try {
			logger.debug("exceptionVASAFeignClient: try start");
		    String json = StandardCharsets.UTF_8.decode(e.responseBody().get()).toString();
		    logger.debug("exceptionVASAFeignClient: json: {}", json);
		    clientException = mapper.readValue(json, VASAError.class);
		} catch (Exception e1) {
			logger.debug("exceptionVASAFeignClient: Error Response Mapping exception", e);
		}
		figureOutVASAException(e, httpStatus, clientException);
	}

	/**
	 * Behaves the same as exceptionVASAFeignClient; only the log text differs.
	 */
	public void exceptionVASAFeign(FeignException e) throws VASAException {
		logger.debug("exceptionVASAFeign: start");
		HttpStatus httpStatus = HttpStatus.resolve(e.status());
		VASAError clientException=null;
		try {
			logger.debug("exceptionVASAFeign: try start: e: ", e);
		    String json = StandardCharsets.UTF_8.decode(e.responseBody().get()).toString();
		    logger.debug("exceptionVASAFeign: json: {}", json);
		    clientException = mapper.readValue(json, VASAError.class);
		} catch (Exception e1) {
			logger.debug("exceptionVASAFeign: Error Response Mapping exception", e);
		}
		figureOutVASAException(e, httpStatus, clientException);
	}

	/**
	 * Same behaviour as exceptionFeignClient.
	 */
	public void checkCVFeignClient(FeignException e) throws  StorageFaultException, NotFoundException  {

		HttpStatus httpStatus = HttpStatus.resolve(e.status());
		ErrorResponse error=null;
		try {

		    String json = StandardCharsets.UTF_8.decode(e.responseBody().get()).toString();
		    ObjectMapper objectMapper = new ObjectMapper();
		    error = objectMapper.readValue(json, ErrorResponse.class);
		    
		} catch (Exception e1) {
			logger.debug("Error Response Mapping exception", e);
		}

        figureOutException(e, httpStatus, error);
	}
	
	public void figureOutException(FeignException e, HttpStatus httpStatus, ErrorResponse error) throws NotFoundException, StorageFaultException {
		
		// A decoded message wins over Feign's own text, and the status alone picks between the two
		// types: 404 with a body message gives NotFoundException(body message), while 500 with an
		// empty body gives StorageFaultException(Feign message).
		if(error != null && error.getErrorMessage() != null) {
        	if(HttpStatus.NOT_FOUND.equals(httpStatus))
        		throw new NotFoundException(error.getErrorMessage());
        	
        	throw new StorageFaultException(error.getErrorMessage());
        }
            
        if(HttpStatus.NOT_FOUND.equals(httpStatus))
        	throw new NotFoundException(e.getMessage());
        
        throw new StorageFaultException(e.getMessage());
	}
	
	public void figureOutVASAException(FeignException e, HttpStatus httpStatus, VASAError error) throws VASAException {
		
		if(error != null && error.getMessage() != null) {
			// These two codes win over the HTTP status: a 404 whose body carries code
			// InvalidArgument still becomes InvalidArgument.
			if(error.getCode() == VasaExceptionEnum.ResourceInUse)
				throw new VASAException(VasaExceptionEnum.ResourceInUse, error.getMessage());
			else if(error.getCode() == VasaExceptionEnum.InvalidArgument)
				throw new VASAException(VasaExceptionEnum.InvalidArgument, error.getMessage());
			
        	// Either a 404 status or a NotFound code gives NotFound; any other code, such as
        	// Timeout, collapses to StorageFault.
        	if(HttpStatus.NOT_FOUND.equals(httpStatus) || error.getCode() == VasaExceptionEnum.NotFound)
        		throw new VASAException(VasaExceptionEnum.NotFound, error.getMessage());
        	
        	throw new VASAException(VasaExceptionEnum.StorageFault, error.getMessage());
        }
            
        // Reached when the body did not decode or had no message; any decoded code is then ignored
        // and the Feign message is used.
        if(HttpStatus.NOT_FOUND.equals(httpStatus) || String.valueOf(VasaExceptionEnum.NotFound.getCode()).equals(httpStatus))
        	throw new VASAException(VasaExceptionEnum.NotFound, e.getMessage());
        
        throw new VASAException(VasaExceptionEnum.StorageFault, e.getMessage());
	}
	
	/**
     * Checks the VASA exceptions
     * @param e    FeignException
     * @throws Exception
     */
    public void checkVASAExceptions (FeignException e) throws Exception {

    	VASAError vasaError=null;
    	
    	// An empty body skips decoding and fails at once with StorageFaultException.
    	if(e.responseBody().isEmpty()) {
    		throw new StorageFaultException(e.getMessage());
    	}
    	try {

		    String json = StandardCharsets.UTF_8.decode(e.responseBody().get()).toString();
		    ObjectMapper objectMapper = new ObjectMapper();
		    vasaError = objectMapper.readValue(json, VASAError.class);

		} catch (Exception e1) {
			logger.debug("checkVASAExceptions: Error Response Mapping exception", e1);
		}
    	
    	if(vasaError!=null) {
    		// A decoded error with no message takes its code's enum name, so a body with only code
    		// TooMany gives TooManyException("TooMany").
    		if(vasaError.getMessage()==null)
    			vasaError.setMessage(vasaError.getCode().name());
    		
    		// The private overload always throws, so this call never returns.
    		checkVASAExceptions(vasaError);
    	}
        
        // Reached only when the body could not be decoded into a VASAError.
        throw new StorageFaultException(e.getMessage());
    }
    
    /**
     * Checks the VASA exceptions
     * @param error    VASAError
     * @throws Exception
     */
    private void checkVASAExceptions (VASAError error) throws Exception {

    	logger.debug("checkVASAExceptions :: VASA error : {}",error);
        // Each code maps to the exception class of the same name; codes not listed fall through to
        // StorageFaultException.
        switch (error.getCode()) {
        case IncompatibleVolume:
            throw new IncompatibleVolumeException(error.getMessage());
        case InvalidArgument:
            throw new InvalidArgumentException(error.getMessage());
        case InvalidCertificate:
            throw new InvalidCertificateException(error.getMessage());
        case InvalidLogin:
            throw new InvalidLoginException(error.getMessage());
        case InvalidProfile:
            throw new InvalidProfileException(error.getMessage());
        case InvalidSession:
            throw new InvalidSessionException(error.getMessage());
        case LostAlarm:
            throw new LostAlarmException(error.getMessage());
        case LostEvent:
            throw new LostEventException(error.getMessage());
        case NotCancellable:
            throw new NotCancellableException(error.getMessage());
        case NotFound:
            throw new NotFoundException(error.getMessage());
        case NotImplemented:
            throw new NotImplementedException(error.getMessage());
        case NotSupported:
            throw new NotSupportedException(error.getMessage());
        case OutOfResource:
            throw new OutOfResourceException(error.getMessage());
        case PermissionDenied:
            throw new PermissionDeniedException(error.getMessage());
        case ResourceInUse:
            throw new ResourceInUseException(error.getMessage());
        case StorageFault:
            throw new StorageFaultException(error.getMessage());
        case Timeout:
            throw new TimeoutException(error.getMessage());
        case TooMany:
            throw new TooManyException(error.getMessage());
        case VasaProviderBusy:
            throw new VasaProviderBusyException(error.getMessage());
        default:
            throw new StorageFaultException(error.getMessage());
        }
    }
}
