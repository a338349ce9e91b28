package co.brivedex.shahrdareman.Sheets.citySheet;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;

import f.b.l_2;

/**
 * Source of the full city list; the context parameter may go unused.
 */
public interface CityDataSource {
    l_2<CitiesResponse> getCities(Context context);
}
