/*
 * JAXB request element queryAssociatedStatisticsManifestForArray whose only content is a repeated
 * arrayStatisticsManifest element of ArrayStatisticsManifest objects, read and written through the
 * field.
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
	"arrayStatisticsManifest"
})
@XmlRootElement(name = "queryAssociatedStatisticsManifestForArray")
public class QueryAssociatedStatisticsManifestForArray {

	// Marked required in the XML mapping, yet the getter still starts from an empty list that
	// callers must fill.
	@XmlElement(required = true)
	protected List<ArrayStatisticsManifest> arrayStatisticsManifest;

	// Creates the list on first call so it is never null; there is no setter, so entries are added
	// to the returned list.
	public List<ArrayStatisticsManifest> getArrayStatisticsManifest() {
		if (arrayStatisticsManifest == null) {
			arrayStatisticsManifest = new ArrayList<ArrayStatisticsManifest>();
		}
		return this.arrayStatisticsManifest;
	}

}
