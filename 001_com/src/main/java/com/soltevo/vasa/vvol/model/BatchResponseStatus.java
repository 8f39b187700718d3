package com.soltevo.vasa.vvol.model;

/**
 * Status for VP server response to VC batch item.
 *
 */

public class BatchResponseStatus {

    /**
     * @return the batchError
     */
    public BatchResponseError getBatchError() {
        return batchError;
    }

    /**
     * @return the uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * @param batchError the batchError to set
     */
    public void setBatchError(final BatchResponseError batchError) {
        this.batchError = batchError;
    }

    /**
     * @param uniqueId the uniqueId to set
     */
    public void setUniqueId(final String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * uniqueId ties this status to its batch item. Nothing here requires either field to be set,
     * so both may be null.
     */
    private BatchResponseError batchError;
    private String uniqueId;

    @Override
    public String toString() {
        return "BatchResponseStatus(batchError=" + getBatchError() + ", uniqueId=" + getUniqueId() + ")";
    }

}
