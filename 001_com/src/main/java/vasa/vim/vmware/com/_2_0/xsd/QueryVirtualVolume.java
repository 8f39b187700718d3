/*
 * JAXB binding for the queryVirtualVolume root element, whose content is a repeated
 * searchConstraint element of QueryConstraint objects.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "searchConstraint"
})
@XmlRootElement(name = "queryVirtualVolume")
public class QueryVirtualVolume {

    // Declared required in the mapping, but the list starts null and stays empty until callers add
    // constraints, so nothing here enforces at least one entry.
    @XmlElement(required = true)
    protected List<QueryConstraint> searchConstraint;

    // Creates the list on first call and returns that same instance, so constraints added to it
    // are what gets marshalled.
    public List<QueryConstraint> getSearchConstraint() {
        if (searchConstraint == null) {
            searchConstraint = new ArrayList<QueryConstraint>();
        }
        return this.searchConstraint;
    }

}
