/*
 * Dagger members injector for CircleDial: it holds one provider each for SearchPreferences and
 * UserPreferences and, on injectMembers, fetches a value from each and writes it into the matching
 * CircleDial field, search first and then user.
 */
package com.galbevia.android.controllers;

import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDial_MembersInjector implements MembersInjector<CircleDial> {
    private final Provider<SearchPreferences> searchPreferencesProvider;
    private final Provider<UserPreferences> userPreferencesProvider;

    public CircleDial_MembersInjector(Provider<SearchPreferences> provider, Provider<UserPreferences> provider2) {
        this.searchPreferencesProvider = provider;
        this.userPreferencesProvider = provider2;
    }

    public static MembersInjector<CircleDial> create(Provider<SearchPreferences> provider, Provider<UserPreferences> provider2) {
        return new CircleDial_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(CircleDial circleDial) {
        // Each call asks the providers again, so every injected dial gets whatever they return at
        // that moment.
        injectSearchPreferences(circleDial, searchPreferencesProvider.get());
        injectUserPreferences(circleDial, userPreferencesProvider.get());
    }

    /**
     * Static so a single field can be set without an injector instance.
     */
    public static void injectSearchPreferences(CircleDial circleDial, SearchPreferences searchPreferences) {
        circleDial.searchPreferences = searchPreferences;
    }

    public static void injectUserPreferences(CircleDial circleDial, UserPreferences userPreferences) {
        circleDial.userPreferences = userPreferences;
    }
}
