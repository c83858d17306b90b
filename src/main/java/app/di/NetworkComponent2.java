package app.di;

import retrofit2.Retrofit;

/**
 * The network component: the RxJava 3 Retrofit and the one whose services return Deferred.
 */
public interface NetworkComponent2 {
    Retrofit service();

    Retrofit serviceApi();
}
