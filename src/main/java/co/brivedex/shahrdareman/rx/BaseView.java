/*
 * Lets a presenter hand itself to its view, typed by the presenter interface.
 */
package co.brivedex.shahrdareman.rx;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
