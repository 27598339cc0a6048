/*
 * Dagger factory with no dependencies: create hands out one shared factory, built lazily by its
 * holder class, while get returns a new TokenAuthenticator on each call.
 */
package ru.velrefen.core.data.network.retrofit;

import dagger.internal.Factory;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
	@Override
	public TokenAuthenticator get() {
		return newInstance();
	}

	public static TokenAuthenticator_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static TokenAuthenticator newInstance() {
		return new TokenAuthenticator();
	}

	private static final class InstanceHolder {
		private static final TokenAuthenticator_Factory INSTANCE = new TokenAuthenticator_Factory();
	}
}
