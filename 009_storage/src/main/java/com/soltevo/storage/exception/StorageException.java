/*
 * Unchecked storage failure carrying a target reference and a numeric error code, both set by
 * either constructor and changeable afterward through the setters.
 */
package com.soltevo.storage.exception;

public class StorageException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These fields are package-private, so classes in this package can read or write them
	 * directly, without the accessors.
	 */
	String target;
	
	long errorCode;
	
    public StorageException(String message, String samRef, long errorCode, Throwable cause) { 
    	super(message, cause); 
    	
    	setTarget(samRef);
    	setErrorCode(errorCode);
    }
    
    public StorageException(String message, String samRef, long errorCode) {
        super(message);
        
    	setTarget(samRef);
    	setErrorCode(errorCode);
    }

    public String getTarget() {
    	return target;
    }
    
    public void setTarget(String target) {
    	this.target = target;
    }
    
    public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}
}
