package com.soltevo.vasa.vvol.data;

/**
 * <p>StorageCapabilityBean class.</p>
 *
 */
public class StorageCapabilityBean extends BaseStorageEntityBean {
    
    /**
     * Both fields start as null and the setters store whatever is passed, including null or an
     * empty string. Nothing here requires a name and its detail to be set together.
     */
    protected String capabilityDetail;
    protected String capabilityName;

    /**
     * <p>Getter for the field &lt;code&gt;capabilityDetail&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getCapabilityDetail() {
        return capabilityDetail;
    }

    /**
     * <p>Setter for the field &lt;code&gt;capabilityDetail&lt;/code&gt;.</p>
     *
     * @param capabilityDetail a {@link java.lang.String} object.
     */
    public void setCapabilityDetail(String capabilityDetail) {
        this.capabilityDetail = capabilityDetail;
    }

    /**
     * <p>Getter for the field &lt;code&gt;capabilityName&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getCapabilityName() {
        return capabilityName;
    }

    /**
     * <p>Setter for the field &lt;code&gt;capabilityName&lt;/code&gt;.</p>
     *
     * @param capabilityName a {@link java.lang.String} object.
     */
    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }
    
}
