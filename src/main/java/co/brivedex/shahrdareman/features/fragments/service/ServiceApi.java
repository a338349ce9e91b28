/*
 * Fetches one category's services as an RxJava Observable of Services.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;

import io.reactivex.Observable;

public interface ServiceApi {

    Observable<Services> getServices(int categoryId);
}
