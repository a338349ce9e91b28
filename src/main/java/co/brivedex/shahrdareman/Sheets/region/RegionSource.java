package co.brivedex.shahrdareman.Sheets.region;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;

import f.b.l_2;

/**
 * Data source for the regions of one city.
 */
public interface RegionSource {

    l_2<RegionResponse> fetchRegions(Context context,int cityId);

}
