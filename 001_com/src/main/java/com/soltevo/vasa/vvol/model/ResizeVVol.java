/*
 * Holds a volume UUID, a size and a container cookie value, all nullable and unchecked.
 */
package com.soltevo.vasa.vvol.model;

public class ResizeVVol {

    /**
     * The property name begins with two capitals, so JavaBeans keeps it as VVolUuid and does not
     * lowercase it to match the field.
     */
    public String getVVolUuid() {
        return vVolUuid;
    }

    /**
     * A boxed Long, so an absent size stays null rather than 0.
     */
    public Long getSize() {
        return size;
    }

    public String getContainerCokiee() {
        return containerCokiee;
    }

    public void setVVolUuid(final String vVolUuid) {
        this.vVolUuid = vVolUuid;
    }

    public void setSize(final Long size) {
        this.size = size;
    }

    public void setContainerCokiee(final String containerCokiee) {
        this.containerCokiee = containerCokiee;
    }

    private String vVolUuid;
    private Long size;
    private String containerCokiee;

    @Override
    public String toString() {
        return "ResizeVVol(vVolUuid=" + getVVolUuid() + ", size=" + getSize() + ", containerCokiee="
                + getContainerCokiee() + ")";
    }
}
