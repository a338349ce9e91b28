/*
 * Holds the Application given at construction and provides it to Dagger as the Application binding
 * for any component that lists this module.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application getApplication() {
        return application;
    }
}
