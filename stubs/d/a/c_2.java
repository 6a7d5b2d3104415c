// Stand-in for RxJava 2's Observable, handing the work on to io.reactivex.Observable.
package d.a;

import d.a.l.d_2;
import d.a.l.f_2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class c_2<T> {
    public final Observable<T> rx;

    public c_2(Observable<T> rx) {
        this.rx = rx;
    }

    public c_2<T> filter(f_2<? super T> predicate) {
        return new c_2<>(rx.filter(predicate::a));
    }

    /** doOnEach: the consumer gets each event as a b_2 (Notification). */
    public c_2<T> doOnEach(d_2<? super b_2<T>> consumer) {
        return new c_2<>(rx.doOnEach(event -> consumer.a(new b_2<>(event))));
    }

    public Disposable subscribe(d_2<? super T> consumer) {
        return rx.subscribe(consumer::a);
    }
}
