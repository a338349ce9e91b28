package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import f.b.l_2;

/**
 * Source of the cities in the state whose id is given.
 */
public interface CityStateDataSource {
    l_2<CitiesResponse> getCities(Context context, int stateID);
}
