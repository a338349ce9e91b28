/*
 * Sets up the process-wide state that screens reach through static calls. onCreate stores the
 * instance, then builds the injector: a main component wrapped around an application component
 * whose module receives this Application. getInstance and getRxBus read the stored instance, so
 * they work only after onCreate has run.
 */
package co.brivedex.shahrdareman;

import android.app.Application;

import co.brivedex.shahrdareman.Injection.AppComponentImpl;
import co.brivedex.shahrdareman.Injection.AppInjector;
import co.brivedex.shahrdareman.Injection.ApplicationModule;
import co.brivedex.shahrdareman.Injection.MainComponentImpl;
import co.brivedex.shahrdareman.rx.RxBus;

/**
 * The application: builds the injection graph once, holds the one event bus and remembers which
 * screen ("Main", "Chat") is in front.
 */
public class App extends Application {

    private static App instance;
    private static String visibleScreen;

    private final RxBus rxBus = new RxBus();
    private AppInjector appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = MainComponentImpl.builder()
                .setComponent(AppComponentImpl.builder().setAppModule(new ApplicationModule(this)).build())
                .build();
    }

    public static App getInstance() {
        return instance;
    }

    public AppInjector getAppComponent() {
        return appComponent;
    }

    public static RxBus getRxBus() {
        return instance.rxBus;
    }

    public static void activityResumed(String screen) {
        visibleScreen = screen;
    }

    public static void activityPaused(String screen) {
        // Only the screen named last in activityResumed clears the field. If a new screen resumes
        // before the old one pauses, the old pause leaves the new name in place. screen must not
        // be null.
        if (screen.equals(visibleScreen)) visibleScreen = null;
    }
}
