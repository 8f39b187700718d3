/*
 * JAXB root element queryComplianceResultResponse with a repeated return element of
 * ComplianceResult values; getReturn creates the list on first access, so it never returns null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;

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
@XmlRootElement(name = "queryComplianceResultResponse")
public class QueryComplianceResultResponse {

	// Named return explicitly because return is a Java keyword and cannot be used as the field
	// name.
	@XmlElement(name = "return")
	protected List<ComplianceResult> _return;

	public List<ComplianceResult> getReturn() {
		if (_return == null) {
			_return = new ArrayList<ComplianceResult>();
		}
		return this._return;
	}

}
