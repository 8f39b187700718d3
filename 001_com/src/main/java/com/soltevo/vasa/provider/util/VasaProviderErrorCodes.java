/*
 * Gives each provider failure kind a long code: JSONParseError is 20000 and the rest run 10001 to
 * 10004.
 */
package com.soltevo.vasa.provider.util;

public enum VasaProviderErrorCodes {
	RemoteException(10001), InvalidRequestException(10002), NullNotAcceptable(10003), JSONParseError(20000),VasaProviderException(10004);
	
	private final long errorCodeLevel;

	private VasaProviderErrorCodes(long errorCodeLevel) {
		this.errorCodeLevel = errorCodeLevel;
	}

	public long errorCodeLevel() {
		return errorCodeLevel;
	}
}
