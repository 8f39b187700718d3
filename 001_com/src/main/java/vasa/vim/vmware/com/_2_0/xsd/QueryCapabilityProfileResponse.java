/*
 * JAXB root element queryCapabilityProfileResponse holding a repeated return element of
 * StorageProfile values; getReturn creates the list when first asked, so it is never null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;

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
@XmlRootElement(name = "queryCapabilityProfileResponse")
public class QueryCapabilityProfileResponse {

	// The XML name is given explicitly because return is a Java keyword.
	@XmlElement(name = "return")
	protected List<StorageProfile> _return;

	public List<StorageProfile> getReturn() {
		if (_return == null) {
			_return = new ArrayList<StorageProfile>();
		}
		return this._return;
	}

}
