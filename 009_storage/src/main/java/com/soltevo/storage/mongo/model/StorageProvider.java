/*
 * Maps a storage provider record to the APP_VASA_StorageProvider MongoDB collection. It holds the
 * provider's name, status fields, endpoint URL, versions, namespace, profiles, login and
 * certificate location. Apart from id, every field is public and also has a getter and setter, so
 * callers can read or assign a value either way with the same effect.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_StorageProvider")
public class StorageProvider {
	/**
	 * Spring Data maps id to the document's _id; it is the only private field, so it can be
	 * reached only through getId and setId.
	 */
	@Id
	private String id;
	/**
	 * Public fields: direct assignment skips the setters, which do nothing beyond storing the
	 * value.
	 */
	public String providerName;
	public String providerStatus;
	public String activeStandbyStatus;
	public String activation;
	public String url;
	public String providerVersion;
	/**
	 * Declared next to providerVersion, but its getter and setter sit at the end of the class, and
	 * toString labels it vASAApiVersion.
	 */
	public String vasaApiVersion;
	public String defaultNamespace;
	/**
	 * Held as one String rather than as a collection.
	 */
	public String supportedProfiles;
	/**
	 * Username and password are kept as plain strings on the object; only toString hides them,
	 * while getUsername, getPassword and direct field reads return the stored text.
	 */
	public String username;
	public String password;
	/**
	 * A location string only; this class holds no certificate content.
	 */
	public String authCertificateLocation;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getProviderStatus() {
		return providerStatus;
	}

	public void setProviderStatus(String providerStatus) {
		this.providerStatus = providerStatus;
	}

	public String getActiveStandbyStatus() {
		return activeStandbyStatus;
	}

	public void setActiveStandbyStatus(String activeStandbyStatus) {
		this.activeStandbyStatus = activeStandbyStatus;
	}

	public String getActivation() {
		return activation;
	}

	public void setActivation(String activation) {
		this.activation = activation;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getProviderVersion() {
		return providerVersion;
	}

	public void setProviderVersion(String providerVersion) {
		this.providerVersion = providerVersion;
	}

	public String getDefaultNamespace() {
		return defaultNamespace;
	}

	public void setDefaultNamespace(String defaultNamespace) {
		this.defaultNamespace = defaultNamespace;
	}

	public String getSupportedProfiles() {
		return supportedProfiles;
	}

	public void setSupportedProfiles(String supportedProfiles) {
		this.supportedProfiles = supportedProfiles;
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

	public String getAuthCertificateLocation() {
		return authCertificateLocation;
	}

	public void setAuthCertificateLocation(String authCertificateLocation) {
		this.authCertificateLocation = authCertificateLocation;
	}

	public String getVasaApiVersion() {
		return vasaApiVersion;
	}

	public void setVasaApiVersion(String vasaApiVersion) {
		this.vasaApiVersion = vasaApiVersion;
	}

	/**
	 * Lists every field in declaration order with string values quoted, so a null shows as 'null'
	 * inside the quotes; a set username or password is shown masked.
	 */
	@Override
	public String toString() {
		return "StorageProvider{" +
			"id='" + id + '\'' +
			", providerName='" + providerName + '\'' +
			", providerStatus='" + providerStatus + '\'' +
			", activeStandbyStatus='" + activeStandbyStatus + '\'' +
			", activation='" + activation + '\'' +
			", url='" + url + '\'' +
			", providerVersion='" + providerVersion + '\'' +
			", vASAApiVersion='" + vasaApiVersion + '\'' +
			", defaultNamespace='" + defaultNamespace + '\'' +
			", supportedProfiles='" + supportedProfiles + '\'' +
			", username='" + (username == null ? null : "****") + '\'' +
			", password='" + (password == null ? null : "****") + '\'' +
			", authCertificateLocation='" + authCertificateLocation + '\'' +
			'}';
	}
}
