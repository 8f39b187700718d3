package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>VirtualVolumeInfoBean class.</p>
 *
 */
public class VirtualVolumeInfoBean extends BaseStorageEntityBean {
    protected List<NameValuePairBean> metadata;
    protected String vvolId;

    /**
     * <p>Constructor for VirtualVolumeInfoBean.</p>
     */
    public VirtualVolumeInfoBean() {
        super();
        
        // Created empty so getMetadata().add(...) works without a setter call. Calling
        // setMetadata(null) makes the getter return null.
        metadata = new ArrayList<NameValuePairBean>();
    }
    
    /**
     * <p>Gets the value of the metadata property.</p>
     */
    public List<NameValuePairBean> getMetadata() {
        return metadata;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;metadata&lt;/code&gt;.</p>
     */
    public void setMetadata(List<NameValuePairBean> metadata) {
        this.metadata = metadata;
    }

    /**
     * <p>Getter for the field &lt;code&gt;vvolId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getVvolId() {
        return vvolId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;vvolId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setVvolId(String value) {
        this.vvolId = value;
    }

    /**
     * <p>toString.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    @Override
    public String toString() {
        // Only metadata and vvolId are printed, not superclass fields. metadata prints through
        // each NameValuePairBean's toString.
        return "VirtualVolumeInfoBean [metadata=" + metadata + ", vvolId=" + vvolId + "]";
    }
    
}
