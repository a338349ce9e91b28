/*
 * Keeps a local draft of the profile. showProfile fills the form and the chosen ids from the
 * server. Taps open sheets whose choices come back through the RxBus subscription into onPicked,
 * and the image picker's result is stored in avatar. save turns the draft into multipart parts for
 * the presenter. The place and group ids and the avatar state live in fields, not in the views,
 * and releasePresenter disposes both the bus subscription and the presenter.
 */
package co.brivedex.shahrdareman.features.fragments.profile.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.CityBase;
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceBase;
import co.brivedex.shahrdareman.Models.BaseModel.RegionBase;
import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;
import co.brivedex.shahrdareman.Models.profile.DateProfileModel;
import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.CalenderView;
import co.brivedex.shahrdareman.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shahrdareman.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shahrdareman.Sheets.region.RegionListSheet;
import co.brivedex.shahrdareman.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shahrdareman.data.common.UpdateEvent;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the profile from users/profile: names, email, phone, birth date and gender, the places and
 * user group picked in the sheets (their choices arrive on the bus), bank details and the avatar
 * (picked from the device or deleted). A save is sent as multipart; after it the profile screen
 * reloads.
 */
public class ProfileEditFragment extends BaseFragment implements ProfileView {

    /**
     * onActivityResult checks this request code so that it reads only the avatar picker's result.
     */
    private static final int PICK_AVATAR = 31;

    ImageView imgAvatar;
    EditText edtFirstName, edtLastName, edtEmail, edtTel, edtSheba, edtAccountNumber;
    TextView txtBirthDate, txtProvince, txtCity, txtRegion, txtUserGroup;
    RadioButton rbMan, rbWoman;
    ConstraintLayout layout_loading;
    String strTitle;

    AppConfig appConfig;
    RequestManager requestManager;
    ApiInterface apiInterface;

