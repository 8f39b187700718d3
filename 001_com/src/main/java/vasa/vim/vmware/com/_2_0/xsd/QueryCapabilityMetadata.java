/*
 * JAXB request element queryCapabilityMetadata whose only content is a repeated schemaId string
 * element, bound through the field.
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
	"schemaId"
})
@XmlRootElement(name = "queryCapabilityMetadata")
public class QueryCapabilityMetadata {

	protected List<String> schemaId;

	// Creates the list on first call so it is never null; callers add IDs to it in place, as there
	// is no setter.
	public List<String> getSchemaId() {
		if (schemaId == null) {
			schemaId = new ArrayList<String>();
		}
		return this.schemaId;
	}

}
