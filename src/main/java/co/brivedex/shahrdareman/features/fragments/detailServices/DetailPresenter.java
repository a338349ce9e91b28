package co.brivedex.shahrdareman.features.fragments.detailServices;

/**
 * Loads one service's detail; unsubscribe cancels the requests still running.
 */
public interface DetailPresenter {

    /**
     * Cancels the requests getDetail started that are still running.
     */
    void unsubscribe();

    void getDetail(int id);
}
