/*
 * JAXB root element queryCACertificateRevocationListsResponse carrying a repeated return element
 * of plain strings; getReturn lazily creates the list so it is never null.
 */
package vasa.vim.vmware.com._2_0.xsd;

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
@XmlRootElement(name = "queryCACertificateRevocationListsResponse")
public class QueryCACertificateRevocationListsResponse {

	// Named return explicitly because that word is a Java keyword and cannot be the field name.
	@XmlElement(name = "return")
	protected List<String> _return;

	public List<String> getReturn() {
		if (_return == null) {
			_return = new ArrayList<String>();
		}
		return this._return;
	}

}
