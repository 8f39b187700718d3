/*
 * Holds one export entry: a type string, an igroup uuid and name, and a junction path. Each setter
 * stores its argument unchanged. toString wraps every value in single quotes, so a null prints as
 * 'null'.
 */
package com.soltevo.storage.mongo.model;

public class LunExport {
    private String type;
    private String igroupUuid;
    private String igroupName;
    private String junctionPath;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

	public String getIgroupUuid() {
		return igroupUuid;
	}

	public void setIgroupUuid(String igroupUuid) {
		this.igroupUuid = igroupUuid;
	}

	public String getIgroupName() {
		return igroupName;
	}

	public void setIgroupName(String igroupName) {
		this.igroupName = igroupName;
	}

	public String getJunctionPath() {
		return junctionPath;
	}

	public void setJunctionPath(String junctionPath) {
		this.junctionPath = junctionPath;
	}

	@Override
	public String toString() {
		return "LunExport{" +
				"type='" + type + '\'' +
				", igroupUuid='" + igroupUuid + '\'' +
				", igroupName='" + igroupName + '\'' +
				", junctionPath='" + junctionPath + '\'' +
				'}';
	}
}
