/*
 * JAXB root element queryAssociatedLunsForPortResponse whose content is a repeated return element
 * of VasaAssociationObject values; getReturn creates the list on first use and never returns null.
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
@XmlRootElement(name = "queryAssociatedLunsForPortResponse")
public class QueryAssociatedLunsForPortResponse {

	// Named return explicitly since that Java keyword cannot serve as the field name.
	@XmlElement(name = "return")
	protected List<VasaAssociationObject> _return;

	public List<VasaAssociationObject> getReturn() {
		if (_return == null) {
			_return = new ArrayList<VasaAssociationObject>();
		}
		return this._return;
	}

}
