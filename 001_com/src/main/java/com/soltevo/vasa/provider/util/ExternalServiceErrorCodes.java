/*
 * Gives each external-service failure kind a fixed Integer code from 50001 to 50004, read through
 * errorCodeLevel().
 */
package com.soltevo.vasa.provider.util;

public enum ExternalServiceErrorCodes {
	AstraVMMgmtTimeoutError(50001), AstraVMMgmtNotFoundError(50002), AstraVMMgmtInValidArgumentError(50003), AstraVMMgmtBindInValidArgumentError(50004);

	private final Integer errorCodeLevel;

	private ExternalServiceErrorCodes(Integer errorCodeLevel) {
		this.errorCodeLevel = errorCodeLevel;
	}

	public Integer errorCodeLevel() {
		return errorCodeLevel;
	}
}
