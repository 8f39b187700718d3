/*
 * JAXB root element queryBackingStoragePoolsResponse whose content is a repeated return element of
 * BackingStoragePool values; getReturn creates the list on first use and never returns null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.BackingStoragePool;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"_return"
})
@XmlRootElement(name = "queryBackingStoragePoolsResponse")
public class QueryBackingStoragePoolsResponse {

	// Mapped to return explicitly because return is a Java keyword.
	@XmlElement(name = "return")
	protected List<BackingStoragePool> _return;

	public List<BackingStoragePool> getReturn() {
		if (_return == null) {
			_return = new ArrayList<BackingStoragePool>();
		}
		return this._return;
	}

}
