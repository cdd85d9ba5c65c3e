// Stand-in for React Native (the host that loads this code; see README).
// The native module "UIManager" through which JavaScript renders views into a React root view and
// dispatches commands to their view managers.
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIManagerModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext mReactContext;
  private final Map<String, ViewManager> mViewManagers = new HashMap<>();
  private final SparseArray<View> mViews = new SparseArray<>();
  private final SparseArray<ViewManager> mViewManagersByTag = new SparseArray<>();
  private int mNextRootViewTag = 1;

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
    mReactContext = reactContext;
    for (ViewManager viewManager : viewManagers) {
      mViewManagers.put(viewManager.getName(), viewManager);
    }
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  public int addRootView(ViewGroup rootView) {
    int tag = mNextRootViewTag;
    mNextRootViewTag += 10;
    rootView.setId(tag);
    mViews.put(tag, rootView);
    return tag;
  }

  @ReactMethod
  @SuppressWarnings("unchecked")
  public void createView(int tag, String className, int rootViewTag, ReadableMap props)
      throws Exception {
    ViewGroup rootView = (ViewGroup) mViews.get(rootViewTag);
    ViewManager viewManager = mViewManagers.get(className);
    View view = viewManager.createView(
        tag, new ThemedReactContext(mReactContext, rootView.getContext()), props);
    // Each view goes straight into its root view here; React Native places views later through
    // setChildren or manageChildren.
    rootView.addView(view);
    mViews.put(tag, view);
    mViewManagersByTag.put(tag, viewManager);
  }

  // A command given by its name in getCommandsMap reaches the view manager as its id.
  @ReactMethod
  @SuppressWarnings("unchecked")
  public void dispatchViewManagerCommand(int reactTag, String commandId, ReadableArray commandArgs) {
    ViewManager viewManager = mViewManagersByTag.get(reactTag);
    Map<String, Integer> commands = viewManager.getCommandsMap();
    if (commands != null && commands.containsKey(commandId)) {
      commandId = String.valueOf(commands.get(commandId));
    }
    viewManager.receiveCommand(mViews.get(reactTag), commandId, commandArgs);
  }
}
