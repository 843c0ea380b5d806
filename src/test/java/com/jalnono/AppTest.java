package com.jalnono;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests that run the app: the REST replacement is started before the application is created. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /** Each test is a new process on a new install: the app's process-wide caches start empty. */
    @Before
    public void newProcess() throws Exception {
        AppDriver.server.reset();
        com.jalnono.eccore.StaticResources.setCurrentUser(new com.jalnono.eccore.model.User(com.jalnono.eccore.StaticResources.NO_EVENT));
        com.jalnono.eccore.StaticResources.setEventChoosed("-1");
        com.jalnono.eccore.StaticResources.authorization = "-1";
        String[][] caches = {{"eccore.utilities.Preferences", "encryptedSharedPrefs"}, {"eccore.connector.VolleyConnector", "instance"},
                {"eccore.manager.FirebaseManager", "instance"}, {"eccore.manager.UserManager", "instance"},
                {"eccore.manager.FavoriteManager", "instance"}, {"eccore.manager.AppTokenManager", "mtoken"}};
        for (String[] cache : caches) {
            java.lang.reflect.Field f = Class.forName("com.jalnono." + cache[0]).getDeclaredField(cache[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
