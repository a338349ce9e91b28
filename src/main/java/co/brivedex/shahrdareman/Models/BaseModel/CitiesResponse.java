/*
 * Server answer listing cities: the BaseResponse envelope, with the city list nested one level
 * down under results.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

import java.util.List;

public class CitiesResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<CityBase> cities;

        public List<CityBase> getCities() {
            return cities;
        }
    }
}
