/*
 * JAXB request element queryCapabilityProfile carrying a repeated profileId string element, read
 * and written straight through the field.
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
	"profileId"
})
@XmlRootElement(name = "queryCapabilityProfile")
public class QueryCapabilityProfile {

	protected List<String> profileId;

	// Lazily allocates the list, so callers always get a non-null list to fill in place, there
	// being no setter.
	public List<String> getProfileId() {
		if (profileId == null) {
			profileId = new ArrayList<String>();
		}
		return this.profileId;
	}

}
