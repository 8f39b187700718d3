/*
 * Holds a uuid, name, state, a maximum and a current LUN count and an isAFF flag as a mutable bean
 * with no logic or validation. Every field is a boxed type, so each one stays null until its
 * setter is called.
 */
package com.soltevo.mongo.model;

public class ClusterNode {

    private String uuid;

    private String name;

    /**
     * Kept as a Double rather than an integer. Nothing here checks that currentLunCount stays at
     * or below this value.
     */
    private Double maxLunCount;

    private Double currentLunCount;

    private String state;

    private Boolean isAFF;

    public String getUuid() {

        return uuid;
    }

    public void setUuid(String uuid) {

        this.uuid = uuid;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public Double getMaxLunCount() {

        return maxLunCount;
    }

    public void setMaxLunCount(Double maxLunCount) {

        this.maxLunCount = maxLunCount;
    }

    public Double getCurrentLunCount() {

        return currentLunCount;
    }

    public void setCurrentLunCount(Double currentLunCount) {

        this.currentLunCount = currentLunCount;
    }

    public String getState() {

        return state;
    }

    public void setState(String state) {

        this.state = state;
    }

    public Boolean getIsAFF() {

        return isAFF;
    }

    public void setIsAFF(Boolean isAFF) {

        this.isAFF = isAFF;
    }

    /**
     * Null fields print as the text null, and strings are not quoted.
     */
    @Override
    public String toString() {

        return "ClusterNode [uuid=" + uuid + ", name=" + name + ", maxLunCount=" + maxLunCount
                + ", currentLunCount=" + currentLunCount + ", state=" + state + ", isAFF=" + isAFF
                + "]";
    }

}
