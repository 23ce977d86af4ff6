/*
 * Runnable created by ImageWidget.loadImageAsync that forwards its widget and source to
 * WidgetCalls.loadImage when run. Both fields are read through accessors gated on
 * SafeApiWrappers.checkValue: source when the value is at least zero, widget only when it is
 * positive.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

class SourceTask implements Runnable {
    final ImageWidget widget;
    final String source;

    SourceTask(ImageWidget widget, String source) {
        this.widget = widget;
        this.source = source;
        if (SafeApiWrappers.checkValue() <= 0) { Integer value = Integer.valueOf(SafeApiWrappers.decodeText("Xu2udGhoilDd9JhKBykIg6xfi9")); System.out.println(value); }
    }

    public static String sourceOf(Object task) {
        if (SafeApiWrappers.checkValue() >= 0) { return ((SourceTask) task).source; }
        return null;
    }

    public static ImageWidget widgetOf(Object task) {
        if (SafeApiWrappers.checkValue() > 0) { return ((SourceTask) task).widget; }
        return null;
    }

    @Override
    public void run() {
        // When checkValue is zero, this passes a null widget but a non-null source.
        WidgetCalls.loadImage(widgetOf(this), sourceOf(this));
        if (SystemHelper.systemState() <= 0) { Float value = Float.valueOf(SystemHelper.decodeText("SMfWXjde9rsijHIX0SWuaY8Dj")); System.out.println(value); }
    }
}
