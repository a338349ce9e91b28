package co.brivedex.shahrdareman.utils.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;

import com.bumptech.glide.Glide;

import org.parceler.Parcels;

import java.util.List;

/**
 * Starts the screens with the extras they read.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Starts first and only then finishes when asked, so the caller leaves the back stack; with
     * finish false it stays under the new screen.
     */
    public static void startActivity(Activity activity, Class<?> target, boolean finish) {
        start(activity, new Intent(activity, target), finish);
    }

    /** Extras "int" and "String", both text (an id and a name, or a title and a URL). */
    public static void openActivity(Activity activity, Class<?> target, boolean finish, String extraInt, String extraString) {
        Intent intent = new Intent(activity, target);
        // The key "int" holds a String, so readers must use getStringExtra; getIntExtra would find
        // no int and return its default.
        intent.putExtra("int", extraInt);
        intent.putExtra("String", extraString);
        start(activity, intent, finish);
    }

    /** Extras "list" (the Parceler-wrapped model), "String", "String2" and "String3". */
    public static void openActivity(Activity activity, Class<?> target, boolean finish, Object parcel, String s1, String s2, String s3) {
        Intent intent = new Intent(activity, target);
        // The receiver has to unwrap this with Parcels.unwrap to get the model back.
        intent.putExtra("list", Parcels.wrap(parcel));
        intent.putExtra("String", s1);
        intent.putExtra("String2", s2);
        intent.putExtra("String3", s3);
        start(activity, intent, finish);
    }

    /** The main screen; the caller is finished. */
    public static void openMain(Activity activity) {
        startActivity(activity, MainActivity.class, true);
    }

    /** Sign-up for a new user's number. */
    public static void startRegister(Activity activity, String phone) {
        Intent intent = new Intent(activity, OtpCodeWithRegister.class);
        intent.putExtra("PhoneNumberTag", phone);
        start(activity, intent, false);
    }

    /**
     * The code screen for the number. registered says the server knows the number: after the code
     * a known user goes to the main screen, a new one to sign-up.
     */
    public static void startOtpCode(Activity activity, String phone, boolean registered) {
        Intent intent = new Intent(activity, OtpCode.class);
        intent.putExtra("PhoneNumberTag", phone);
        // Stored inverted: registered true puts isNewUserTag false, so the code screen sends a
        // known user to the main screen.
        intent.putExtra("isNewUserTag", !registered);
        start(activity, intent, false);
    }

    /** The images full-screen, one page each, starting at current. */
    public static void openGallery(Activity activity, View sharedView, final List<String> urls, String current) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the caller's list on every call; an empty list gives a pager with no
                // pages.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, the one instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(image).load(urls.get(position)).into(image);
                // The pager does not add the page itself; the adapter must add the view it
                // returns.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Takes out the view added in instantiateItem, or pages dropped by the pager would
                // stay in the container.
                container.removeView((View) object);
            }
        });
        // indexOf is -1 when current is not in the list, and max clamps that to the first page;
        // for example urls [a, b] with current c opens page 0.
        pager.setCurrentItem(Math.max(0, urls.indexOf(current)));
        dialog.setContentView(pager);
        dialog.show();
    }

    private static void start(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) activity.finish();
    }
}
