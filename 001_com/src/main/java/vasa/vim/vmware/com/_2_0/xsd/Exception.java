/*
 * Binds an XML complex type named Exception whose single child element, also named Exception, may
 * carry any of several fault types. Field access means JAXB reads and writes the field directly,
 * not through the accessors. Inside this package, the simple name Exception refers to this class
 * rather than java.lang.Exception, and it is not a Throwable.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.replication.fault.xsd.ReplicationFault;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Exception complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", propOrder = { "exception" })
@XmlSeeAlso({
    // Every class listed here joins the JAXB context whenever this class does, so an element typed
    // as one of them can be bound into the untyped field; a fault type dropped from this list is
    // no longer recognised as its class.
    com.vmware.vim.vasa.fault.xsd.InvalidArgument.class,
    com.vmware.vim.vasa.fault.xsd.InvalidSession.class,
    com.vmware.vim.vasa.fault.xsd.NotImplemented.class,
    com.vmware.vim.vasa.fault.xsd.LostAlarm.class,
    com.vmware.vim.vasa.fault.xsd.NotFound.class,
    com.vmware.vim.vasa.fault.xsd.InactiveProvider.class,
    com.vmware.vim.vasa.fault.xsd.VasaProviderBusy.class,
    com.vmware.vim.vasa.fault.xsd.PermissionDenied.class,
    com.vmware.vim.vasa.fault.xsd.NotSupported.class,
    com.vmware.vim.vasa.fault.xsd.IncompatibleVolume.class,
    com.vmware.vim.vasa.fault.xsd.ResourceInUse.class,
    com.vmware.vim.vasa.fault.xsd.NotCancellable.class,
    com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext.class,
    com.vmware.vim.vasa.fault.xsd.TooMany.class,
    com.vmware.vim.vasa.fault.xsd.InvalidCertificate.class,
    com.vmware.vim.vasa.fault.xsd.InvalidLogin.class,
    com.vmware.vim.vasa.fault.xsd.LostEvent.class,
    com.vmware.vim.vasa.fault.xsd.ActivateProviderFailed.class,
    com.vmware.vim.vasa.fault.xsd.OutOfResource.class,
    com.vmware.vim.vasa.fault.xsd.InvalidProfile.class,
    com.vmware.vim.vasa.fault.xsd.VasaFault.class,
    com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch.class,
    com.vmware.vim.vasa.fault.xsd.DuplicateEntry.class,
    com.vmware.vim.vasa.fault.xsd.OutOfProvisioningResource.class,
    com.vmware.vim.vasa.fault.xsd.Timeout.class,
    com.vmware.vim.vasa.fault.xsd.SnapshotTooMany.class,
    com.vmware.vim.vasa.fault.xsd.NoAvailablePaths.class,
    com.vmware.vim.vasa.fault.xsd.StorageFault.class,
    ReplicationFault.class
})
public class Exception {

    // Declared as Object so that any class known to the context fits; on marshalling, JAXB writes
    // an xsi:type naming the runtime class.
    @XmlElement(name = "Exception")
    protected Object exception;

    /**
     * Gets the value of the exception property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getException() {
        // Returns the stored reference as is, which is null when the element was absent.
        return exception;
    }

    /**
     * Sets the value of the exception property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setException(Object value) {
        // No type check happens here; a value whose class is unknown to the JAXB context fails
        // only when marshalled.
        this.exception = value;
    }

}
