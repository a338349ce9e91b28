package co.brivedex.shahrdareman.adapter;

import android.content.Context;

import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;

/**
 * User group picker: a tap on any row, the picked one included, reports its group (the listener
 * has no cancel).
 */
public class SelectUserGroupAdapter extends PickerAdapter<UserGroupBase> {

    private OnGroupSelectedListener listener;

    /**
     * The context is not kept.
     */
    public SelectUserGroupAdapter(Context context) {
    }

    public void setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    int idOf(UserGroupBase group) {
        return group.getId();
    }

    @Override
    String titleOf(UserGroupBase group) {
        return group.getTitle();
    }

    @Override
    void onPick(UserGroupBase group, boolean picked) {
        // The picked flag is ignored, so tapping the current group reports it again.
        listener.onGroupSelected(group);
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(UserGroupBase group);
    }
}
