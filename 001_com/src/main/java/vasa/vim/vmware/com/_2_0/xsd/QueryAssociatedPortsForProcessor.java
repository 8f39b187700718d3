/*
 * JAXB request element queryAssociatedPortsForProcessor whose only content is a repeated
 * spUniqueId string element, accessed through the field.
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
	"spUniqueId"
})
@XmlRootElement(name = "queryAssociatedPortsForProcessor")
public class QueryAssociatedPortsForProcessor {

	protected List<String> spUniqueId;

	// Allocates the list on first call, so callers always get a non-null, modifiable list to add
	// IDs to.
	public List<String> getSpUniqueId() {
		if (spUniqueId == null) {
			spUniqueId = new ArrayList<String>();
		}
		return this.spUniqueId;
	}

}
