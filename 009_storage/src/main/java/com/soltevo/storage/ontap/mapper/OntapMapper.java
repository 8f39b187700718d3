package com.soltevo.storage.ontap.mapper;

/**
 * Mapper class to help mapping ONTAP models to service models and vice versa.
 */
public interface OntapMapper<T, S> {

    /**
     * Transforms ONTAP model to service model.
     *
     * @param ontapModel ONTAP model object.
     * @return object of service class
     */
    S toServiceModel(final T ontapModel);

    /**
     * Transforms service model to ONTAP model.
     *
     * @param serviceModel selected service model object
     * @return T object of ONTAP model
     */
    T toOntapModel(S serviceModel);
}
