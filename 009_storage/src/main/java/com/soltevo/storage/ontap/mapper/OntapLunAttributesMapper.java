package com.soltevo.storage.ontap.mapper;

import com.soltevo.storage.ontap.model.LunAttribute;
import com.soltevo.storage.service.model.LunConcise;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Mapper class to help mapping ONTAP LunAttribute model to service LunAttribute model and vice versa.
 */
@Component("OntapLunAttributesMapper")
public class OntapLunAttributesMapper implements OntapMapper<List<LunAttribute>, List<com.soltevo.storage.service.model.LunAttribute>> {

    /**
     * Transforms ONTAP LunAttribute models to service LunAttribute models.
     *
     * @param ontapLunAttributes list of ONTAP LunAttribute objects
     * @return list of service LunAttribute objects
     */
    @Override
    public List<com.soltevo.storage.service.model.LunAttribute> toServiceModel(final List<LunAttribute> ontapLunAttributes) {

        // Always returns a non-null list, empty for a null input. List elements themselves must be
        // non-null.
        List<com.soltevo.storage.service.model.LunAttribute> serviceLunAttributesList = new ArrayList<>();
        if(ontapLunAttributes != null) {
            for(LunAttribute ontapLunAttribute : ontapLunAttributes) {
                com.soltevo.storage.service.model.LunAttribute serviceLunAttribute = new com.soltevo.storage.service.model.LunAttribute();
                serviceLunAttribute.setName(ontapLunAttribute.getName());
                serviceLunAttribute.setValue(ontapLunAttribute.getValue());
                // The LUN reference keeps only its uuid. An absent LUN leaves it unset.
                if (ontapLunAttribute.getLun()!= null) {
                    LunConcise lun = new LunConcise();
                    lun.setUuid(ontapLunAttribute.getLun().getUuid());
                    serviceLunAttribute.setLun(lun);
                }
                serviceLunAttributesList.add(serviceLunAttribute);
            }
        }

        return serviceLunAttributesList;
    }

    /**
     * Transforms service LunAttribute models to ONTAP LunAttribute models.
     *
     * @param serviceLunAttributes list of service LunAttribute objects
     * @return list of ONTAP LunAttribute objects
     */
    @Override
    public List<LunAttribute> toOntapModel(final List<com.soltevo.storage.service.model.LunAttribute> serviceLunAttributes) {

        // Returns a non-null list in input order. Only name and value are mapped; any LUN
        // reference on the service attribute is not carried over. Elements must be non-null.
        List<LunAttribute> ontapLunAttributesList = new ArrayList<>();
        if (serviceLunAttributes != null) {
            for (com.soltevo.storage.service.model.LunAttribute serviceLunAttribute : serviceLunAttributes) {
                LunAttribute ontapLunAttribute = new LunAttribute();
                ontapLunAttribute.setName(serviceLunAttribute.getName());
                ontapLunAttribute.setValue(serviceLunAttribute.getValue());
                ontapLunAttributesList.add(ontapLunAttribute);
            }
        }
        return ontapLunAttributesList;
    }
}
