/*
 * Builds a dialog that hosts a WebView filling a vertical LinearLayout and fades it in on show and
 * out on cancel. The constructor runs window setup, layout creation and WebView setup in that
 * order, each through a static `...Of` helper. Each helper forwards to the instance member only
 * when its probe check passes, and otherwise does nothing or returns null. The layout from
 * `createMainLayout` is the parent that `initUI` attaches the WebView to, and the view that `show`
 * and `cancel` animate. The owning Activity is held weakly and re-read before showing or
 * cancelling.
 */
package com.evtatec.yz.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtatec.verify.Verify;
import com.evtatec.verify.GuardedCalls;
import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.ViewBridge;
import com.evtatec.verify.DataPages;

import java.lang.ref.WeakReference;

public class HtmlDialog extends Dialog implements XYDialog {

	private LinearLayout mainLayout;
	/**
	 * Holds the Activity weakly, so a finished Activity can be collected while this dialog still
	 * exists. Callers read it back through `getValidActivity`.
	 */
	private WeakReference<Activity> activityRef;

	public HtmlDialog(Context ctx, String content) {
		super(ctx);
		// The cast throws ClassCastException when the context passed in is not an Activity.
		activityRef = new WeakReference<Activity>((Activity) ctx);
		ApiCallWrappers.setNoTitle(this, false);
		setupWindowOf(this);
		createMainLayoutOf(this);
		// The content string becomes the page data loaded into the WebView, not a URL to fetch.
		initUIOf(this, content);
		// 探测值非负时输出校验数据
		if (GuardedCalls.probeState() >= 0) {
			System.out.println(ViewBridge.decodeText("ZE"));
		}
	}

	// 取回仍有效的 Activity，不存在时返回 null
	private Activity getValidActivity() {
		// Returns null when the reference accessor returns null, when the referent has been
		// collected, or when it is not an Activity, because `instanceof` is false for null.
		Context sc = (Context) GuardedCalls.unwrapRef(activityRefOf(this));
		return sc instanceof Activity ? (Activity) sc : null;
	}

	private void setupWindow() {
		Window window = DataPages.getDialogWindow(this);
		// No window means no title, background or flag changes are applied.
		if (window == null) return;

		GuardedCalls.setWindowFeature(window, Window.FEATURE_NO_TITLE);
		ViewBridge.setWindowBackground(window, new ColorDrawable(Color.TRANSPARENT));

		// Flags, window animation style and decor system-UI visibility are changed only on SDK 21
		// and above.
		if (ViewBridge.sdkVersion() >= 21) {
			GuardedCalls.setWindowFlags(window,
					0x7ffffde9 ^ HexXorStringDecoder5.windowMask);
			GuardedCalls.setWindowAnimationStyle(window, 0);

			ApiCallWrappers.setSystemUiVisibility(DataPages.getDecorView(window),
					DataPages.decorFlagMask ^ 0x46f);
		}
		if (ApiCallWrappers.probeValue() >= 0) {
			long parsed = Long.parseLong(HexXorStringDecoder5.decodeString("y7gdIJn7nsEgqI"));
			System.out.println(parsed);
		}
	}

	// 设置弹窗的窗口尺寸
	private void adjustWindowSize() {
		Window window = DataPages.getDialogWindow(this);
		if (window == null) return;
		// The same derived value is used for both width and height.
		int size = GuardedCalls.mixKey ^ 0x1fa;
		ApiCallWrappers.setWindowSize(window, size, size);
	}

	private void createMainLayout() {
		mainLayout = new LinearLayout(ViewBridge.getOwnerContext(this));
		DataPages.setLayoutOrientation(mainLayout, LinearLayout.VERTICAL);
		// Width, height and the extra size setter all use the same derived value, so the layout is
		// square in its parameters.
		ViewBridge.setLayoutParams(mainLayoutOf(this), new ViewGroup.LayoutParams(
				ViewBridge.sizeKey ^ 0x186,
				ViewBridge.sizeKey ^ 0x186));
		DataPages.setLayoutSize(mainLayoutOf(this), ViewBridge.sizeKey ^ 0x186);
		ApiCallWrappers.setDialogContent(this, mainLayoutOf(this));
		if (ApiCallWrappers.probeValue() >= 0) {
			Integer parsed = Integer.decode(ViewBridge.decodeText("4NZoRn8p0TYqy0phTr"));
			System.out.println(parsed);
		}
	}

