/*
 * JAXB request element queryBackingStoragePools carrying a repeated storagePoolUniqueId string
 * element, bound through the field.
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
	"storagePoolUniqueId"
})
@XmlRootElement(name = "queryBackingStoragePools")
public class QueryBackingStoragePools {

	protected List<String> storagePoolUniqueId;

	// Lazily creates the list, so it is never null; callers add IDs to the returned list, as there
	// is no setter.
	public List<String> getStoragePoolUniqueId() {
		if (storagePoolUniqueId == null) {
			storagePoolUniqueId = new ArrayList<String>();
		}
		return this.storagePoolUniqueId;
	}

}
