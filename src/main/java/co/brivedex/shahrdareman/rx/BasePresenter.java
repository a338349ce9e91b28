/*
 * Lifecycle pair for presenters; UserGroupPresenterImpl uses stop to drop pending subscriptions.
 */
package co.brivedex.shahrdareman.rx;

public interface BasePresenter {

    void start();

    void stop();
}
