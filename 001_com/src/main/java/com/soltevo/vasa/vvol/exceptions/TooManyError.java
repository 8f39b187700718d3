/*
 * VasaError (not a Throwable) that carries a maximum batch size as a boxed Long. The size is null
 * when the no-argument constructor is used, and toString then prints maxBatchSize=null.
 */
package com.soltevo.vasa.vvol.exceptions;

public class TooManyError
		extends VasaError {
	
	public TooManyError(Long maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
	}
	
	public TooManyError() {
	}

	protected Long maxBatchSize;

	public Long getMaxBatchSize() {
		return maxBatchSize;
	}

	public void setMaxBatchSize(Long maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TooManyError{");
		sb.append("maxBatchSize=").append(maxBatchSize);
		sb.append("}");
		return sb.toString();
	}

}
