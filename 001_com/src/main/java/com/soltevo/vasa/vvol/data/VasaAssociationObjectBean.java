package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>VasaAssociationObjectBean class.</p>
 *
 */
public class VasaAssociationObjectBean {

    /**
     * Both lists start empty. Their elements are BaseStorageEntityBean objects, not plain
     * identifier strings.
     */
    protected List<BaseStorageEntityBean> associatedId = new ArrayList<BaseStorageEntityBean>();
    /**
     * Nothing here keeps entityId and associatedId the same length or pairs their elements by
     * position.
     */
    protected List<BaseStorageEntityBean> entityId = new ArrayList<BaseStorageEntityBean>();

    /**
     * Gets the value of the associatedId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAssociatedId().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseStorageEntityBean }
     * 
     * @return a {@link java.util.List} object.
     */
    public List<BaseStorageEntityBean> getAssociatedId() {
        return this.associatedId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;associatedId&lt;/code&gt;.</p>
     *
     * @param associatedId a {@link java.util.List} object.
     */
    public void setAssociatedId (List<BaseStorageEntityBean> associatedId) {
        // Replaces the live list with the caller's own list. References obtained earlier from
        // getAssociatedId no longer reach this bean, and null is accepted.
        this.associatedId = associatedId;
    }
    
    /**
     * Gets the value of the entityId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEntityId().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BaseStorageEntityBean }
     * 
     * @return a {@link java.util.List} object.
     */
    public List<BaseStorageEntityBean> getEntityId() {
        return this.entityId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;entityId&lt;/code&gt;.</p>
     *
     * @param entityId a {@link java.util.List} object.
     */
    public void setEntityId (List<BaseStorageEntityBean> entityId) {
        // Follows the same rule as setAssociatedId: the list is shared, not copied, and may be
        // null.
        this.entityId = entityId;
    }

}
