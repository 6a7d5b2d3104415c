// Stand-in for RxJava 2's ObservableDistinctUntilChanged, handed on to io.reactivex's distinctUntilChanged.
package d.a.m.e.a;

import d.a.c_2;
import d.a.l.e_2;

public class d_2<T, K> extends c_2<T> {
    public d_2(c_2<T> source, e_2<? super T, K> keySelector, d.a.l.c_2<? super K, ? super K> comparer) {
        super(source.rx.distinctUntilChanged((x, y) -> comparer.a(keySelector.a(x), keySelector.a(y))));
    }
}
