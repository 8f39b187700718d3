package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>VasaProviderInfoBean class.</p>
 *
 */
public class VasaProviderInfoBean {

	/**
	 * Object fields default to null until set. Only the two lists built in the constructor and the
	 * primitive maxConcurrentRequestsPerSession start with a value.
	 */
	protected String defaultNamespace;
    protected Long defaultSessionTimeoutInSeconds;
    protected String name;
    protected Long maxBatchSize;
    protected Boolean needsExplicitActivation;
    protected String sessionId;
    protected List<String> supportedProfile;
    protected List<VendorModelBean> supportedVendorModel;
    protected String uid;
    protected String vasaApiVersion;
    protected String vasaProviderVersion;
    /**
     * This is a primitive long, unlike the boxed fields around it. It defaults to 0 and can never
     * be null, so 0 cannot be told apart from never set.
     */
    protected long maxConcurrentRequestsPerSession;
    /**
     * As a boxed Boolean, null, true and false are three distinct states here.
     */
    protected Boolean retainVasaProviderCertificate;
    
    /**
     * This field is private rather than protected like the others, so subclasses must go through
     * the getter and setter.
     */
    private String failoverGroupId;
    
    /**
     * <p>Constructor for VasaProviderInfoBean.</p>
     */
    public VasaProviderInfoBean() {
        // This calls Object's constructor, since the class has no explicit superclass.
        super();
        
        // Both lists are created empty so getSupportedProfile().add(...) and
        // getSupportedVendorModel().add(...) work on a new bean.
        supportedProfile = new ArrayList<String>();
        supportedVendorModel = new ArrayList<VendorModelBean>();
    }
    
    /**
     * Gets default namespace (defaultNamespace property).
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDefaultNamespace() {
    	return defaultNamespace;
    }
    
    /**
     * Sets default namespace (defaultNamespace property).
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setDefaultNamespace(String value) {
    	this.defaultNamespace = value;
    }
   
    /**
     * <p>Getter for the field &lt;code&gt;defaultSessionTimeoutInSeconds&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getDefaultSessionTimeoutInSeconds() {
        return defaultSessionTimeoutInSeconds;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;defaultSessionTimeoutInSeconds&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setDefaultSessionTimeoutInSeconds(Long value) {
        // Stored as given in seconds; zero or negative values are not rejected here.
        this.defaultSessionTimeoutInSeconds = value;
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
     * @param value a {@link java.lang.String} object.
     */
    public void setName(String value) {
        this.name = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;maxBatchSize&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getMaxBatchSize() {
        return maxBatchSize;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;maxBatchSize&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setMaxBatchSize(Long value) {
        // This boxed Long stays null until set, and nothing here enforces a positive size.
        this.maxBatchSize = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;needsExplicitActivation&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean getNeedsExplicitActivation() {
        return needsExplicitActivation;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;needsExplicitActivation&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Boolean} object.
     */
    public void setNeedsExplicitActivation(Boolean value) {
        this.needsExplicitActivation = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;sessionId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getSessionId() {
        return sessionId;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;sessionId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setSessionId(String value) {
        // sessionId is held as given; this bean neither validates nor generates it.
        this.sessionId = value;
    }
    
    /**
     * Gets the value of the supportedProfile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSupportedProfile().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * @return a {@link java.util.List} object.
     */
    public List<String> getSupportedProfile() {
        return this.supportedProfile;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;supportedProfile&lt;/code&gt;.</p>
     *
     * @param list a {@link java.util.List} object.
     */
    public void setSupportedProfile(List<String> list) {
        // Stores the caller's list itself, so the live-list behavior described on the getter
        // applies to the caller's list. Null is accepted.
        this.supportedProfile = list;
    }
    
    /**
     * Gets the value of the supportedVendorModel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSupportedVendorModel().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VendorModelBean }
     * 
     * @return a {@link java.util.List} object.
     */
    public List<VendorModelBean> getSupportedVendorModel() {
        return this.supportedVendorModel;
    }

    /**
     * <p>Setter for the field &lt;code&gt;supportedVendorModel&lt;/code&gt;.</p>
     *
     * @param list a {@link java.util.List} object.
     */
    public void setSupportedVendorModel(List<VendorModelBean> list) {
        // Follows the same sharing rule as setSupportedProfile: no copy is made and null is
        // accepted.
        this.supportedVendorModel = list;
    }

    /**
     * <p>Getter for the field &lt;code&gt;uid&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getUid() {
        return uid;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;uid&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setUid(String value) {
        this.uid = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;vasaApiVersion&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getVasaApiVersion() {
        return vasaApiVersion;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;vasaApiVersion&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setVasaApiVersion(String value) {
        this.vasaApiVersion = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;vasaProviderVersion&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getVasaProviderVersion() {
        return vasaProviderVersion;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;vasaProviderVersion&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setVasaProviderVersion(String value) {
        this.vasaProviderVersion = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;maxConcurrentRequestsPerSession&lt;/code&gt;.</p>
     *
     * @return a long.
     */
    public long getMaxConcurrentRequestsPerSession() {
        return maxConcurrentRequestsPerSession;
    }

    /**
     * <p>Setter for the field &lt;code&gt;maxConcurrentRequestsPerSession&lt;/code&gt;.</p>
     *
     * @param value a long.
     */
    public void setMaxConcurrentRequestsPerSession(long value) {
        // Any long is accepted, including 0 and negative values.
        this.maxConcurrentRequestsPerSession = value;
    }
    
    /**
     * <p>isRetainVasaProviderCertificate.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean isRetainVasaProviderCertificate() {
    	// Returns the boxed value, which is null until the setter is called. Using it directly in
    	// an if statement unboxes it and throws NullPointerException when null.
    	return retainVasaProviderCertificate;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;retainVasaProviderCertificate&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Boolean} object.
     */
    public void setRetainVasaProviderCertificate(Boolean value) {
    	this.retainVasaProviderCertificate = value; 
    }

    /**
     * <p>
     * Getter for the field <code>failoverGroupId</code>.
     * </p>
     * 
     * @return a {@link java.lang.String} object.
     */
    public String getFailoverGroupId() {
        return failoverGroupId;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;failoverGroupId&lt;/code&gt;.</p>
     * @param failoverGroupId a {@link java.lang.String} object.
     */
    public void setFailoverGroupId(String failoverGroupId) {
        this.failoverGroupId = failoverGroupId;
    }

}
