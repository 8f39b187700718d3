package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>UsageContextBean class.</p>
 *
 */
public class UsageContextBean {
    
	/**
	 * Every list field is created empty in the constructor. hostGuid, vcGuid and
	 * sessionTimeoutInSeconds are the only fields left null.
	 */
	protected List<String> chapUsername;
	protected String hostGuid;
	protected List<HostInitiatorInfoBean> hostInitiator;
	/**
	 * iscsiInitiatorIpAddress and hostIoIpAddress are separate lists, so filling one does not fill
	 * the other.
	 */
	protected List<String> iscsiInitiatorIpAddress;
    protected List<String> hostIoIpAddress;
	protected List<MountInfoBean> mountPoint;
	/**
	 * This is a boxed Long, so an unset timeout is null rather than 0.
	 */
	protected Long sessionTimeoutInSeconds;
	protected List<String> subscribeEvent;
	protected String vcGuid;

	/**
	 * <p>Constructor for UsageContextBean.</p>
	 */
	public UsageContextBean() {
        // This class has no explicit superclass, so this calls Object's constructor and does
        // nothing else.
        super();
        
        // Each list is created empty so a new context can be filled through its getters, e.g.
        // getSubscribeEvent().add(...), without a setter call or null check.
        chapUsername = new ArrayList<String>();
        hostInitiator = new ArrayList<HostInitiatorInfoBean>();
        iscsiInitiatorIpAddress = new ArrayList<String>();
        hostIoIpAddress = new ArrayList<String>();
        mountPoint = new ArrayList<MountInfoBean>();
        subscribeEvent = new ArrayList<String>();
    }
    
    /**
     * <p>Gets the value of the chapUsername property.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<String> getChapUsername() {
        return chapUsername;
    }

    /**
     * <p>Setter for the field &lt;code&gt;chapUsername&lt;/code&gt;.</p>
     *
     * @param value a {@link java.util.List} object.
     */
    public void setChapUsername(List<String> value) {
        // Like the other list setters here, this stores the caller's list reference without
        // copying and accepts null, which the getter then returns.
        this.chapUsername = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;hostGuid&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getHostGuid() {
        return hostGuid;
    }

    /**
     * <p>Setter for the field &lt;code&gt;hostGuid&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setHostGuid(String value) {
        this.hostGuid = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;hostInitiator&lt;/code&gt;.</p>
     */
    public List<HostInitiatorInfoBean> getHostInitiator() {
        return hostInitiator;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;hostInitiator&lt;/code&gt;.</p>
     */
    public void setHostInitiator(List<HostInitiatorInfoBean> hostInitiator) {
        this.hostInitiator = hostInitiator;
    }

    /**
     * <p>Getter for the field &lt;code&gt;hostIoIpAddress&lt;/code&gt;.</p>
     */
    public List<String> getHostIoIpAddress() {
        return hostIoIpAddress;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;hostIoIpAddress&lt;/code&gt;.</p>
     */
    public void setHostIoIpAddress(List<String> hostIoIpAddress) {
        this.hostIoIpAddress = hostIoIpAddress;
    }

    /**
     * <p>Getter for the field &lt;code&gt;iscsiInitiatorIpAddress&lt;/code&gt;.</p>
     */
    public List<String> getIscsiInitiatorIpAddress() {
        return iscsiInitiatorIpAddress;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;iscsiInitiatorIpAddress&lt;/code&gt;.</p>
     */
    public void setIscsiInitiatorIpAddress(List<String> iscsiInitiatorIpAddress) {
        this.iscsiInitiatorIpAddress = iscsiInitiatorIpAddress;
    }

    /**
     * <p>Gets the value of the mountPoint property.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<MountInfoBean> getMountPoint() {
        return mountPoint;
    }

    /**
     * <p>Setter for the field &lt;code&gt;mountPoint&lt;/code&gt;.</p>
     */
    public void setMountPoint(List<MountInfoBean> mountPoint) {
        this.mountPoint = mountPoint;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;sessionTimeoutInSeconds&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getSessionTimeoutInSeconds() {
        return sessionTimeoutInSeconds;
    }

    /**
     * <p>Setter for the field &lt;code&gt;sessionTimeoutInSeconds&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setSessionTimeoutInSeconds(Long value) {
        // Stored as given; zero or negative values are not rejected.
        this.sessionTimeoutInSeconds = value;
    }

    /**
     * <p>Gets the value of the subscribeEvent property.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<String> getSubscribeEvent() {
        return subscribeEvent;
    }

    /**
     * <p>Setter for the field &lt;code&gt;subscribeEvent&lt;/code&gt;.</p>
     */
    public void setSubscribeEvent(List<String> value) {
        this.subscribeEvent = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;vcGuid&lt;/code&gt;.</p>
     */
    public String getVcGuid() {
        return vcGuid;
    }

    /**
     * <p>Setter for the field &lt;code&gt;vcGuid&lt;/code&gt;.</p>
     */
    public void setVcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
    }

}
