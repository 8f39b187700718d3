// Stand-in for the vVol service's part that 009's discovery waits on: it takes the storage availability zone update
// for an SVM's vVols (published into the zone update sub-job of a disaggregated cluster's discovery) and completes it
// once it names its SVM.
package stubs.services;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class Vvols {

    private final JobManager jobManager;

    @Value("${vvol.saz.update.routing.key}")
    private String zoneUpdateKey;

    public Vvols(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    @EventListener(ApplicationReadyEvent.class)
    public void serveZoneUpdates() throws Exception {
        jobManager.serve(zoneUpdateKey, task -> {
            if (task.path("svmUUID").asText().isEmpty()) {
                throw new IllegalArgumentException("zone update without SVM: " + task);
            }
        });
    }
}
