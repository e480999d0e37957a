/*
 * Holds the widget's tunable settings as mutable static fields grouped by feature. initDefaults
 * writes a fixed baseline into each of them except the three strings on the version line. Until it
 * runs, those fields keep Java defaults (0, false or null), so readers such as ProBtnContent would
 * get zero insets and null texts. Any class in the package may overwrite a value afterwards, and
 * calling initDefaults again restores the baseline.
 */
package ru.welrizo.ProBtn;

class ProBtnDefaults {
	// ProBtn version
	static String PROBTN_VERSION = "1001", BUILD_NUMBER = "31", applicationBundleID = "";

	// Disable button
	static boolean HIDE_AFTER_FIRST_SHOW;

	// InApp
	static float BASE_INSETS_TOP;
	static float BASE_INSETS_BOTTOM;
	static float BASE_INSETS_LEFT;
	static float BASE_INSETS_RIGHT;

	// Active
	static boolean BUTTON_ENABLED;

	// Visible
	static boolean BUTTON_VISIBLE;

	// Yield points
	static float BUTTON_OPEN_INSETS_TOP, BUTTON_OPEN_INSETS_BOTTOM,
			BUTTON_OPEN_INSETS_LEFT, BUTTON_OPEN_INSETS_RIGHT;

	// Button position
	static float BUTTON_POSITION_X, BUTTON_POSITION_Y;

	// Button sizes
	static float BUTTON_SIZE_W, BUTTON_SIZE_H;
	/**
	 * By default a dragged button is 68 per side against 64 at rest, while the open size equals
	 * the resting size.
	 */
	static float BUTTON_DRAG_SIZE_W, BUTTON_DRAG_SIZE_H;
	static float BUTTON_OPEN_SIZE_W, BUTTON_OPEN_SIZE_H;

	// Button opacity
	static float BUTTON_OPACITY, BUTTON_OPEN_OPACITY, BUTTON_DRAG_OPACITY,
			BUTTON_INACTIVE_OPACITY;
	/**
	 * Declared beside the opacity fields. It defaults to the resting 64, so among these defaults
	 * only opacity marks the inactive state (0.4 against 0.8).
	 */
	static float BUTTON_INACTIVE_SIZE_W, BUTTON_INACTIVE_SIZE_H;

	// Button images
	static String BUTTON_IMAGE, BUTTON_DRAG_IMAGE, BUTTON_OPEN_IMAGE,
			BUTTON_INACTIVE_IMAGE;

	// Close position
	static float CLOSE_POSITION_X, CLOSE_POSITION_Y;

	// Close sizes
	static float CLOSE_SIZE_W, CLOSE_SIZE_H, CLOSE_ACTIVE_SIZE_W,
			CLOSE_ACTIVE_SIZE_H;

	// Close opacity
	static float CLOSE_OPACITY, CLOSE_ACTIVE_OPACITY;

	// Close images
	static String CLOSE_IMAGE, CLOSE_ACTIVE_IMAGE;

	// Hint
	static float HINT_INSETS_TOP, HINT_INSETS_BOTTOM, HINT_INSETS_LEFT,
			HINT_INSETS_RIGHT;
	/**
	 * The hint carries three separate inset groups (HINT_, HINT_LABEL_, HINT_IMAGE_), defaulting
	 * to 4, 4 and 8 per side.
	 */
	static float HINT_LABEL_INSETS_TOP, HINT_LABEL_INSETS_BOTTOM,
			HINT_LABEL_INSETS_LEFT, HINT_LABEL_INSETS_RIGHT;
	static float HINT_IMAGE_INSETS_TOP, HINT_IMAGE_INSETS_BOTTOM,
			HINT_IMAGE_INSETS_LEFT, HINT_IMAGE_INSETS_RIGHT;
	static String HINT_TEXT;
	static String HINT_FONT_FAMILY;
	static int HINT_FONT_SIZE;
	/**
	 * Int components, each 255 by default. CONTENT_ACTIVITY_COLOR_* are ints too but default to 0
	 * with alpha 1, and the VENDOR_ colors are floats of 0 or 1. Check which range a reader
	 * expects before changing any group.
	 */
	static int HINT_FONT_COLOR_R, HINT_FONT_COLOR_G, HINT_FONT_COLOR_B,
			HINT_FONT_COLOR_A;
	static float HINT_OPACITY;
	static String HINT_IMAGE;
	static float HINT_ARROW_SIZE_W, HINT_ARROW_SIZE_H;
	static float HINT_ARROW_OFFSET_TOP, HINT_ARROW_OFFSET_BOTTOM,
			HINT_ARROW_OFFSET_LEFT, HINT_ARROW_OFFSET_RIGHT;
	static String HINT_ARROW_IMAGE_TOP, HINT_ARROW_IMAGE_BOTTOM,
			HINT_ARROW_IMAGE_LEFT, HINT_ARROW_IMAGE_RIGHT;

