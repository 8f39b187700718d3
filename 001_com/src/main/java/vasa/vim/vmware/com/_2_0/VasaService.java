/*
 * VasaService is a JAX-WS client service that finds its WSDL on the classpath once, when the class
 * loads. It hands out VasaServicePortType proxies for three named ports: SOAP 1.2, SOAP 1.1 and
 * plain HTTP. A caller first builds the service, either from the default WSDL or from its own
 * location and service name. The caller then picks a get…Endpoint method, and each one delegates
 * to Service.getPort with the matching port QName. The variadic overloads also pass
 * WebServiceFeature options through to configure that proxy.
 */
package vasa.vim.vmware.com._2_0;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "vasaService", targetNamespace = "http://com.vmware.vim.vasa/2.0/", wsdlLocation = "classpath:vasaService_5.wsdl")
public class VasaService
    extends Service
{

    /**
     * location of the default wsdl on the classpath
     */
    public final static URL WSDL_LOCATION;


    static {
    	ClassLoader classLoader = VasaService.class.getClassLoader();
    	// The lookup uses this class's class loader, so the file must sit at the root of a
    	// classpath entry that this loader can see.
    	URL url = classLoader.getResource("vasaService_5.wsdl");
    	// A missing WSDL is only logged at INFO level and does not stop class loading.
    	// WSDL_LOCATION then holds null.
    	if (url == null) { 
    		Logger.getLogger(VasaService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "classpath:vasaService_5.wsdl");
        }
    	// This is assigned exactly once in the static block, which a static final field requires.
    	// Every no-argument construction reuses this value.
    	WSDL_LOCATION = url;
    }
    
    /**
     * service name
     */
    public final static QName SERVICE = new QName("http://com.vmware.vim.vasa/2.0/", "vasaService");
    
    /**
     * port name
     */
    public final static QName VasaServiceHttpSoap12Endpoint = new QName("http://com.vmware.vim.vasa/2.0/", "vasaServiceHttpSoap12Endpoint");

    /**
     * port name
     */
    public final static QName VasaServiceHttpSoap11Endpoint = new QName("http://com.vmware.vim.vasa/2.0/", "vasaServiceHttpSoap11Endpoint");

    /**
     * port name
     */
    public final static QName VasaServiceHttpEndpoint = new QName("http://com.vmware.vim.vasa/2.0/", "vasaServiceHttpEndpoint");

    /**
     * The service QName defaults to SERVICE. The two-argument constructor below lets a caller
     * supply a different one.
     */
    public VasaService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public VasaService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This uses the classpath WSDL found in the static block. If that lookup failed, the location
     * passed to Service is null.
     */
    public VasaService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpSoap12Endpoint")
    public VasaServicePortType getVasaServiceHttpSoap12Endpoint() {
        // The port QName picks which port from the WSDL the proxy binds to. The interface class
        // defines the methods the proxy exposes.
        return super.getPort(VasaServiceHttpSoap12Endpoint, VasaServicePortType.class);
    }
    
    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpSoap12Endpoint")
    public VasaServicePortType getVasaServiceHttpSoap12Endpoint(WebServiceFeature ... features) {
        // These features are applied when this proxy is created, for example to enable transport
        // options.
        return super.getPort(VasaServiceHttpSoap12Endpoint, VasaServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpSoap11Endpoint")
    public VasaServicePortType getVasaServiceHttpSoap11Endpoint() {
        return super.getPort(VasaServiceHttpSoap11Endpoint, VasaServicePortType.class);
    }
    
    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpSoap11Endpoint")
    public VasaServicePortType getVasaServiceHttpSoap11Endpoint(WebServiceFeature ... features) {
        return super.getPort(VasaServiceHttpSoap11Endpoint, VasaServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpEndpoint")
    public VasaServicePortType getVasaServiceHttpEndpoint() {
        return super.getPort(VasaServiceHttpEndpoint, VasaServicePortType.class);
    }
    
    /**
     * 
     * @return
     *     returns VasaServicePortType
     */
    @WebEndpoint(name = "vasaServiceHttpEndpoint")
    public VasaServicePortType getVasaServiceHttpEndpoint(WebServiceFeature ... features) {
        return super.getPort(VasaServiceHttpEndpoint, VasaServicePortType.class, features);
    }

}
