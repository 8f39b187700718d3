/*
 * JAXB request element queryComplianceResult whose only content is a repeated compliance element
 * of ComplianceSubject objects, bound through the field.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"compliance"
})
@XmlRootElement(name = "queryComplianceResult")
public class QueryComplianceResult {

	// Marked required in the XML mapping, yet the getter still starts from an empty list that
	// callers must fill.
	@XmlElement(required = true)
	protected List<ComplianceSubject> compliance;

	// Creates the list on first call so it is never null; with no setter, subjects are added to
	// the returned list in place.
	public List<ComplianceSubject> getCompliance() {
		if (compliance == null) {
			compliance = new ArrayList<ComplianceSubject>();
		}
		return this.compliance;
	}

}
