/*
 * Builds RetrofitManager for Dagger from three OkHttpClient providers and a Gson provider. get()
 * asks every provider for a value on each call and passes the values to a new RetrofitManager, so
 * whether clients are shared depends on the providers. create wraps the providers, while
 * newInstance takes ready values and skips them.
 */
package ru.velrefen.core.data.network.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitManager_Factory implements Factory<RetrofitManager> {
	private final Provider<OkHttpClient> routerOkHttpClientProvider;

	private final Provider<OkHttpClient> regularOkHttpClientProvider;

	private final Provider<OkHttpClient> noAuthOkHttpClientProvider;

	private final Provider<Gson> gsonProvider;

	public RetrofitManager_Factory(
			Provider<OkHttpClient> routerOkHttpClientProvider,
			Provider<OkHttpClient> regularOkHttpClientProvider,
			Provider<OkHttpClient> noAuthOkHttpClientProvider,
			Provider<Gson> gsonProvider) {
		this.routerOkHttpClientProvider = routerOkHttpClientProvider;
		this.regularOkHttpClientProvider = regularOkHttpClientProvider;
		this.noAuthOkHttpClientProvider = noAuthOkHttpClientProvider;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public RetrofitManager get() {
		// All three clients have the same type, so only their order here and in newInstance
		// decides which client fills which role; swapping them would still compile.
		return newInstance(routerOkHttpClientProvider.get(), regularOkHttpClientProvider.get(), noAuthOkHttpClientProvider.get(), gsonProvider.get());
	}

	public static RetrofitManager_Factory create(
			Provider<OkHttpClient> routerOkHttpClientProvider,
			Provider<OkHttpClient> regularOkHttpClientProvider,
			Provider<OkHttpClient> noAuthOkHttpClientProvider,
			Provider<Gson> gsonProvider) {
		return new RetrofitManager_Factory(routerOkHttpClientProvider, regularOkHttpClientProvider, noAuthOkHttpClientProvider, gsonProvider);
	}

	public static RetrofitManager newInstance(OkHttpClient routerOkHttpClient,
			OkHttpClient regularOkHttpClient, OkHttpClient noAuthOkHttpClient,
			Gson gson) {
		return new RetrofitManager(routerOkHttpClient, regularOkHttpClient, noAuthOkHttpClient, gson);
	}
}
