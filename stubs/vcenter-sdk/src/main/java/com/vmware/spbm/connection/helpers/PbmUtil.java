// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.spbm.connection.helpers;

import com.vmware.pbm.PbmCapabilityMetadata;
import com.vmware.pbm.PbmCapabilityMetadataPerCategory;
import com.vmware.pbm.PbmProfileResourceType;
import com.vmware.pbm.PbmProfileResourceTypeEnum;

import java.util.List;
import java.util.stream.Collectors;

public class PbmUtil {
    public static PbmProfileResourceType getStorageResourceType() {
        PbmProfileResourceType t = new PbmProfileResourceType();
        t.setResourceType(PbmProfileResourceTypeEnum.STORAGE.value());
        return t;
    }

    public static List<PbmCapabilityMetadataPerCategory> getTagCategoryMetaList(String category,
            List<PbmCapabilityMetadataPerCategory> metadata) {
        List<PbmCapabilityMetadataPerCategory> l = metadata.stream()
                .filter(c -> c.getSubCategory().equalsIgnoreCase(category)).collect(Collectors.toList());
        return l.isEmpty() ? null : l;
    }

    public static PbmCapabilityMetadata getCapabilityMeta(String name, List<PbmCapabilityMetadataPerCategory> metadata) {
        for (PbmCapabilityMetadataPerCategory c : metadata)
            for (PbmCapabilityMetadata m : c.getCapabilityMetadata())
                if (m.getId().getId().equals(name) || m.getSummary() != null && name.equals(m.getSummary().getLabel())) return m;
        return null;
    }
}
