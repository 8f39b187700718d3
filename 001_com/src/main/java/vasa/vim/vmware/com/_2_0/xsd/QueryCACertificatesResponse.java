/*
 * JAXB root element queryCACertificatesResponse holding a repeated return element of plain
 * strings; getReturn creates the list on first access, so callers never see null.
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
@XmlRootElement(name = "queryCACertificatesResponse")
public class QueryCACertificatesResponse {

	// The XML name is set explicitly since return is a Java keyword.
	@XmlElement(name = "return")
	protected List<String> _return;

	public List<String> getReturn() {
		if (_return == null) {
			_return = new ArrayList<String>();
		}
		return this._return;
	}

}
