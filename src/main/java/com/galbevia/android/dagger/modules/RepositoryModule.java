/*
 * Builds the data layer: one LocalRepository and one RemoteRepository per component, combined into
 * a single shared Repository.
 */
package com.galbevia.android.dagger.modules;

import com.galbevia.android.repositories.LocalRepository;
import com.galbevia.android.repositories.RemoteRepository;
import com.galbevia.android.repositories.Repository;
import com.galbevia.android.twilio.ApplicationScope;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module(includes = AppModule.class)
public class RepositoryModule {

    @ApplicationScope
    @Provides
    @Inject
    Repository getRepository(LocalRepository localRepository, RemoteRepository remoteRepository) {
        return new Repository(localRepository, remoteRepository);
    }

    @ApplicationScope
    @Provides
    LocalRepository getLocalRepository() {
        return new LocalRepository();
    }

    @ApplicationScope
    @Provides
    RemoteRepository getRemoteRepository() {
        return new RemoteRepository();
    }

}
