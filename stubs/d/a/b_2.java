// Stand-in for RxJava 2's Notification (an event of an Observable), over io.reactivex.Notification.
package d.a;

import io.reactivex.Notification;

public class b_2<T> {
    public final Notification<T> rx;

    public b_2(Notification<T> rx) {
        this.rx = rx;
    }

    @Override
    public String toString() {
        return rx.toString();
    }
}
