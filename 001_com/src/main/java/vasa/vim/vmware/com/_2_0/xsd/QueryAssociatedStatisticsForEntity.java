/*
 * JAXB request element queryAssociatedStatisticsForEntity whose content is one entityTypeName
 * string followed by repeated entityId strings, in the order set by propOrder.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"entityTypeName",
	"entityId"
})
@XmlRootElement(name = "queryAssociatedStatisticsForEntity")
public class QueryAssociatedStatisticsForEntity {

	@XmlElement(required = true)
	protected String entityTypeName;
	@XmlElement(required = true)
	protected List<String> entityId;

	public String getEntityTypeName() {
		return entityTypeName;
	}

	public void setEntityTypeName(String value) {
		this.entityTypeName = value;
	}

	// Returns the live list, created empty on first call so it is never null; unlike
	// entityTypeName there is no setter, so callers add IDs to it in place.
	public List<String> getEntityId() {
		if (entityId == null) {
			entityId = new ArrayList<String>();
		}
		return this.entityId;
	}

}
