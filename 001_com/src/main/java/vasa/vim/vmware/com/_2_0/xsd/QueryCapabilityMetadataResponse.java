/*
 * JAXB root element queryCapabilityMetadataResponse with a repeated return element of
 * CapabilitySchema values; getReturn lazily creates the list, so it never returns null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;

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
@XmlRootElement(name = "queryCapabilityMetadataResponse")
public class QueryCapabilityMetadataResponse {

	// Mapped to return explicitly because return is a Java keyword and cannot be the field name.
	@XmlElement(name = "return")
	protected List<CapabilitySchema> _return;

	public List<CapabilitySchema> getReturn() {
		if (_return == null) {
			_return = new ArrayList<CapabilitySchema>();
		}
		return this._return;
	}

}
