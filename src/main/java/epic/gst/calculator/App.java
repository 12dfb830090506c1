/*
 * Installs MultiDex support as the application process starts, before any activity is created.
 */
package epic.gst.calculator;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

    }
}
