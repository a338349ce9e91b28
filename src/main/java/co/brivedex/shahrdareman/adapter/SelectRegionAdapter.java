/*
 * Adapts PickerAdapter to regions. getId decides which row gets the picked layout, getTitle gives
 * the row text, and a tap reaches the listener through onPick.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.RegionBase;

/**
 * Region picker: tapping the picked row cancels; any other row reports its region.
 */
public class SelectRegionAdapter extends PickerAdapter<RegionBase> {

    /**
     * Has to be set before any tap, because onPick uses it without a null check.
     */
    private RegionSelectListener listener;

    public SelectRegionAdapter(Context context) {
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    int idOf(RegionBase region) {
        return region.getId();
    }

    @Override
    String titleOf(RegionBase region) {
        return region.getTitle();
    }

    @Override
    void onPick(RegionBase region, boolean picked) {
        if (picked)
            listener.onCancel();
        else
            listener.onRegionSelected(region);
    }

    public interface RegionSelectListener {
        void onRegionSelected(RegionBase region);

        void onCancel();
    }
}
