/*
 * JAXB request element queryAssociatedCapabilityForLun, an anonymous XML type whose only content
 * is a repeated lunUniqueId string element, bound through the field.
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
	"lunUniqueId"
})
@XmlRootElement(name = "queryAssociatedCapabilityForLun")
public class QueryAssociatedCapabilityForLun {

	protected List<String> lunUniqueId;

	// Creates the list on first call so it is never null; with no setter, callers add IDs to the
	// returned list in place.
	public List<String> getLunUniqueId() {
		if (lunUniqueId == null) {
			lunUniqueId = new ArrayList<String>();
		}
		return this.lunUniqueId;
	}

}