    private FragmentActivity activity;
    private ProfilePresenter presenter;
    private Disposable picks;
    /**
     * Zero means nothing chosen: save leaves a zero id out, and onViewClicked does not open the
     * sheet that depends on it.
     */
    private int provinceId, cityId, regionId, userGroupId;
    /**
     * Bytes of a newly picked avatar, null when none is pending; only a non-null value is
     * uploaded.
     */
    private byte[] avatar;
    /**
     * Sent as 1 or 0. The delete action sets it, and a new pick or a reload clears it again.
     */
    private boolean deleteAvatar;

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The host must be a FragmentActivity or the cast throws; the stored value serves sheets,
        // resources and the content resolver.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().inject(this);
        // Built only after inject returns, because the data source needs apiInterface.
        presenter = new ProfilePresenterImpl(this, ProfileRemoteDataSource.getInstance(apiInterface));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        // Every bus event reaches onPicked on the main thread; the Disposable is kept so that
        // releasePresenter can end the subscription.
        picks = App.getRxBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPicked);
        presenter.loadProfile();
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        picks.dispose();
        presenter.dispose();
    }

    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The choices of the date, place and user group sheets.
     */
    private void onPicked(Object item) {
        // Each branch stores the id for save and shows the title; an event of any other type falls
        // through unchanged.
        if (item instanceof DateProfileModel) {
            txtBirthDate.setText(((DateProfileModel) item).getDate());
        } else if (item instanceof ProvinceBase) {
            provinceId = ((ProvinceBase) item).getId();
            txtProvince.setText(((ProvinceBase) item).getTitle());
        } else if (item instanceof CityBase) {
            cityId = ((CityBase) item).getId();
            txtCity.setText(((CityBase) item).getTitle());
        } else if (item instanceof RegionBase) {
            regionId = ((RegionBase) item).getId();
            txtRegion.setText(((RegionBase) item).getTitle());
        } else if (item instanceof UserGroupBase) {
            userGroupId = ((UserGroupBase) item).getId();
            txtUserGroup.setText(((UserGroupBase) item).getTitle());
        }
    }

    @Override
    public void showProfile(Profile profile) {
        Profile.Results p = profile.getResults();
        edtFirstName.setText(p.getFirst_name());
        edtLastName.setText(p.getLast_name());
        edtEmail.setText(p.getEmail());
        edtTel.setText(p.getTel());
        txtBirthDate.setText(p.getBirth_date());
        // Gender 1 checks man and 2 checks woman. Any other value leaves both unchecked, and save
        // then sends 0.
        rbMan.setChecked(p.getGender() == 1);
        rbWoman.setChecked(p.getGender() == 2);
        provinceId = p.getProvince_id();
        cityId = p.getCity_id();
        regionId = p.getRegion_id();
        userGroupId = p.getUser_group_id();
        txtProvince.setText(p.getProvince_title());
        txtCity.setText(p.getCity_title());
        txtRegion.setText(p.getRegion_title());
        txtUserGroup.setText(p.getUser_group_title());
        edtSheba.setText(p.getSheba());
        edtAccountNumber.setText(p.getAccount_number());
        // A reload discards any pending avatar or delete flag, so the form again matches what the
        // server returned.
        avatar = null;
        deleteAvatar = false;
        requestManager.load(p.getAvatar()).placeholder(R.drawable.ic_placeholder).into(imgAvatar);
    }

    /**
     * Tells the profile screen to reload, and shows the saved profile here.
     */
    @Override
    public void onProfileUpdated() {
        App.getRxBus().send(new UpdateEvent(false, true));
        // Fetches the saved profile again instead of keeping the edited form as it is.
        presenter.loadProfile();
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, imgAvatar, message);
    }

    @Override
    public void showServerError() {
        showMessage(activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.imgAvatar) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
        } else if (id == R.id.txtDeleteAvatar) {
            avatar = null;
            // Deleting only marks the change; nothing is sent until save.
            deleteAvatar = true;
            imgAvatar.setImageResource(R.drawable.ic_placeholder);
        } else if (id == R.id.txtBirthDate) {
            show(new CalenderView());
        } else if (id == R.id.txtProvince) {
            show(ProvinceListSheet.newInstance(provinceId));
        } else if (id == R.id.txtCity && provinceId != 0) {
            show(CityStateListSheet.newInstance(cityId, provinceId));
        } else if (id == R.id.txtRegion && cityId != 0) {
            show(RegionListSheet.newInstance(regionId, cityId));
        } else if (id == R.id.txtUserGroup) {
            show(UserGroupListSheet.newInstance(userGroupId, 13));
        } else if (id == R.id.btnSave) {
            save();
        }
    }

    private void show(DialogFragment sheet) {
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * The parts go in ApiInterface.updateProfile's order; an id not chosen (0) and an avatar not
     * picked are left out.
     */
    private void save() {
        MultipartBody.Part image = avatar == null ? null
                : MultipartBody.Part.createFormData("image", "avatar.jpg", RequestBody.create(MediaType.parse("image/*"), avatar));
        // Worked example: a woman with region 0, city 5 and province 2 and no new avatar sends
        // gender "2", null for region, "5" and "2" for city and province, and a null image part.
        presenter.updateProfile(part(edtFirstName.getText()), part(edtLastName.getText()), part(edtEmail.getText()),
                part(edtTel.getText()), part(txtBirthDate.getText()), part(deleteAvatar ? 1 : 0),
                part(rbWoman.isChecked() ? 2 : rbMan.isChecked() ? 1 : 0), id(regionId), id(cityId), id(provinceId),
                id(userGroupId), part(edtSheba.getText()), part(edtAccountNumber.getText()), image, null);
    }

    private static RequestBody part(Object value) {
        // String.valueOf turns an Editable or CharSequence into its text and a number into its
        // digits, so every value goes as text/plain.
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    private static RequestBody id(int value) {
        // Null leaves the part out; it is used only for ids, where 0 means unset.
        return value == 0 ? null : part(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a Uri.
        if (requestCode != PICK_AVATAR || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream;
            // try-with-resources then closes it.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            avatar = out.toByteArray();
            // A new pick overrides an earlier delete.
            deleteAvatar = false;
            requestManager.load(uri).into(imgAvatar);
        } catch (IOException e) {
            // On a read error the previous avatar bytes and preview stay as they were.
            showMessage(activity.getResources().getString(R.string.onError));
        }
    }
}
