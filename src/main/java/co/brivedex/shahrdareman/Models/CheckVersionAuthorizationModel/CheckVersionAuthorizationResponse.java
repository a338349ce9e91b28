package co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of application/start: update info and whether the stored session is a logged-in user.
 */
public class CheckVersionAuthorizationResponse extends BaseResponse {
    /**
     * The login flag and the update info both sit under results.
     */
    private CheckVersionAuthorizationResultsModel results;

    public CheckVersionAuthorizationResultsModel getResults() {
        return results;
    }
}
