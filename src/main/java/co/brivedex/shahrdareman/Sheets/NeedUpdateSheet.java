/*
 * Presents the results of a version check in a sheet that only its buttons can close, with the
 * results model passed through Parceler arguments. Cancel either exits the app when the update is
 * mandatory or lets the host continue routing. Update first makes sure write access to external
 * storage is granted, then starts a direct download through the host or opens a store app page.
 * The host captured in onAttach must be a SplashScreen for the routing and download calls. When
 * permission is missing, onRequestPermissionsResult resumes the flow into openStore once it is
 * granted.
 */
package co.brivedex.shahrdareman.Sheets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationUpdateModel;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NeedUpdateSheet extends BottomSheetDialogFragment {
    AppCompatTextView title;
    private Unbinder unbinder;
    /**
     * Single-entry array set in onCreate; onRequestPermissionsResult reads its first element.
     */
    private String[] permissions;
    /**
     * Set in onAttach before onCreate and used for permission checks, the exit call and the toast.
     */
    private FragmentActivity activity;

    /**
     * Taken from resultsModel in onCreate; if it is null, cancel only dismisses and openStore does
     * nothing.
     */
    private CheckVersionAuthorizationUpdateModel updateModel;
    private CheckVersionAuthorizationResultsModel resultsModel;


    private void requestPermissions() {

        // Collects only permissions not yet granted, so an empty list skips the request entirely.
        List<String> result = new ArrayList<>();

        for (String p : permissions) {
            int res = ContextCompat.checkSelfPermission(activity, p);
            if (res != PackageManager.PERMISSION_GRANTED) {
                result.add(p);
            }
        }

        if (!result.isEmpty()) {
            // Calls the fragment's requestPermissions overload, not this method; request code 1 is
            // what onRequestPermissionsResult checks for.
            requestPermissions(result.toArray(new String[result.size()]), 1);
        }
    }

    private void handleCancel() {

        if (updateModel != null) {
            // Only mandatory equal to 1 exits; any other value, or a missing android section,
            // routes onward.
            if (updateModel.getAndroid() != null && updateModel.getAndroid().getMandatory() == 1)
                ActionHelper.exitApp(activity);
            else
                ((SplashScreen) Objects.requireNonNull(getActivity())).routeAfterLogin(resultsModel);
        }
    }

    private void openStore() {

        if (updateModel != null) {

            // Only a non-null market link that is empty takes the direct-download branch through
            // the host's downloadApk; a missing android section or a null link falls to the store
            // intent.
            if (updateModel.getAndroid() != null && updateModel.getAndroid().getMarket_link() != null && updateModel.getAndroid().getMarket_link().equals(""))
                ((SplashScreen) Objects.requireNonNull(getActivity())).downloadApk(updateModel.getAndroid().getDirect_link());

            else {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=co.brivedex.shahrdareman"));
                    // Limiting the intent to one package makes startActivity throw when that app
                    // is absent, and the catch turns this into a toast.
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                } catch (Exception ignored) {
                    Toast.makeText(activity, "اپلیکیشن بازار یافت نشد !", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static NeedUpdateSheet newInstance(CheckVersionAuthorizationResultsModel resultsModel) {
        NeedUpdateSheet sheet = new NeedUpdateSheet();
        Bundle args = new Bundle();
        // The key must match the one onCreate unwraps.
        args.putParcelable("AndroidModelUpdateTag", Parcels.wrap(resultsModel));
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    void cancel() {
        // Dismiss runs first so the sheet closes even if handleCancel fails; any exception, such
        // as a host that is not a SplashScreen, is swallowed.
        try {
            dismiss();
            handleCancel();
        } catch (Exception ignored) {

        }
    }

    void Update() {

        // The storage permission gates both branches of openStore, including the store-intent one.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        } else {
            openStore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_need_update, container, false);
        // Casting to Object picks the bind overload for an arbitrary target, which locates
        // NeedUpdateSheet_ViewBinding.
        unbinder = ButterKnife.bind((Object) this, view);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked, since permissions holds a single entry. A denial
            // asks again while the system still shows its prompt, so the prompt can repeat.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openStore();
            else if (shouldShowRequestPermissionRationale(this.permissions[0]))
                requestPermissions();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Stored before super.onAttach; a host that is not a FragmentActivity fails the cast here.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Back presses and outside taps are ignored, so the sheet closes only through its buttons.
        this.setCancelable(false);
        // getArguments must be non-null here, so the sheet has to come from newInstance.
        resultsModel = Parcels.unwrap(getArguments().getParcelable("AndroidModelUpdateTag"));

        if (resultsModel != null)
            updateModel = resultsModel.getUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
