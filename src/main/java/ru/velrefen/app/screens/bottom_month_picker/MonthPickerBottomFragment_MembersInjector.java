/*
 * Injects the login model into the month picker fragment by taking it from a provider and writing
 * the fragment's field directly.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class MonthPickerBottomFragment_MembersInjector implements MembersInjector<MonthPickerBottomFragment> {
    private final Provider<LoginModelOperations> loginModelProvider;

    public MonthPickerBottomFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
        this.loginModelProvider = loginModelProvider;
    }

    public static MembersInjector<MonthPickerBottomFragment> create(
            Provider<LoginModelOperations> loginModelProvider) {
        return new MonthPickerBottomFragment_MembersInjector(loginModelProvider);
    }

    @Override
    public void injectMembers(MonthPickerBottomFragment instance) {
        // Asks the provider for an instance on each injection.
        injectLoginModel(instance, loginModelProvider.get());
    }

    /**
     * Writes the field directly, so loginModel must stay visible within this package.
     */
    public static void injectLoginModel(MonthPickerBottomFragment instance,
                                        LoginModelOperations loginModel) {
        instance.loginModel = loginModel;
    }
}
