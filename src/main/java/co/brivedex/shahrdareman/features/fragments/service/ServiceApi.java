package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;

import f.b.l_2;

/**
 * The source of services for a given category, returned as a reactive stream.
 */
public interface ServiceApi {

    l_2<Services> getServices(int categoryId);
}
