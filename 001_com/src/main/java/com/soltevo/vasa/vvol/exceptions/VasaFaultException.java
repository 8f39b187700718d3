/*
 * Extends VasaError rather than Throwable, so it cannot be thrown. It holds an optional
 * NotFoundError and TooManyError, either of which may be null. toString prints both and shows null
 * for the missing ones.
 */
package com.soltevo.vasa.vvol.exceptions;

public class VasaFaultException extends VasaError {

	public NotFoundError getNotFound() {
		return notFound;
	}

	public void setNotFound(NotFoundError notFound) {
		this.notFound = notFound;
	}

	public TooManyError getTooMany() {
		return tooMany;
	}

	public void setTooMany(TooManyError tooMany) {
		this.tooMany = tooMany;
	}

	protected NotFoundError notFound;
	protected TooManyError tooMany;

	@Override
	public String toString() {
		return new StringBuilder("VasaFaultException{").append("notFound=").append(notFound).append(", tooMany=")
				.append(tooMany).append("}").toString();
	}
}
