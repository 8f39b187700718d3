/*
 * JAXB root element queryAssociatedStatisticsForEntityResponse holding a repeated return element
 * of AssociatedStatistics values; getReturn creates the list on first access, so it never returns
 * null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;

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
@XmlRootElement(name = "queryAssociatedStatisticsForEntityResponse")
public class QueryAssociatedStatisticsForEntityResponse {

	// The XML name is given explicitly because return is a Java keyword and cannot be the field
	// name.
	@XmlElement(name = "return")
	protected List<AssociatedStatistics> _return;

	public List<AssociatedStatistics> getReturn() {
		if (_return == null) {
			_return = new ArrayList<AssociatedStatistics>();
		}
		return this._return;
	}

}
