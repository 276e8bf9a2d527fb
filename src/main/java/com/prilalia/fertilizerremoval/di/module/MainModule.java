/*
 * Supplies a MainPresenter built from the user manager and the API client; having no scope, each
 * injection gets a new presenter.
 */
package com.prilalia.fertilizerremoval.di.module;

import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.api.FertilizerApi;
import com.prilalia.fertilizerremoval.presenter.MainPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {
    @Provides
    MainPresenter provideMainPresenter(UserManager userManager, FertilizerApi apiClient) {
        return  new MainPresenter(userManager, apiClient);
    }
}
