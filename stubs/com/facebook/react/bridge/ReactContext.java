// Stand-in for React Native (the host that loads this code; see README).
// What JavaScript reaches here: the native modules' @ReactMethod methods by module name, and the
// listeners that JavaScript adds for the events that native code emits.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ReactContext extends ContextWrapper {
  private final Map<String, List<Consumer<Object>>> mDeviceEventListeners = new HashMap<>();
  private List<NativeModule> mNativeModules = new ArrayList<>();
  private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

  public ReactContext(Context base) {
    super(base);
  }

  public void initializeWithModules(List<NativeModule> nativeModules) {
    mNativeModules = nativeModules;
  }

  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    for (NativeModule module : mNativeModules) {
      if (nativeModuleInterface.isInstance(module)) {
        return nativeModuleInterface.cast(module);
      }
    }
    return null;
  }

  public Object invokeNativeMethod(String moduleName, String methodName, Object... args)
      throws Exception {
    for (NativeModule module : mNativeModules) {
      for (Method method : module.getClass().getMethods()) {
        if (module.getName().equals(moduleName)
            && method.getName().equals(methodName)
            && method.isAnnotationPresent(ReactMethod.class)) {
          return method.invoke(module, args);
        }
      }
    }
    throw new NoSuchMethodException(moduleName + "." + methodName);
  }

  public void addDeviceEventListener(String eventName, Consumer<Object> listener) {
    mDeviceEventListeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
  }

  // The JavaScript module's emit(eventName, data) reaches the listeners of that event.
  public <T> T getJSModule(Class<T> jsInterface) {
    // Every method of the returned proxy acts as emit and calls the Java listeners synchronously;
    // React Native instead queues the call to JavaScript.
    return jsInterface.cast(Proxy.newProxyInstance(
        jsInterface.getClassLoader(),
        new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          for (Consumer<Object> listener :
              mDeviceEventListeners.getOrDefault((String) args[0], new ArrayList<>())) {
            listener.accept(args[1]);
          }
          return null;
        }));
  }

  public void onHostResume(Activity activity) {
    // Only records the activity; React Native's also notifies its lifecycle event listeners.
    mCurrentActivity = new WeakReference<>(activity);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity.get();
  }
}
