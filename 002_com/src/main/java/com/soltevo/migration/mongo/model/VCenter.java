/*
 * Maps one document of the APP_VASA_vCenter collection, describing a vCenter by host, port,
 * version, login, credential and certificate ids, plugin versions and state. @Field binds every
 * field to a fixed snake_case key, so the Java names can change freely. The key strings, however,
 * must keep matching what existing documents hold, or those values read back as null.
 */
package com.soltevo.migration.mongo.model;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "APP_VASA_vCenter")
public class VCenter {

    @Field("vcguid")
    private String vcguid;

    /**
     * Stored under hostname_or_ip. Spring Data queries name the Java property hostName and
     * translate it to that key, while raw documents show only hostname_or_ip.
     */
    @Field("hostname_or_ip")
    private String hostName;

    @Field("port")
    private String port;

    @Field("version")
    private String version;

    @Field("username")
    private String username;

    /**
     * Stored exactly as set; this class does not encode it. toString shows "****" when it is set
     * and null when it is not.
     */
    @Field("password")
    private String password;

    /**
     * The Java name credentialsId differs from the stored key credential_id, so a Spring Data
     * query must use credentialsId.
     */
    @Field("credential_id")
    private String credentialsId;

    @Field("certificate_id")
    private String certificateId;

    @Field("plugin_version")
    private String pluginVersion;

    /**
     * Kept as a string independent of pluginVersion; this class does not compare the two.
     */
    @Field("plugin_version_desired")
    private String pluginVersionDesired;

    @Field("state")
    private String state;

    public String getVcguid() {
        return vcguid;
    }

    public void setVcguid(String vcguid) {
        this.vcguid = vcguid;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostnameOrIp) {
        this.hostName = hostnameOrIp;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        // The given version is ignored; the stored value is left unchanged.
    }

    public String getCredentialsId() {
        return credentialsId;
    }

    public void setCredentialsId(String customEase) {
        this.credentialsId = customEase;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public String getPluginVersionDesired() {
        return pluginVersionDesired;
    }

    public void setPluginVersionDesired(String pluginVersionDesired) {
        this.pluginVersionDesired = pluginVersionDesired;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    
    public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
    public String toString() {
        // Masks only the password; username, credentialsId and certificateId are printed as
        // stored. A null password prints as null, so a log shows whether a password is present.
        return "VCenter [vcguid=" + vcguid + ", hostnameOrIp=" + hostName + ", port=" + port + ", Version=" + version + ", username=" + username + ", password=" + (password == null ? null : "****") + ", credentialsId=" + credentialsId + ", certificateId="
                + certificateId + ", pluginVersion=" + pluginVersion + ", pluginVersionDesired=" + pluginVersionDesired + ", state=" + state + "]";
    }

}
