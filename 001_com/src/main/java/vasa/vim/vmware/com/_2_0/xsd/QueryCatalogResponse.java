/*
 * JAXB root element queryCatalogResponse carrying a repeated return element of MessageCatalog
 * values; getReturn lazily creates the list, so callers never see null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.MessageCatalog;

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
@XmlRootElement(name = "queryCatalogResponse")
public class QueryCatalogResponse {

	// Mapped to return explicitly because that word is a Java keyword and cannot name the field.
	@XmlElement(name = "return")
	protected List<MessageCatalog> _return;

	public List<MessageCatalog> getReturn() {
		if (_return == null) {
			_return = new ArrayList<MessageCatalog>();
		}
		return this._return;
	}

}