	// Content
	static float CONTENT_SIZE_W, CONTENT_SIZE_H;
	/**
	 * initDefaults sets all four content size fields to 0, so they stay zero unless assigned
	 * later.
	 */
	static float CONTENT_SIZE_LANDSCAPE_W, CONTENT_SIZE_LANDSCAPE_H;

	static float CONTENT_INSETS_TOP, CONTENT_INSETS_BOTTOM,
			CONTENT_INSETS_LEFT, CONTENT_INSETS_RIGHT;
	/**
	 * ProBtnContent casts these to int and uses them as the web view's margins inside the panel.
	 */
	static float CONTENT_WEBVIEW_INSETS_TOP, CONTENT_WEBVIEW_INSETS_BOTTOM,
			CONTENT_WEBVIEW_INSETS_LEFT, CONTENT_WEBVIEW_INSETS_RIGHT;
	/**
	 * ProBtnContent passes these to ProBtn.getNinePatchBitmap together with the content
	 * rectangle's width and height. By default they are 32, larger than the 24 web view margins.
	 */
	static float CONTENT_IMAGE_INSETS_TOP, CONTENT_IMAGE_INSETS_BOTTOM,
			CONTENT_IMAGE_INSETS_LEFT, CONTENT_IMAGE_INSETS_RIGHT;
	static String CONTENT_IMAGE;
	static float CONTENT_ARROW_SIZE_W, CONTENT_ARROW_SIZE_H;
	static float CONTENT_ARROW_OFFSET_TOP, CONTENT_ARROW_OFFSET_BOTTOM,
			CONTENT_ARROW_OFFSET_LEFT, CONTENT_ARROW_OFFSET_RIGHT;
	static String CONTENT_ARROW_IMAGE_TOP, CONTENT_ARROW_IMAGE_BOTTOM,
			CONTENT_ARROW_IMAGE_LEFT, CONTENT_ARROW_IMAGE_RIGHT;

	static int CONTENT_ACTIVITY_COLOR_R, CONTENT_ACTIVITY_COLOR_G,
			CONTENT_ACTIVITY_COLOR_B, CONTENT_ACTIVITY_COLOR_A;

	static float CONTENT_OPACITY;
	static String CONTENT_URL;

	// Promo
	static float VENDOR_COLOR_R, VENDOR_COLOR_G, VENDOR_COLOR_B, VENDOR_COLOR_A;
	static float VENDOR_OPACITY;
	static String VENDOR_TEXT;
	static float VENDOR_TEXT_COLOR_R, VENDOR_TEXT_COLOR_G, VENDOR_TEXT_COLOR_B,
			VENDOR_TEXT_COLOR_A;
	static String VENDOR_FONT_FAMILY;
	static int VENDOR_FONT_SIZE;
	static String VENDOR_SITE;

	// Animations duration
	static double DefaultDuration;
	static double DefaultDelay;

	static double OpenDuration;
	static double OpenDelay;

	static double CloseDuration;
	static double CloseDelay;

	static double ButtonShowDuration;
	static double ButtonShowDelay;

	static double ButtonHideDuration;
	static double ButtonHideDelay;

	static double ButtonDragDuration;
	static double ButtonDragDelay;

	static double ButtonUndragDuration;
	static double ButtonUndragDelay;

	static double ButtonInactiveDuration;
	static double ButtonInactiveDelay;

	static double ButtonInertiaSpeed;
	static double ButtonInertiaSpeedMin, ButtonInertiaSpeedMax;
	static double ButtonInertiaFactor;

	static double CloseShowDuration;
	static double CloseShowDelay;

	static double CloseHideDuration;
	static double CloseHideDelay;

	static double CloseActiveDuration;
	static double CloseActiveDelay;

	static double CloseUnactiveDuration;
	static double CloseUnactiveDelay;

	static double HintLaunchDuration;
	static double HintLaunchDelay;

	static double HintShowDuration;
	static double HintShowDelay;

	static double HintHideDuration;
	static double HintHideDelay;

	static double ContentShowDuration;
	static double ContentShowDelay;

	static double ContentHideDuration;
	static double ContentHideDelay;

	static double KINETIC_ANIMATION_DELTA_TIME;

