// Stand-in for React Native (the host that loads this code; see README).
// It makes the view with the React tag as its id and sets its props by the names in @ReactProp and
// @ReactPropGroup (a group setter gets the name's index), converting JavaScript values to the
// setter's parameter type.
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public Map<String, Integer> getCommandsMap() {
    return null;
  }

  public void receiveCommand(T root, String commandId, ReadableArray args) {}

  T createView(int reactTag, ThemedReactContext reactContext, ReadableMap props) throws Exception {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    updateProperties(view, props);
    return view;
  }

  void updateProperties(T view, ReadableMap props) throws Exception {
    for (Map.Entry<String, Object> prop : props.toHashMap().entrySet()) {
      for (Method method : getClass().getMethods()) {
        ReactProp reactProp = method.getAnnotation(ReactProp.class);
        ReactPropGroup reactPropGroup = method.getAnnotation(ReactPropGroup.class);
        List<Object> args = new ArrayList<>(Arrays.asList(view));
        if (reactProp != null && reactProp.name().equals(prop.getKey())) {
          args.add(convert(method.getParameterTypes()[1], prop.getValue()));
        } else if (reactPropGroup != null
            && Arrays.asList(reactPropGroup.names()).contains(prop.getKey())) {
          args.add(Arrays.asList(reactPropGroup.names()).indexOf(prop.getKey()));
          args.add(convert(method.getParameterTypes()[2], prop.getValue()));
        } else {
          continue;
        }
        method.invoke(this, args.toArray());
      }
    }
  }

  // JavaScript numbers arrive as doubles; a missing value becomes the type's default.
  private static Object convert(Class<?> type, Object value) {
    // A missing int or boolean becomes 0 or false here; React Native uses the @ReactProp
    // defaultInt or defaultBoolean.
    if (type == int.class) {
      return value == null ? 0 : ((Number) value).intValue();
    } else if (type == boolean.class) {
      return value != null && (Boolean) value;
    }
    return value;
  }
}
