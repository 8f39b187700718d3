/*
 * Mutable JSON-bound settings for reaching a message bus and addressing the job topic, with
 * separate routing keys for new and updated tasks. Jackson fills it through the setters, ignoring
 * unknown properties, and serializes it through the getters with null fields omitted. Property
 * names come from the getters, so renaming a getter renames the JSON key. Nothing here checks that
 * fields are set or consistent; consumers read the values as given.
 */
package com.soltevo.taskmanager.contract.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobManagerSettings {

    private String messageBusConnectionString;
    private String credentialsFilePath;
    /**
     * Boxed Boolean: stays null when absent from the input, so readers must treat null separately
     * from false.
     */
    private Boolean isTlsEnabled;
    /**
     * The key store and trust store paths each pair with the pass phrase field that follows them.
     */
    private String keyStoreFilePath;
    private String keyStorePassPhrase;
    private String trustStoreFilePath;
    private String trustStorePassPhrase;
    private String jobTopicName;
    /**
     * Kept apart from updateTaskRoutingKey so each kind of message has its own key.
     */
    private String newTaskRoutingKey;
    private String updateTaskRoutingKey;
    /**
     * Primitive fields default to 0 when the input omits them, and NON_NULL never drops them from
     * output, so a missing heartbeat or TTL serializes as 0.
     */
    private int taskConnectionHeartbeat;
    /**
     * A long, so values above Integer.MAX_VALUE fit (about 24.8 days if read as milliseconds).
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

    public String getJobTopicName() {
        return jobTopicName;
    }

    public String getNewTaskRoutingKey() {
        return newTaskRoutingKey;
    }

    public String getUpdateTaskRoutingKey() {
        return updateTaskRoutingKey;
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

    public void setJobTopicName(final String jobTopicName) {
        this.jobTopicName = jobTopicName;
    }

    public void setNewTaskRoutingKey(final String newTaskRoutingKey) {
        this.newTaskRoutingKey = newTaskRoutingKey;
    }

    public void setUpdateTaskRoutingKey(final String updateTaskRoutingKey) {
        this.updateTaskRoutingKey = updateTaskRoutingKey;
    }

    public void setTaskConnectionHeartbeat(final int taskConnectionHeartbeat) {
        this.taskConnectionHeartbeat = taskConnectionHeartbeat;
    }

    public void setTaskTtlInMilliSecs(final long taskTtlInMilliSecs) {
        this.taskTtlInMilliSecs = taskTtlInMilliSecs;
    }

}
