package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

/**
 * Answer of the address calls: the user's addresses.
 */
public class Address extends BaseResponse {
    /**
     * results is the list itself, not an object wrapping it.
     */
    private List<AddressBase> results;

    public List<AddressBase> getResults() {
        return results;
    }
}
