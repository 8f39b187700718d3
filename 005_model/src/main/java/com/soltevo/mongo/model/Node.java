/*
 * Pairs a home uuid with an owner uuid and an isAFF flag in a mutable bean. The two uuids are
 * separate fields, and nothing checks whether they match or are set.
 */
package com.soltevo.mongo.model;

public class Node {

    private String homeUuid;

    private String ownerUuid;

    private Boolean isAFF;

    public String getHomeUuid() {

        return homeUuid;
    }

    public void setHomeUuid(String homeUuid) {

        this.homeUuid = homeUuid;
    }

    public String getOwnerUuid() {

        return ownerUuid;
    }

    public void setOwnerUuid(String ownerUuid) {

        this.ownerUuid = ownerUuid;
    }

    public Boolean getIsAFF() {

        return isAFF;
    }

    public void setIsAFF(Boolean isAFF) {

        this.isAFF = isAFF;
    }

    /**
     * A null uuid prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {

        return "Node{" + "homeUuid='" + homeUuid + '\'' + ", ownerUuid='" + ownerUuid + '\'' + ", isAFF='" + isAFF + '\'' + '}';
    }
}
