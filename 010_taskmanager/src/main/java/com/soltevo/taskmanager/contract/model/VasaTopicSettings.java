/*
 * JSON-bound settings for a message bus connection to one named topic, with the same connection
 * and TLS store fields as JobManagerSettings plus a count, heartbeat and TTL. Jackson populates it
 * through the setters, skipping unknown properties, and writes it back through the getters without
 * null fields. No validation happens here, so missing primitives arrive as 0 and missing strings
 * as null.
 */
package com.soltevo.taskmanager.contract.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VasaTopicSettings {

    private String messageBusConnectionString;
    private String credentialsFilePath;
    /**
     * Null when absent from the input; callers must not unbox it without a null check.
     */
    private Boolean isTlsEnabled;
    /**
     * Each store path pairs with the pass phrase field after it.
     */
    private String keyStoreFilePath;
    private String keyStorePassPhrase;
    private String trustStoreFilePath;
    private String trustStorePassPhrase;
    private String vasaTopicName;
    /**
     * The JSON key is taskPrefectchCount exactly as spelled, since the name comes from the getter;
     * any other spelling in config would be ignored as unknown.
     */
    private int taskPrefectchCount;
    /**
     * Defaults to 0 when omitted, and 0 is still written out since NON_NULL only drops nulls.
     */
    private int taskConnectionHeartbeat;
    /**
     * A long so large values fit: 2,592,000,000 (30 days in milliseconds) exceeds
     * Integer.MAX_VALUE of 2,147,483,647.
     */
    private long taskTtlInMilliSecs;

    public String getMessageBusConnectionString() {
        return messageBusConnectionString;
    }

    public String getCredentialsFilePath() {
        return credentialsFilePath;
    }

    public Boolean getIsTlsEnabled() {
        return isTlsEnabled;
    }

    public String getKeyStoreFilePath() {
        return keyStoreFilePath;
    }

    public String getKeyStorePassPhrase() {
        return keyStorePassPhrase;
    }

    public String getTrustStoreFilePath() {
        return trustStoreFilePath;
    }

    public String getTrustStorePassPhrase() {
        return trustStorePassPhrase;
    }

    public String getVasaTopicName() {
        return vasaTopicName;
    }

    public int getTaskPrefectchCount() {
        return taskPrefectchCount;
    }

    public int getTaskConnectionHeartbeat() {
        return taskConnectionHeartbeat;
    }

    public long getTaskTtlInMilliSecs() {
        return taskTtlInMilliSecs;
    }

    public void setMessageBusConnectionString(final String messageBusConnectionString) {
        this.messageBusConnectionString = messageBusConnectionString;
    }

    public void setCredentialsFilePath(final String credentialsFilePath) {
        this.credentialsFilePath = credentialsFilePath;
    }

    public void setIsTlsEnabled(final Boolean isTlsEnabled) {
        this.isTlsEnabled = isTlsEnabled;
    }

    public void setKeyStoreFilePath(final String keyStoreFilePath) {
        this.keyStoreFilePath = keyStoreFilePath;
    }

    public void setKeyStorePassPhrase(final String keyStorePassPhrase) {
        this.keyStorePassPhrase = keyStorePassPhrase;
    }

    public void setTrustStoreFilePath(final String trustStoreFilePath) {
        this.trustStoreFilePath = trustStoreFilePath;
    }

    public void setTrustStorePassPhrase(final String trustStorePassPhrase) {
        this.trustStorePassPhrase = trustStorePassPhrase;
    }

    public void setVasaTopicName(final String vasaTopicName) {
        this.vasaTopicName = vasaTopicName;
    }

    public void setTaskPrefectchCount(final int taskPrefectchCount) {
        this.taskPrefectchCount = taskPrefectchCount;
    }

    public void setTaskConnectionHeartbeat(final int taskConnectionHeartbeat) {
        this.taskConnectionHeartbeat = taskConnectionHeartbeat;
    }

    public void setTaskTtlInMilliSecs(final long taskTtlInMilliSecs) {
        this.taskTtlInMilliSecs = taskTtlInMilliSecs;
    }

}
