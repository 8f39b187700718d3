package com.vmware.vim.vasa.fault.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.vmware.vim.vasa.fault.xsd package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.vmware.vim.vasa.fault.xsd
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InvalidArgument }
     *
     */
    public InvalidArgument createInvalidArgument() {
        // JAXB finds this package's classes through this @XmlRegistry when a context is built from
        // the package name. A fault type with no create method here may not be bound unless it is
        // reached some other way. Each call returns a new, unshared instance with every field at
        // its default, and the caller fills in the details.
        return new InvalidArgument();
    }

    /**
     * Create an instance of {@link InvalidSession }
     *
     */
    public InvalidSession createInvalidSession() {
        return new InvalidSession();
    }

    /**
     * Create an instance of {@link NotImplemented }
     *
     */
    public NotImplemented createNotImplemented() {
        return new NotImplemented();
    }

    /**
     * Create an instance of {@link StorageFault }
     *
     */
    public StorageFault createStorageFault() {
        // StorageFault lists ParentNotReplicated and PriorSnapshotsNotReplicated in @XmlSeeAlso.
        // Those two are therefore bound as its subtypes and can be unmarshalled where a
        // StorageFault is expected. They also have their own create methods further down, so
        // either route reaches them.
        return new StorageFault();
    }

    /**
     * Create an instance of {@link LostAlarm }
     *
     */
    public LostAlarm createLostAlarm() {
        return new LostAlarm();
    }

    /**
     * Create an instance of {@link NotFound }
     *
     */
    public NotFound createNotFound() {
        return new NotFound();
    }

    /**
     * Create an instance of {@link InactiveProvider }
     *
     */
    public InactiveProvider createInactiveProvider() {
        return new InactiveProvider();
    }

    /**
     * Create an instance of {@link VasaProviderBusy }
     *
     */
    public VasaProviderBusy createVasaProviderBusy() {
        return new VasaProviderBusy();
    }

    /**
     * Create an instance of {@link PermissionDenied }
     *
     */
    public PermissionDenied createPermissionDenied() {
        return new PermissionDenied();
    }

    /**
     * Create an instance of {@link NotSupported }
     *
     */
    public NotSupported createNotSupported() {
        return new NotSupported();
    }

    /**
     * Create an instance of {@link IncompatibleVolume }
     *
     */
    public IncompatibleVolume createIncompatibleVolume() {
        return new IncompatibleVolume();
    }

    /**
     * Create an instance of {@link ResourceInUse }
     *
     */
    public ResourceInUse createResourceInUse() {
        return new ResourceInUse();
    }

    /**
     * Create an instance of {@link NotCancellable }
     *
     */
    public NotCancellable createNotCancellable() {
        return new NotCancellable();
    }

    /**
     * Create an instance of {@link InvalidStatisticsContext }
     *
     */
    public InvalidStatisticsContext createInvalidStatisticsContext() {
        return new InvalidStatisticsContext();
    }

    /**
     * Create an instance of {@link TooMany }
     *
     */
    public TooMany createTooMany() {
        return new TooMany();
    }

    /**
     * Create an instance of {@link InvalidCertificate }
     *
     */
    public InvalidCertificate createInvalidCertificate() {
        return new InvalidCertificate();
    }

    /**
     * Create an instance of {@link InvalidLogin }
     *
     */
    public InvalidLogin createInvalidLogin() {
        return new InvalidLogin();
    }

    /**
     * Create an instance of {@link LostEvent }
     *
     */
    public LostEvent createLostEvent() {
        return new LostEvent();
    }

    /**
     * Create an instance of {@link ActivateProviderFailed }
     *
     */
    public ActivateProviderFailed createActivateProviderFailed() {
        return new ActivateProviderFailed();
    }

    /**
     * Create an instance of {@link OutOfResource }
     *
     */
    public OutOfResource createOutOfResource() {
        return new OutOfResource();
    }

    /**
     * Create an instance of {@link InvalidProfile }
     *
     */
    public InvalidProfile createInvalidProfile() {
        return new InvalidProfile();
    }

    /**
     * Create an instance of {@link VasaFault }
     *
     */
    public VasaFault createVasaFault() {
        return new VasaFault();
    }

    /**
     * Create an instance of {@link ContainerNamespaceMismatch }
     *
     */
    public ContainerNamespaceMismatch createContainerNamespaceMismatch() {
        return new ContainerNamespaceMismatch();
    }

    /**
     * Create an instance of {@link DuplicateEntry }
     *
     */
    public DuplicateEntry createDuplicateEntry() {
        return new DuplicateEntry();
    }

    /**
     * Create an instance of {@link OutOfProvisioningResource }
     *
     */
    public OutOfProvisioningResource createOutOfProvisioningResource() {
        return new OutOfProvisioningResource();
    }

    /**
     * Create an instance of {@link Timeout }
     *
     */
    public Timeout createTimeout() {
        return new Timeout();
    }

    /**
     * Create an instance of {@link SnapshotTooMany }
     *
     */
    public SnapshotTooMany createSnapshotTooMany() {
        return new SnapshotTooMany();
    }

    /**
     * Create an instance of {@link NoAvailablePaths }
     *
     */
    public NoAvailablePaths createNoAvailablePaths() {
        return new NoAvailablePaths();
    }

    /**
     * Create an instance of {@link ParentNotReplicated }
     *
     */
    public ParentNotReplicated createParentNotReplicated() {
        return new ParentNotReplicated();
    }

    /**
     * Create an instance of {@link PriorSnapshotsNotReplicated }
     *
     */
    public PriorSnapshotsNotReplicated createPriorSnapshotsNotReplicated() {
        // A new fault type added to this package should get a matching no-argument create method
        // here, following the same pattern. That keeps it discoverable when the context is built
        // from the package. The factory holds no state, so one instance can serve any number of
        // calls.
        return new PriorSnapshotsNotReplicated();
    }

}