	/**
	 * JavaScript is enabled before the Verify object is bound, and the bound name, mime type and
	 * encoding are all read from slices of `shortTable`.
	 */
	private void initUI(String url) {
		WebView webView = new WebView(ViewBridge.getOwnerContext(this));
		WebSettings settings = GuardedCalls.getWebSettings(webView);
		ApiCallWrappers.enableJavaScript(settings, true);
		String ua = ApiCallWrappers.loadDefaultString();
		// The Verify object gets the owner context and the string from `loadDefaultString`, then
		// is bound to the WebView under the name from the first table slice.
		Verify v = ViewBridge.createVerify(ViewBridge.getOwnerContext(this), ua);
		// 从 shortTable 解出所需字符串
		String bindName = HexXorStringDecoder5.decodeTable(getShortTable(), 0,
				ApiCallWrappers.animMask ^ 0x29b, 1869);
		GuardedCalls.bindVerify(webView, v, bindName);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				HexXorStringDecoder5.windowMask ^ 0x216, HexXorStringDecoder5.windowMask ^ 0x216);
		DataPages.applyLayoutParams(webView, params);
		// The three decode calls start at offsets 0, 10 and 19 of the 24-entry table, so each
		// reads its own segment.
		String mimeType = GuardedCalls.decodeShorts(getShortTable(), 10,
				GuardedCalls.mixKey ^ 0xfffffe0c, 2833);
		String encoding = GuardedCalls.decodeShorts(getShortTable(), 19,
				GuardedCalls.mixKey ^ 0xfffffe00, 497);
		// The content goes in as the second argument, after a null, with the decoded mime type and
		// encoding.
		GuardedCalls.loadHtmlData(webView, null, url, mimeType, encoding, null);
		ApiCallWrappers.attachView(mainLayoutOf(this), webView);
	}

	/**
	 * These interface methods all return null and change nothing, so chaining on their result
	 * throws NullPointerException.
	 */
	@Override
	public XYDialog setTitle(String title) {
		return null;
	}

	@Override
	public XYDialog setMessage(String msg) {
		return null;
	}

	@Override
	public Button getOkButton() {
		return null;
	}

	@Override
	public Button getCancelButton() {
		return null;
	}

	@Override
	public EditText getInput() {
		return null;
	}

	@Override
	public XYDialog setInput() {
		return null;
	}

	@Override
	public TextView getMessageView() {
		return null;
	}

	@Override
	public XYDialog setOkButton(String s) {
		return null;
	}

	@Override
	public XYDialog setCancelButton(String s) {
		return null;
	}

	@Override
	public void show() {
		// With no live Activity reference, show returns without displaying anything.
		Activity a = getValidActivityOf(this);
		if (a == null) {
			if (ApiCallWrappers.probeValue() >= 0) {
				Integer parsed = Integer.decode(GuardedCalls.decodeValue("SW"));
				System.out.println(parsed);
			}
			return;
		}
		// The dialog is shown only while the Activity passes the liveness check, and the window is
		// sized after `super.show()`.
		if (ApiCallWrappers.isActivityAlive(a)) {
			super.show();
			adjustWindowSizeOf(this);
			// Fades from transparent to opaque, and fillAfter keeps the final alpha once the
			// animation ends.
			AlphaAnimation am = new AlphaAnimation(0f, 1f);
			ApiCallWrappers.setAnimationDuration(am,
					GuardedCalls.mixKey ^ 0xfffffffffffffff1L);
			DataPages.setAnimationFillAfter(am, true);
			ViewBridge.startViewAnimation(mainLayoutOf(this), am);
		}
	}

	@Override
	public void cancel() {
		Activity a = getValidActivityOf(this);
		// With an Activity present and the check disabled, the Activity is finished directly and
		// no fade-out runs.
		if (a != null && !GuardedCalls.isEnabled()) {
			GuardedCalls.finishQuietly(a);
			return;
		}

		AlphaAnimation am = new AlphaAnimation(1f, 0f);
		ApiCallWrappers.setAnimationDuration(am,
				0x365L ^ ApiCallWrappers.animMask);
		DataPages.setAnimationFillAfter(am, true);
		ViewBridge.setAnimationListener(am, new Animation.AnimationListener() {
			{
				if (ViewBridge.probeCount() <= 0) {
					Float parsed = Float.valueOf(GuardedCalls.decodeValue("LM5FH"));
					System.out.println(parsed);
				}
			}

			private HtmlDialog owner() {
				return DataPages.probeFlag() <= 0 ? HtmlDialog.this : null;
			}

			private Activity ownerActivity(HtmlDialog dialog) {
				return HexXorStringDecoder5.probeSeed() <= 0 ? getValidActivityOf(dialog) : null;
			}

			private LinearLayout ownerLayout(HtmlDialog dialog) {
				return ApiCallWrappers.probeValue() <= 0 ? mainLayoutOf(dialog) : null;
			}

			// Calls the Dialog's own cancel, bypassing this override, so the fade-out is not
			// started again.
			private void cancelOwner() {
				if (ApiCallWrappers.probeValue() < 0) {
					HtmlDialog.super.cancel();
				}
			}

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// While the owner is not detached, only the layout animation is cleared. Otherwise
				// the dialog is cancelled only if its Activity is still reachable.
				if (!GuardedCalls.isDetached(owner())) {
					GuardedCalls.clearLayoutAnimation(
							ownerLayout(owner()));
					return;
				}
				if (ownerActivity(owner()) != null) {
					cancelOwner();
					GuardedCalls.clearLayoutAnimation(
							ownerLayout(owner()));
				} else {
					GuardedCalls.clearLayoutAnimation(
							ownerLayout(owner()));
				}
			}
		});
		ViewBridge.startViewAnimation(mainLayoutOf(this), am);
		if (ApiCallWrappers.probeValue() >= 0) {
			Long parsed = Long.decode(ApiCallWrappers.decodeLiteral("tCs29pzLTUgexXMPKuoq0Z"));
			System.out.println(parsed);
		}
	}

	// 供解码方法解出字符串的数据表
	private static final short[] shortTable = {1818, 1848, 1836, 1828, 1810, 1806, 1825, 1826, 1848, 1833, 2917, 2932, 2921,
			2917, 2878, 2937, 2917, 2940, 2941, 420, 421, 439, 476, 457};

	/**
	 * Unlike most helpers here, this one accepts a probe value of zero, because its check is `<=
	 * 0`.
	 */
	public static void adjustWindowSizeOf(Object dialog) {
		if (ApiCallWrappers.probeValue() <= 0) {
			((HtmlDialog) dialog).adjustWindowSize();
		}
		if (ApiCallWrappers.probeValue() >= 0) {
			double parsed = Double.parseDouble(ViewBridge.decodeText("wiPiUnJfkSWXkmQQm46vF"));
			System.out.println(parsed);
		}
	}

	/**
	 * Returns the field only when `probeSeed` is negative; otherwise returns null, and
	 * `getValidActivity` then returns null.
	 */
	public static WeakReference activityRefOf(Object dialog) {
		if (HexXorStringDecoder5.probeSeed() < 0) {
			return ((HtmlDialog) dialog).activityRef;
		}
		return null;
	}

	public static short[] getShortTable() {
		if (DataPages.probeFlag() <= 0) {
			return HtmlDialog.shortTable;
		}
		return null;
	}

	/**
	 * Null here makes `show` return early and makes `cancel` skip the direct-finish branch.
	 */
	public static Activity getValidActivityOf(Object dialog) {
		if (DataPages.probeFlag() < 0) {
			return ((HtmlDialog) dialog).getValidActivity();
		}
		return null;
	}

	public static void initUIOf(Object dialog, Object content) {
		if (ApiCallWrappers.probeValue() < 0) {
			((HtmlDialog) dialog).initUI((String) content);
		}
	}

	public static void createMainLayoutOf(Object dialog) {
		if (DataPages.probeFlag() < 0) {
			((HtmlDialog) dialog).createMainLayout();
		}
	}

	/**
	 * Runs `setupWindow` when the probe value is zero or negative.
	 */
	public static void setupWindowOf(Object dialog) {
		if (ApiCallWrappers.probeValue() <= 0) {
			((HtmlDialog) dialog).setupWindow();
		}
	}

	/**
	 * Returns null unless `probeFlag` is negative, and callers pass that null on to the layout and
	 * animation calls.
	 */
	public static LinearLayout mainLayoutOf(Object dialog) {
		if (DataPages.probeFlag() < 0) {
			return ((HtmlDialog) dialog).mainLayout;
		}
		return null;
	}

}
