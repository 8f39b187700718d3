package com.soltevo.vasa.vvol.data;

/**
 * <p>StorageContainerBean class.</p>
 *
 */
public class StorageContainerBean extends BaseStorageEntityBean {

	/**
	 * All three fields start as null. maxVvolSizeMB is a boxed Long, so callers that unbox it must
	 * check for null first.
	 */
	protected String protocolEndPointType;
	protected Long maxVvolSizeMB;
	protected String name;


	/**
	 * <p>Getter for the field &lt;code&gt;protocolEndPointType&lt;/code&gt;.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getProtocolEndPointType() {
		return protocolEndPointType;
	}

	/**
	 * <p>Setter for the field &lt;code&gt;protocolEndPointType&lt;/code&gt;.</p>
	 *
	 * @param protocolEndPointType a {@link java.lang.String} object.
	 */
	public void setProtocolEndPointType(String protocolEndPointType) {
		this.protocolEndPointType = protocolEndPointType;
	}


	/**
	 * <p>Getter for the field &lt;code&gt;maxVvolSizeMB&lt;/code&gt;.</p>
	 *
	 * @return a {@link java.lang.Long} object.
	 */
	public Long getMaxVvolSizeMB() {
		return maxVvolSizeMB;
	}

	/**
	 * <p>Setter for the field &lt;code&gt;maxVvolSizeMB&lt;/code&gt;.</p>
	 *
	 * @param maxVvolSizeMB a {@link java.lang.Long} object.
	 */
	public void setMaxVvolSizeMB(Long maxVvolSizeMB) {
		this.maxVvolSizeMB = maxVvolSizeMB;
	}

	/**
	 * <p>Getter for the field &lt;code&gt;name&lt;/code&gt;.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getName() {
		return name;
	}


	/**
	 * <p>Setter for the field &lt;code&gt;name&lt;/code&gt;.</p>
	 *
	 * @param name a {@link java.lang.String} object.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * <p>toString.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	@Override
	public String toString() {
		// Only this class's three fields are listed; nothing from the superclass appears in the
		// output. A null field prints as the text "null".
		return "StorageContainerBean [maxVvolSizeMB=" + maxVvolSizeMB + ", name=" + name + 
				", protocolEndPointType=" + protocolEndPointType + "]";
	}

}