	/**
	 * Overwrites whatever values were set before, including ones changed at run time, so calling
	 * it after configuration discards that configuration.
	 */
	static void initDefaults() {
		// Disable button
		HIDE_AFTER_FIRST_SHOW = false;

		// InApp
		BASE_INSETS_TOP = 4;
		BASE_INSETS_BOTTOM = 4;
		BASE_INSETS_LEFT = 4;
		BASE_INSETS_RIGHT = 4;

		// Active
		BUTTON_ENABLED = true;

		// Visible
		BUTTON_VISIBLE = true;

		// Yield points
		BUTTON_OPEN_INSETS_TOP = 32;
		BUTTON_OPEN_INSETS_BOTTOM = 32;
		BUTTON_OPEN_INSETS_LEFT = 32;
		BUTTON_OPEN_INSETS_RIGHT = 32;

		// Button position
		BUTTON_POSITION_X = Float.MIN_VALUE;
		// Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative
		// one. Both coordinates therefore start just above zero.
		BUTTON_POSITION_Y = Float.MIN_VALUE;

		// Button sizes
		BUTTON_SIZE_W = 64;
		BUTTON_SIZE_H = 64;
		BUTTON_DRAG_SIZE_W = 68;
		BUTTON_DRAG_SIZE_H = 68;
		BUTTON_OPEN_SIZE_W = 64;
		BUTTON_OPEN_SIZE_H = 64;

		// Button opacity
		BUTTON_OPACITY = 0.8f;
		// Button opacities span 0.4 (inactive) to 1.0 (open and drag), with 0.8 at rest.
		BUTTON_OPEN_OPACITY = 1.0f;
		BUTTON_DRAG_OPACITY = 1.0f;
		BUTTON_INACTIVE_OPACITY = 0.4f;
		BUTTON_INACTIVE_SIZE_W = 64;
		BUTTON_INACTIVE_SIZE_H = 64;

		// Button images
		BUTTON_IMAGE = "";
		BUTTON_DRAG_IMAGE = "";
		BUTTON_OPEN_IMAGE = "";
		BUTTON_INACTIVE_IMAGE = "";

		// Close position
		CLOSE_POSITION_X = 0.5f;
		// Fractional values, unlike the integral sizes around them.
		CLOSE_POSITION_Y = 0.8f;

		// Close sizes
		CLOSE_SIZE_W = 64;
		CLOSE_SIZE_H = 64;
		CLOSE_ACTIVE_SIZE_W = 72;
		// The active close grows from 64 to 72, and its opacity rises from 0.6 to 1.0 in the next
		// group.
		CLOSE_ACTIVE_SIZE_H = 72;

		// Close opacity
		CLOSE_OPACITY = 0.6f;
		CLOSE_ACTIVE_OPACITY = 1.0f;

		// Close images
		CLOSE_IMAGE = "";
		CLOSE_ACTIVE_IMAGE = "";

		// Hint
		HINT_INSETS_TOP = 4;
		HINT_INSETS_BOTTOM = 4;
		HINT_INSETS_LEFT = 4;
		HINT_INSETS_RIGHT = 4;
		
		HINT_LABEL_INSETS_TOP = 4;
		HINT_LABEL_INSETS_BOTTOM = 4;
		HINT_LABEL_INSETS_LEFT = 4;
		HINT_LABEL_INSETS_RIGHT = 4;
		
		HINT_IMAGE_INSETS_TOP = 8;
		HINT_IMAGE_INSETS_BOTTOM = 8;
		HINT_IMAGE_INSETS_LEFT = 8;
		HINT_IMAGE_INSETS_RIGHT = 8;
		
		HINT_TEXT = "Press me";
		HINT_FONT_FAMILY = "Arial";
		HINT_FONT_SIZE = 18;
		HINT_FONT_COLOR_R = 255;
		HINT_FONT_COLOR_G = 255;
		HINT_FONT_COLOR_B = 255;
		HINT_FONT_COLOR_A = 255;
		HINT_OPACITY = 0.8f;
		HINT_IMAGE = "";
		HINT_ARROW_SIZE_W = 8f;
		HINT_ARROW_SIZE_H = 8f;
		HINT_ARROW_OFFSET_TOP = 0f;
		HINT_ARROW_OFFSET_BOTTOM = 0f;
		HINT_ARROW_OFFSET_LEFT = 0f;
		HINT_ARROW_OFFSET_RIGHT = 0f;
		HINT_ARROW_IMAGE_TOP = "";
		HINT_ARROW_IMAGE_BOTTOM = "";
		HINT_ARROW_IMAGE_LEFT = "";
		HINT_ARROW_IMAGE_RIGHT = "";

		// Content
		CONTENT_SIZE_W = 0;
		CONTENT_SIZE_H = 0;
		CONTENT_SIZE_LANDSCAPE_W = 0;
		CONTENT_SIZE_LANDSCAPE_H = 0;
		
		// The only negative insets: every other inset group defaults to a positive value (4, 8, 24
		// or 32).
		CONTENT_INSETS_TOP = -2;
		CONTENT_INSETS_BOTTOM = -2;
		CONTENT_INSETS_LEFT = -2;
		CONTENT_INSETS_RIGHT = -2;
		
		CONTENT_WEBVIEW_INSETS_TOP = 24;
		CONTENT_WEBVIEW_INSETS_BOTTOM = 24;
		CONTENT_WEBVIEW_INSETS_LEFT = 24;
		CONTENT_WEBVIEW_INSETS_RIGHT = 24;
		
		CONTENT_IMAGE_INSETS_TOP = 32;
		CONTENT_IMAGE_INSETS_BOTTOM = 32;
		CONTENT_IMAGE_INSETS_LEFT = 32;
		CONTENT_IMAGE_INSETS_RIGHT = 32;
		
		CONTENT_IMAGE = "";
		CONTENT_ARROW_SIZE_W = 14f;
		CONTENT_ARROW_SIZE_H = 14f;
		
		CONTENT_ARROW_OFFSET_TOP = 8f;
		CONTENT_ARROW_OFFSET_BOTTOM = 8f;
		// Left and right arrow offsets are 9, while top and bottom are 8.
		CONTENT_ARROW_OFFSET_LEFT = 9f;
		CONTENT_ARROW_OFFSET_RIGHT = 9f;
		
		CONTENT_ARROW_IMAGE_TOP = "";
		CONTENT_ARROW_IMAGE_BOTTOM = "";
		CONTENT_ARROW_IMAGE_LEFT = "";
		CONTENT_ARROW_IMAGE_RIGHT = "";
		CONTENT_ACTIVITY_COLOR_R = 0;
		CONTENT_ACTIVITY_COLOR_G = 0;
		CONTENT_ACTIVITY_COLOR_B = 0;
		CONTENT_ACTIVITY_COLOR_A = 1;

		CONTENT_OPACITY = 1.0f;
		CONTENT_URL = "http://www.content.example";

		// Promo
		VENDOR_COLOR_R = 0;
		VENDOR_COLOR_G = 0;
		VENDOR_COLOR_B = 0;
		VENDOR_COLOR_A = 1;
		VENDOR_OPACITY = 0.8f;
		VENDOR_TEXT = "PROFIT BUTTON";
		// Vendor text components are 1 in float fields, whereas the hint font uses 255 in int
		// fields.
		VENDOR_TEXT_COLOR_R = 1;
		VENDOR_TEXT_COLOR_G = 1;
		VENDOR_TEXT_COLOR_B = 1;
		VENDOR_TEXT_COLOR_A = 1;
		VENDOR_FONT_FAMILY = "Arial";
		VENDOR_FONT_SIZE = 26;
		VENDOR_SITE = "http://www.vendor.example";

		// Animations duration
		DefaultDuration = 0.1;
		// Delays are written as float literals and widened to double. 0.0f, 0.5f and 5.0f convert
		// exactly.
		DefaultDelay = 0.0f;

		OpenDuration = 0.2;
		OpenDelay = 0.5f;

		CloseDuration = 0.2;
		CloseDelay = 0.5f;

		ButtonShowDuration = 0.2;
		ButtonShowDelay = 0.0f;

		ButtonHideDuration = 0.2;
		ButtonHideDelay = 0.0f;

		ButtonDragDuration = 0.1;
		ButtonDragDelay = 0.0f;

		ButtonUndragDuration = 0.2;
		ButtonUndragDelay = 0.0f;

		ButtonInactiveDuration = 0.1;
		// Waits 5.0 before the inactive transition, the longest delay in this block; the open and
		// close delays are 0.5 and the rest are 0.
		ButtonInactiveDelay = 5.0f;

		// The base speed 512 lies between the minimum 32 and maximum 1024 set next.
		ButtonInertiaSpeed = 512f;
		ButtonInertiaSpeedMin = 32f;
		ButtonInertiaSpeedMax = 1024f;
		ButtonInertiaFactor = 6f;

		CloseShowDuration = 0.1;
		CloseShowDelay = 0.0f;

		CloseHideDuration = 0.2;
		CloseHideDelay = 0.0f;

		CloseActiveDuration = 0.1;
		CloseActiveDelay = 0.0f;

		CloseUnactiveDuration = 0.1;
		CloseUnactiveDelay = 0.0f;

		// Evaluates to 30000.0, while every other duration here is 0.1 or 0.2. Check what unit the
		// reader expects before changing either side.
		HintLaunchDuration = 30.0f * 1000f;
		HintLaunchDelay = 0.0f;

		HintShowDuration = 0.1;
		HintShowDelay = 0.0f;

		HintHideDuration = 0.2;
		HintHideDelay = 0.0f;

		// As with the close and hint pairs, the show step (0.1) is half the hide step (0.2).
		ContentShowDuration = 0.1;
		ContentShowDelay = 0.0f;

		ContentHideDuration = 0.2;
		ContentHideDelay = 0.0f;

		// A double literal of 10.0, larger than every animation duration above except the hint
		// launch value.
		KINETIC_ANIMATION_DELTA_TIME = 10.0d;
	}
}
