/*
 * JAXB request element queryAssociatedProcessorsForArray carrying a repeated arrayUniqueId string
 * element, bound through the field rather than accessors.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"arrayUniqueId"
})
@XmlRootElement(name = "queryAssociatedProcessorsForArray")
public class QueryAssociatedProcessorsForArray {

	protected List<String> arrayUniqueId;

	// Creates an empty list on first call so the result is never null; with no setter, callers add
	// IDs to it in place.
	public List<String> getArrayUniqueId() {
		if (arrayUniqueId == null) {
			arrayUniqueId = new ArrayList<String>();
		}
		return this.arrayUniqueId;
	}

}
