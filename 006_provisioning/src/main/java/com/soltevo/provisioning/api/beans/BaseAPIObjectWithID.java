/*
 * Adds a numeric id to BaseAPIObject, defines equality by that id, and builds a URI from the
 * inherited constants, the vCenter server UUID and the id. An id of 0 counts as unset.
 */
package com.soltevo.provisioning.api.beans;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class BaseAPIObjectWithID extends BaseAPIObject {
    private static final long serialVersionUID = -7559888066558945004L;

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseAPIObjectWithID) || obj == null) {
            return false;
        }

        // Class names must match exactly, so two different subclasses with the same id are
        // unequal.
        if (obj == null || !getClass().getName().equals(obj.getClass().getName())) {
            return false;
        }

        // Mapping 0 to null keeps an unset id from equalling a set one: ids 0 and 5 are unequal,
        // while 5 and 5 are equal.
        Long myId = this.getId() != 0 ? this.getId() : null;

        long otherId = ((BaseAPIObjectWithID)obj).getId();
        Long hisId = otherId != 0 ? otherId : null;

        if (myId == null && hisId != null) {
            return false;
        }

        if (myId != null && hisId == null) {
            return false;
        }

        // When both ids are unset, equality falls back to comparing toString output.
        if (myId == null && hisId == null) {
            return (toString() + "").equals(obj.toString());
        }

        return myId.equals(hisId);
    }

    /**
     * Returns the URI built from the namespace, vCenter server UUID and id.
     *
     * @return URI
     */
    public URI getURI() throws URISyntaxException {
        // For vCenter UUID vc1 and id 42, the schematic part is NAMESPACE, URI_SEPARATOR, vc1,
        // FRAGMENT_SEPARATOR, 42 in that order; the null fragment adds no # part.
        StringBuffer schematicPartBuffer = new StringBuffer(NAMESPACE); //Taking the default namespace for top-level BaseAPIObjects

        schematicPartBuffer.append(URI_SEPARATOR);
        schematicPartBuffer.append(getVcenterServerUuid());
        schematicPartBuffer.append(FRAGMENT_SEPARATOR);
        schematicPartBuffer.append(id);

        URI uri = new URI(SCHEME, schematicPartBuffer.toString(), null);

        return uri;
    }
}
