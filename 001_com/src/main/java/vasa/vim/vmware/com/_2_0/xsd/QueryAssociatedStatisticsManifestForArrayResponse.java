/*
 * JAXB root element queryAssociatedStatisticsManifestForArrayResponse carrying a repeated return
 * element of ArrayStatisticsManifest values; getReturn lazily creates the list, so it never
 * returns null.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;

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
@XmlRootElement(name = "queryAssociatedStatisticsManifestForArrayResponse")
public class QueryAssociatedStatisticsManifestForArrayResponse {

	// Named return explicitly since that Java keyword cannot be used as a field name.
	@XmlElement(name = "return")
	protected List<ArrayStatisticsManifest> _return;

	public List<ArrayStatisticsManifest> getReturn() {
		if (_return == null) {
			_return = new ArrayList<ArrayStatisticsManifest>();
		}
		return this._return;
	}

}
