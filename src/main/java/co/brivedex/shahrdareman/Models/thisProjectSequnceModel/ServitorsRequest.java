package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import java.util.List;

/**
 * Body of services/providers: the service and the chosen sub-service ids.
 */
public class ServitorsRequest {
    private int service_id;
    /**
     * Sub-service ids in the order given; duplicates are sent as they are.
     */
    private List<Integer> services;

    public ServitorsRequest(int serviceId, List<Integer> services) {
        this.service_id = serviceId;
        this.services = services;
    }
}
