/*
 * Describes a namespace's space usage as nullable byte counts (size, used, available), a space
 * guarantee and a block size.
 */
package com.soltevo.storage.mongo.model;

public class NvmeNamespaceSpace {

	/**
	 * Boxed Long fields keep an unknown count (null) distinct from zero.
	 */
	private Long sizeInBytes;
	private Long usedInBytes;
	private Long availableInBytes;
	private NvmeNamespaceSpaceGuarantee guarantee;
	private Integer blockSize;

	public NvmeNamespaceSpace() {

	}

	/**
	 * Sets every field from positional arguments; none is checked or derived, so the three byte
	 * counts are not required to be consistent with one another.
	 */
	public NvmeNamespaceSpace(Long sizeInBytes, Long usedInBytes, Long availableInBytes,
			NvmeNamespaceSpaceGuarantee guarantee, Integer blockSize) {
		super();
		this.sizeInBytes = sizeInBytes;
		this.usedInBytes = usedInBytes;
		this.availableInBytes = availableInBytes;
		this.guarantee = guarantee;
		this.blockSize = blockSize;
	}

	public Long getSizeInBytes() {
		return sizeInBytes;
	}

	public void setSizeInBytes(Long sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	public Long getUsedInBytes() {
		return usedInBytes;
	}

	public void setUsedInBytes(Long usedInBytes) {
		this.usedInBytes = usedInBytes;
	}

	public Long getAvailableInBytes() {
		return availableInBytes;
	}

	public void setAvailableInBytes(Long availableInBytes) {
		this.availableInBytes = availableInBytes;
	}

	public NvmeNamespaceSpaceGuarantee getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(NvmeNamespaceSpaceGuarantee guarantee) {
		this.guarantee = guarantee;
	}

	public Integer getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(Integer blockSize) {
		this.blockSize = blockSize;
	}
}
