/*
 * JAXB root element queryCapabilityProfileForResourceResponse whose content is a repeated return
 * element of ResourceAssociation values; getReturn creates the list on first use and never returns
 * null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;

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
@XmlRootElement(name = "queryCapabilityProfileForResourceResponse")
public class QueryCapabilityProfileForResourceResponse {

	// Named return explicitly since that Java keyword cannot serve as the field name.
	@XmlElement(name = "return")
	protected List<ResourceAssociation> _return;

	public List<ResourceAssociation> getReturn() {
		if (_return == null) {
			_return = new ArrayList<ResourceAssociation>();
		}
		return this._return;
	}

}
