/*
 * JAXB request element queryAssociatedLunsForPort carrying a repeated portUniqueId string element,
 * read and written straight through the field.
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
	"portUniqueId"
})
@XmlRootElement(name = "queryAssociatedLunsForPort")
public class QueryAssociatedLunsForPort {

	protected List<String> portUniqueId;

	// Lazily creates the list, so it is never null; callers fill the returned list in place, as
	// there is no setter.
	public List<String> getPortUniqueId() {
		if (portUniqueId == null) {
			portUniqueId = new ArrayList<String>();
		}
		return this.portUniqueId;
	}

}
