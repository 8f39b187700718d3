/*
 * JAXB root element queryAssociatedPortsForProcessorResponse with a repeated return element of
 * VasaAssociationObject values; getReturn lazily creates the list, so callers never see null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;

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
@XmlRootElement(name = "queryAssociatedPortsForProcessorResponse")
public class QueryAssociatedPortsForProcessorResponse {

	// The XML name is set explicitly because return is a Java keyword and cannot name the field.
	@XmlElement(name = "return")
	protected List<VasaAssociationObject> _return;

	public List<VasaAssociationObject> getReturn() {
		if (_return == null) {
			_return = new ArrayList<VasaAssociationObject>();
		}
		return this._return;
	}

}
