/*
 * Provides messages from the network: a lazily created single instance forwards getMessages to the
 * ApiInterface notifications call and returns that Observable unchanged.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.Messages.Messages;

import io.reactivex.Observable;

public class ApiMessageDataSource implements MessageDataSource {

    private static ApiMessageDataSource instance;
    private static ApiInterface apiInterface;

    private ApiMessageDataSource() {
    }

    public static ApiMessageDataSource getInstance(ApiInterface apiService) {
        // Only the first call stores apiService; later calls return the existing instance and keep
        // the first ApiInterface.
        if (instance == null) {
            apiInterface = apiService;
            instance = new ApiMessageDataSource();
        }
        return instance;
    }

    @Override
    public Observable<Messages> getMessages() {
        return apiInterface.getNotifications();
    }
}
