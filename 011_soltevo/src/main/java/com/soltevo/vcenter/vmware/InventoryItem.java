/*
 * Represents a node in a vSphere inventory tree, identified by a name and a managed object
 * reference and tagged with one of the integer type codes declared here. Children are kept in a
 * list, and add sets each child's parent back to this node, so the tree can be walked down or up.
 * Equality and hashing use only the name and the reference.
 */
package com.soltevo.vcenter.vmware;

import com.vmware.vijava.vim25.mo.Datastore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InventoryItem implements Serializable {

    private static final long serialVersionUID = 926158919032466351L;
    // TODO use enum for inventory types
    // vSphere managed object identifiers
    public static final int ROOT = 0;
    public static final int FOLDER = 1;
    public static final int DATA_CENTER = 2;
    public static final int CLUSTER = 3;
    public static final int HOST_SYSTEM = 4;
    public static final int RESOURCE_POOL = 5;
    public static final int VIRTUAL_APP = 6;
    public static final int VCENTER_SERVER = 7;

    public static final int VM_FOLDER = 8;
    public static final int VIRTUAL_MACHINE = 9;
    public static final int TEMPLATE = 10;
    public static final int SNAPSHOT = 11;
    private String name;
    private String mor;
    /**
     * Stays 0, which equals ROOT, when a constructor without a type is used.
     */
    private int type;
    private Date creationDate;

    // children and parent
    private List<InventoryItem> children = new ArrayList<>();
    private InventoryItem parent;

    public InventoryItem() {
    }

    public InventoryItem(String name, String mor) {
        this.name = name;
        this.mor = mor;
    }

    public InventoryItem(String name, String mor, int type) {
        this(name, mor);
        this.type = type;
    }

    /**
     * Uses the given list itself as the children list and does not set the parent of the nodes
     * already in it.
     */
    public InventoryItem(String name, String mor, int type,
                         List<InventoryItem> children) {
        this(name, mor, type);
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public String getMOR() {
        return mor;
    }

    public int getType() {
        return type;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }


    public List<InventoryItem> getChildren() {
        return children;
    }

    public void add(List<InventoryItem> children) {
        for (InventoryItem child : children) {
            add(child);
        }
    }

    /**
     * Appends without checking for duplicates and points the child's parent at this node. It does
     * not remove the child from the list of a former parent.
     */
    public void add(InventoryItem child) {
        children.add(child);
        child.setParent(this);
    }

    public int getChildCount() {
        return children.size();
    }

    public InventoryItem getParent() {
        return parent;
    }

    public void setParent(InventoryItem parent) {
        this.parent = parent;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }

        // Casts without a type check, so the argument must be an InventoryItem, and this item's
        // name and reference must be non-null.
        InventoryItem ii = (InventoryItem) object;
        if (!getName().equals(ii.getName())) {
            return false;
        }
        if (!getMOR().equals(ii.getMOR())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Pick an arbitrary prime
        final int PRIME = 101;
        int result = 0;
        // Gives 101 * name.hashCode() + mor.hashCode(), which matches the two fields that equals
        // compares.
        result = PRIME * result + getName().hashCode();
        result = PRIME * result + getMOR().hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InventoryItem:::: ");
        builder.append("Name: " + getName());
        builder.append(" Type: " + getType());

        for (InventoryItem ii : getChildren()) {
            builder.append("\n \\- Child : " + ii.getName() + " "
                    + ii.getType());
        }

        // Type 4 is HOST_SYSTEM. The cast relies on items of that type being Host instances, which
        // Host's two-argument constructor ensures for its own objects.
        if (getType() == 4) {
            Host host = (Host) this;
            builder.append(" (Protocol Support: NFS=" + host.isNfsSupported());
            builder.append(", iSCSI=" + host.isIscsiSupported());
            builder.append(", FCP=" + host.isFcpSupported());
            for (Datastore ds : host.getDatastores()) {
                builder.append("\n \\- Datastore : " + ds);
            }
        }
        builder.append("\n");
        return builder.toString();
    }

}
