package com.soltevo.compliance.exception;

/**
 * Used to home all the code error numbers.
 */
public enum ErrorCodes {
	/**
	 * The JSON mapping handler reports this code for malformed request bodies.
	 */
	InvalidRequestException(10005),
	SettingThresholdFail(10450),
	ThresholdSelectVolumeAggregate(11120);

	private final int errorCodeLevel;

	ErrorCodes(final int errorCodeLevel){
		this.errorCodeLevel = errorCodeLevel;
	}

	public int errorCodeLevel(){
		return this.errorCodeLevel;
	}
}
