/*
 * Loads and saves the user's profile for the edit screen. Each public method subscribes to a
 * ProfileDataSource call on the io scheduler, receives the result on the Android main thread and
 * reports it to ProfileView. The Disposable of every subscription goes into one shared
 * CompositeDisposable, so dispose() cancels any load or save still in flight. The constructor
 * registers the presenter with the view, so the view holds it as soon as it is built.
 */
package co.brivedex.shahrdareman.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenterImpl implements ProfilePresenter {

    private final ProfileView view;
    private final ProfileDataSource dataSource;
    /**
     * Holds the Disposable of every load and save. Nothing removes finished ones until dispose()
     * clears them all.
     */
    private final CompositeDisposable disposables;

    public ProfilePresenterImpl(ProfileView view, ProfileDataSource dataSource) {

        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();

        // Done last, after the fields are set, so the view receives a fully built presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void updateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody tel, RequestBody birthDate,
                              RequestBody deleteAvatar, RequestBody gender, RequestBody regionId, RequestBody cityId, RequestBody provinceId,
                              RequestBody userGroups, RequestBody sheba, RequestBody accountNumber, MultipartBody.Part image, MultipartBody.Part imageSecond) {
        // All fifteen parts go as one multipart request. The Observable is subscribed on io so the
        // upload runs off the main thread, and observed on the main thread because every callback
        // touches the view.
        dataSource.updateProfile(firstName, lastName, email, tel, birthDate, deleteAvatar, gender, regionId, cityId, provinceId,
                userGroups, sheba, accountNumber, image, imageSecond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profileEdit) {
                        // The server's message shows whatever the flag, so a refused save tells
                        // why; only a flag of 1 reports the profile as updated.
                        // Concatenating with an empty string turns a null message into the
                        // text "null" instead of throwing.
                        view.showMessage("" + profileEdit.getUser_message());
                        if (profileEdit.getSuccess() == 1) {
                            view.onProfileUpdated();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        // An error from the Observable, unlike a reply with a failing flag, shows
                        // only a generic error; the error's detail reaches just the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + error.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping each Disposable lets dispose() cancel this request if the screen
                        // goes away first.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void dispose() {
        // clear() disposes every held subscription but leaves the container usable, so a later
        // load or save still registers. Calling dispose() on the container would instead make
        // later additions be disposed at once.
        disposables.clear();
    }

    @Override
    public void loadProfile() {

        dataSource.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // A flag other than 1 means the server refused the read, so its message is
                        // shown instead of the profile.
                        if (profile.getSuccess() == 1)
                            view.showProfile(profile);
                        else
                            view.showMessage("" + profile.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        view.showServerError();
                        Log.d("onError", ": " + error.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }
}
