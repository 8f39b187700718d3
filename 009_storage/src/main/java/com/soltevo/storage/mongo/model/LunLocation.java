/*
 * Places a LUN by aggregate uuid, node uuid and a nested availability-zone object, and is stored
 * in Lun's location field. It is a plain bean; toString quotes the two uuids and prints the zone
 * through its own toString.
 */
package com.soltevo.storage.mongo.model;

public class LunLocation
{
    private String aggrUuid;
    private String nodeUuid;
    private StorageAvailabilityZone storageAvailabilityZone;

    public StorageAvailabilityZone getStorageAvailabilityZone() {
        return this.storageAvailabilityZone;
    }

    public void setStorageAvailabilityZone(StorageAvailabilityZone storageAvailabilityZone) {
        this.storageAvailabilityZone = storageAvailabilityZone;
    }

    public String getAggrUuid() {
        return this.aggrUuid;
    }

    public void setAggrUuid(String aggrUuid) {
        this.aggrUuid = aggrUuid;
    }

    public String getNodeUuid() {
        return nodeUuid;
    }

    public void setNodeUuid(String nodeUuid) {
        this.nodeUuid = nodeUuid;
    }

	@Override
	public String toString() {
		return "LunLocation{" +
				"aggrUuid='" + aggrUuid + '\'' +
				", nodeUuid='" + nodeUuid + '\'' +
				", storageAvailabilityZone=" + storageAvailabilityZone +
				'}';
	}
}
