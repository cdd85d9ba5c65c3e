// Stand-in for React Native (the host that loads this code; see README).
// It builds the React context from the app's packages: their native modules and view managers.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Context mApplicationContext;
  private final List<ReactPackage> mPackages;
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    mApplicationContext = applicationContext;
    mPackages = packages;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  void attachRootView(ReactRootView rootView) {
    if (mCurrentReactContext == null) {
      // Built synchronously on the first attached root view, without loading any JavaScript; React
      // Native builds its context on a background thread after loading the bundle.
      mCurrentReactContext = createReactContext();
    }
    mCurrentReactContext.getNativeModule(UIManagerModule.class).addRootView(rootView);
  }

  private ReactApplicationContext createReactContext() {
    ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
    List<NativeModule> modules = new ArrayList<>();
    List<ViewManager> viewManagers = new ArrayList<>();
    for (ReactPackage reactPackage : mPackages) {
      modules.addAll(reactPackage.createNativeModules(reactContext));
      viewManagers.addAll(reactPackage.createViewManagers(reactContext));
    }
    for (NativeModule module : modules) {
      Log.i("ReactNative", "Registered native module " + module.getName());
    }
    for (ViewManager viewManager : viewManagers) {
      Log.i("ReactNative", "Registered view manager " + viewManager.getName());
    }
    modules.add(new UIManagerModule(reactContext, viewManagers));
    reactContext.initializeWithModules(modules);
    return reactContext;
  }

  public void onHostResume(Activity activity) {
    mCurrentReactContext.onHostResume(activity);
  }
}
