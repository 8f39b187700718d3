package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.mongo.model.Version;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ClusterUtil {


    @Autowired
    StorageBackendVersionUtil storageBackendVersionUtil;

    @Autowired
    URLEncoderUtil encoderUtil;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    /**
     * Utility method to check if Ontap version is greater than yellow dog(9.12)
     * @param version
     * @return true if generation is above 9, or generation is 9 and major is greater than 12
     */
    public boolean isOntapVersionGreaterThanYellowDog(Version version) {
        // Throws NumberFormatException if generation or major is not numeric. For example, 9.13
        // gives true and 9.12 gives false. Major is compared against 12 only when generation is 9.
        int generation = Integer.parseInt(version.getGeneration());
        int major = Integer.parseInt(version.getMajor());

        if (generation > Constants.YELLOW_DOG_CLUSTER_GENERATION || (generation == Constants.YELLOW_DOG_CLUSTER_GENERATION && major > Constants.YELLOW_DOG_CLUSTER_MAJOR)) {
            return true;
        }
        return false;
    }


    /**
     * Return the consistency Group attributes to be fetched based on Ontap version
     * @param version
     * @return
     */
    public String[] getConsistencyGroupOntapApiFields(Version version){

        // The tag-capable check wins over the version comparison. Only this branch URL-encodes the
        // fields. An encoding failure aborts with a RuntimeException carrying the localized
        // message.
        if(storageBackendVersionUtil.isOntapxVersionSupported(version.getVersionString())){

            String[] fieldsArray = DiscoveryConstants.strConsistencyGroupFieldsWithTags;
            String [] encodedFieldArray = Arrays.stream(fieldsArray)
                    .map(field -> {
                        try {
                            return URLEncoderUtil.encodePath(field);
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(messagesLoadConfig.
                                    getMessage("error.encoding.field", field), e);
                        }
                    })
                    .toArray(String[]::new);


            return encodedFieldArray;

        } else if(isOntapVersionGreaterThanYellowDog(version)) {
            return DiscoveryConstants.strConsistencyGroupGreaterThanYellowDog;
        } else{
            return DiscoveryConstants.strConsistencyGroupLessOrEqualsYellowDog;
        }

    }
}
