// Stand-in for the device (host side, used under Robolectric): see the class comment below.
package host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host stand-in (Robolectric shadow) for ARouter's start. On a device the process starts once; on the host
 * every test starts a new Application in the same class loader, so ARouter's "already started" state is
 * cleared before the real init runs for the new Application.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        Class<?> inner = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(inner, "hasInit", false);
        Class<?> warehouse = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.core.Warehouse");
        ReflectionHelpers.callStaticMethod(warehouse, "clear");
        Class<?> interceptors = ReflectionHelpers.loadClass(ARouter.class.getClassLoader(), "com.alibaba.android.arouter.core.InterceptorServiceImpl");
        ReflectionHelpers.setStaticField(interceptors, "interceptorHasInit", false);
        reflector(ARouterReflector.class).init(application);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
