// Stand-in for the app-management service (012 AppManagementUtil): a deployed service is in use when its port on
// this host accepts connections (appmanagement.services: name:port,...).
package stubs.services;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AppManagement {

    @Value("${appmanagement.services}")
    private List<String> services;

    @GetMapping("/deployment/services/status")
    public List<Map<String, Object>> status() {
        List<Map<String, Object>> status = new ArrayList<>();
        for (String service : services) {
            String[] nameAndPort = service.split(":");
            boolean inUse;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", Integer.parseInt(nameAndPort[1])), 500);
                inUse = true;
            } catch (Exception e) {
                inUse = false;
            }
            status.add(Map.of("name", nameAndPort[0], "in_use", inUse));
        }
        return status;
    }
}
