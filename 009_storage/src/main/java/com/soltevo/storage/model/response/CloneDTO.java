/*
 * Carries a boolean type flag and the parent volume name of a clone.
 */
package com.soltevo.storage.model.response;

public class CloneDTO {
    /**
     * Primitive boolean, so it reads false when never set, unlike the nullable parentVolumeName.
     */
    private boolean type;

    /** Parent volume */
    private String parentVolumeName;
	public boolean isType() {
		return type;
	}
	public void setType(boolean type) {
		this.type = type;
	}
	public String getParentVolumeName() {
		return parentVolumeName;
	}
	public void setParentVolumeName(String parentVolumeName) {
		this.parentVolumeName = parentVolumeName;
	}
	
	@Override
	public String toString() {
		return "CloneDTO [type=" + type + ", parentVolumeName=" + parentVolumeName + "]";
	}   

    
}
