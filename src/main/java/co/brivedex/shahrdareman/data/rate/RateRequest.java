package co.brivedex.shahrdareman.data.rate;

import java.util.List;

/**
 * Body of services/requests/rate: the rated items, each with its id and stars.
 */
public class RateRequest {
    private List<RateListResponse.RateItem> rates;

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list are sent too.
     */
    public RateRequest(List<RateListResponse.RateItem> rates) {
        this.rates = rates;
    }
}
