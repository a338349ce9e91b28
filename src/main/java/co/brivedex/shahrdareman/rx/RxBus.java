package co.brivedex.shahrdareman.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: what is sent reaches every current subscriber of toObservable().
 */
public class RxBus {

    /**
     * toSerialized lets send be called from any thread. A PublishSubject keeps no past events, so
     * late subscribers miss them.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
