/*
 * Adapts PickerAdapter to provinces. getId is compared with the selected id to choose each row's
 * layout, getTitle gives the row text, and taps reach the listener through onPick.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.ProvinceBase;

/**
 * Province picker: tapping the picked row cancels; any other row reports its province.
 */
public class SelectProvinceAdapter extends PickerAdapter<ProvinceBase> {

    /**
     * Must be set before the first tap, because onPick calls it without a null check.
     */
    private ProvinceSelectListener listener;

    public SelectProvinceAdapter(Context context) {
    }

    public void setListener(ProvinceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    int idOf(ProvinceBase province) {
        return province.getId();
    }

    @Override
    String titleOf(ProvinceBase province) {
        return province.getTitle();
    }

    @Override
    void onPick(ProvinceBase province, boolean picked) {
        if (picked)
            listener.onCancel();
        else
            listener.onProvinceSelected(province);
    }

    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceBase province);

        void onCancel();
    }
}
