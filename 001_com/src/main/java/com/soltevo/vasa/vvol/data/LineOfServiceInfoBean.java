/*
 * Names a line of service by a plain string and attaches a name and a description, each an
 * ExtendedElementDescBean, for display. All three fields start null.
 */
package com.soltevo.vasa.vvol.data;

public class LineOfServiceInfoBean {

    protected ExtendedElementDescBean description;
    /**
     * The plain identifier; name and description carry the displayable text.
     */
    protected String lineOfService;
    protected ExtendedElementDescBean name;

    public ExtendedElementDescBean getName() {
        return this.name;
    }

    public void setName(ExtendedElementDescBean value) {
        this.name = value;
    }

    public String getLineOfService() {
        return this.lineOfService;
    }

    public void setLineOfService(String value) {
        this.lineOfService = value;
    }

    public ExtendedElementDescBean getDescription() {
        return this.description;
    }

    public void setDescription(ExtendedElementDescBean value) {
        this.description = value;
    }

}
