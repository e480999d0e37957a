/*
 * Puts a tappable button on a full-window RelativeLayout laid over an activity's content, and
 * toggles a popup holding one shared WebView, plus an optional hint bubble. All state is static.
 * open builds the layer and decodes the shared bitmaps that the hint and content views draw, and
 * it must run, directly or through show, before any other public call, since those use mainLayout
 * and buttonView. placeInLayer derives the content rectangle and the button position from the
 * layer's size: first from the screen, then on every size change. showContent and hideContent keep
 * content, the WebView's parent and the button image in step, with content == null meaning closed.
 */
package ru.welrizo.ProBtn;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The floating button over an activity's screen, with its hint and content popup.
 */
public class ProBtn
{
	/**
	 * The activity the current layer belongs to; show compares against it to decide whether a new
	 * layer is needed.
	 */
	static Activity parentActivity;
	static DisplayMetrics metrics;
	static WebView webView;
	/**
	 * Area the content popup fills, in layer pixels: the layer minus density-scaled insets.
	 * showContent reads it, so placeInLayer must have set it first.
	 */
	static RectF contentRect;
	static RelativeLayout.LayoutParams relativeLayoutWrapContentParams;
	
	/**
	 * Decoded on each open and read by the hint and content views, so they stay valid for the life
	 * of one layer.
	 */
	static Bitmap contentBackground, hintImage;
	static Bitmap hintArrowImageTop, hintArrowImageBottom, hintArrowImageLeft, hintArrowImageRight;
	
	// The full-window layer over the activity's content, and what it holds
	private static RelativeLayout mainLayout;
	private static ImageView buttonView;
	private static ProBtnHint hint;
	private static ProBtnContent content;
	
	/**
	 * Resource ids for the closed and open states. setImageSet changes them and open leaves them
	 * alone, so a set chosen before open still applies.
	 */
	private static int buttonImage = R.drawable.hint_button_blue;
	private static int buttonOpenImage = R.drawable.hint_button_open_blue;
	
	//=========================================================================
	
	public static void open (Activity activity)
	{
		// Runs first because the density-scaled sizes and insets used below come from
		// ProBtnDefaults.
		ProBtnDefaults.initDefaults();
		
		Resources resources = activity.getResources();
		parentActivity = activity;
		// Must be set before getCurrentDensity is used for the button size.
		metrics = resources.getDisplayMetrics();
		
		contentBackground = BitmapFactory.decodeResource (resources, R.drawable.hint_button_content);
		hintImage = BitmapFactory.decodeResource (resources, R.drawable.hint_button_hint);
		hintArrowImageTop = BitmapFactory.decodeResource (resources, R.drawable.hint_button_hint_arrow_t);
		hintArrowImageBottom = BitmapFactory.decodeResource (resources, R.drawable.hint_button_hint_arrow_b);
		hintArrowImageLeft = BitmapFactory.decodeResource (resources, R.drawable.hint_button_hint_arrow_l);
		hintArrowImageRight = BitmapFactory.decodeResource (resources, R.drawable.hint_button_hint_arrow_r);
		
		relativeLayoutWrapContentParams = new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// Pages open inside the web view, not in a browser.
		webView = new WebView (activity);
		webView.setWebViewClient (new WebViewClient());
		
		// Drops references to views on a previous activity's layer, so the click toggle and
		// hideHint start from the closed state.
		hint = null;
		content = null;
		
		mainLayout = new RelativeLayout (activity);
		// addContentView stacks the layer above the activity's existing content, making it the
		// last child of the content frame.
		activity.addContentView (mainLayout, new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		buttonView = new ImageView (activity);
		buttonView.setScaleType (ImageView.ScaleType.FIT_XY);
		buttonView.setAlpha (ProBtnDefaults.BUTTON_OPACITY);
		// Size in pixels is density times the default; for example, density 2 and a width of 40
		// give an 80 pixel wide button.
		mainLayout.addView (buttonView, new RelativeLayout.LayoutParams ((int)(getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_W),
				(int)(getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_H)));
		buttonView.setOnClickListener (new View.OnClickListener()
		{
			public void onClick (View v)
			{
				if (content == null)
				{
					showContent();
				}
				else
				{
					hideContent();
				}
			}
		});
		
		// Until the layer is laid out, the screen stands in for its size.
		placeInLayer (metrics.widthPixels, metrics.heightPixels);
		mainLayout.addOnLayoutChangeListener (new View.OnLayoutChangeListener()
		{
			public void onLayoutChange (View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom)
			{
				// A layer left on an earlier activity no longer places the button.
				if (v == mainLayout && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop))
				{
					placeInLayer (right - left, bottom - top);
				}
			}
		});
		
		// Sets the closed image from whatever image set is current.
		updateButtonImage();
	}
	
	//=========================================================================
	
	private static void placeInLayer (int width, int height)
	{
		float density = getCurrentDensity();
		
		// For example, a 1080 pixel wide layer at density 3 with left and right insets of 10 gives
		// a rectangle from x 30 to x 1050.
		contentRect = new RectF (density * ProBtnDefaults.BASE_INSETS_LEFT,
								 density * ProBtnDefaults.BASE_INSETS_TOP,
								 width - density * ProBtnDefaults.BASE_INSETS_RIGHT,
								 height - density * ProBtnDefaults.BASE_INSETS_BOTTOM);
		
		// open() resets the position and nothing moves the button, so it keeps the default spot:
		// the right edge, vertically centred. ProBtnHint reads it back.
		ProBtnDefaults.BUTTON_POSITION_X = width - density * (ProBtnDefaults.BASE_INSETS_RIGHT + ProBtnDefaults.BUTTON_SIZE_W);
		// For example, with height 1920, density 3 and a button height of 50, y = (1920 - 150) / 2
		// = 885.
		ProBtnDefaults.BUTTON_POSITION_Y = (height - density * ProBtnDefaults.BUTTON_SIZE_H) / 2.0f;
		setViewX (buttonView, ProBtnDefaults.BUTTON_POSITION_X);
		setViewY (buttonView, ProBtnDefaults.BUTTON_POSITION_Y);
	}
	
	//=========================================================================
	
	public static void show (Activity activity)
	{
		if (activity != parentActivity)
		{
			// A different activity gets a fresh layer; the same activity keeps its existing
			// button.
			open (activity);
		}
		buttonView.setVisibility (View.VISIBLE);
	}
	
	//=========================================================================
	
	public static void hide()
	{
		// Hint and content go first, so nothing stays on screen around a gone button.
		hideHint();
		hideContent();
		buttonView.setVisibility (View.GONE);
	}
	
	//=========================================================================
	
	public static void showHint()
	{
		// Removing any current hint first keeps at most one on the layer.
		hideHint();
		
		// The hint places itself from the button's position and starts invisible.
		hint = new ProBtnHint (parentActivity);
		mainLayout.addView (hint);
		// Opacity is set before the view becomes visible, so it first appears already at
		// HINT_OPACITY.
		hint.setAlpha (ProBtnDefaults.HINT_OPACITY);
		hint.setVisibility (View.VISIBLE);
	}
	
	//=========================================================================
	
	public static void hideHint()
	{
		if (hint != null)
		{
			mainLayout.removeView (hint);
			hint = null;
		}
	}
	
	//=========================================================================
	
	public static void showContent()
	{
		// Detaches the web view from any open content, so the new content can take it.
		hideContent();
		
		content = new ProBtnContent (parentActivity);
		// Sized and placed from contentRect, with its float edges truncated to whole pixels.
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams ((int) contentRect.width(),
				(int) contentRect.height());
		contentParams.leftMargin = (int) contentRect.left;
		contentParams.topMargin = (int) contentRect.top;
		mainLayout.addView (content, contentParams);
		
		// The button stays above the content, so it can close it.
		buttonView.bringToFront();
		updateButtonImage();
		
		// Loaded after the content is on the layer. The URL is rebuilt on each call, so a newly
		// cached position shows up the next time the content opens.
		webView.loadUrl (getContentUrl());
	}
	
	//=========================================================================
	
	private static void hideContent()
	{
		if (content != null)
		{
			// The web view is reused, so it leaves the old content with it.
			content.removeView (webView);
			mainLayout.removeView (content);
			content = null;
			// Called after content is cleared, so the closed image is chosen.
			updateButtonImage();
		}
	}
	
	//=========================================================================
	
	/**
	 * The content URL, with the device's cached position as lat and lon when there is one.
	 */
	private static String getContentUrl()
	{
		String url = ProBtnDefaults.CONTENT_URL;
		
		try
		{
			LocationUtils.GeoPoint point = LocationUtils.getCurrentLocation (
					(LocationManager) parentActivity.getSystemService (Context.LOCATION_SERVICE));
			if (point != null)
			{
				// Uri.Builder encodes the values and adds them after any query the URL already
				// has; with 55.75 and 37.5 the URL ends in ?lat=55.75&lon=37.5.
				url = Uri.parse (url).buildUpon()
						.appendQueryParameter ("lat", String.valueOf (point.getLat()))
						.appendQueryParameter ("lon", String.valueOf (point.getLon()))
						.build().toString();
			}
		}
		catch (SecurityException e)
		{
			// The app may not read the position: the URL goes as it is.
		}
		
		return url;
	}
	
	//=========================================================================
	
	public static void setContentUrl (String url)
	{
		// Only stored here; getContentUrl reads it on the next showContent, so content that is
		// already open keeps its page.
		ProBtnDefaults.CONTENT_URL = url;
	}
	
	//=========================================================================
	
	/**
	 * 1, 2 and 3 choose the blue, gray and red images. Any other number changes nothing.
	 */
	public static void setImageSet (int imageSet)
	{
		switch (imageSet)
		{
			case 1:
				buttonImage = R.drawable.hint_button_blue;
				buttonOpenImage = R.drawable.hint_button_open_blue;
				break;
			case 2:
				buttonImage = R.drawable.hint_button_gray;
				buttonOpenImage = R.drawable.hint_button_open_gray;
				break;
			case 3:
				buttonImage = R.drawable.hint_button_red;
				buttonOpenImage = R.drawable.hint_button_open_red;
				break;
			default:
				return;
		}
		// Reached only for a known set; shows the new set's closed or open image to match the
		// current state.
		updateButtonImage();
	}
	
	//=========================================================================
	
	private static void updateButtonImage()
	{
		// Skipped before open, when there is no button; the chosen ids still take effect once open
		// calls this.
		if (buttonView != null)
		{
			buttonView.setImageResource (content == null ? buttonImage : buttonOpenImage);
		}
	}
	
	//=========================================================================
	
	/**
	 * Copies the corners of image unscaled, stretches its edges along one axis and its centre
	 * along both, to fill a width x height bitmap.
	 */
	static Bitmap getNinePatchBitmap (Bitmap image, int top, int bottom, int left, int right, int width, int height)
	{
		// Expects left + right to fit within both image.getWidth() and width, and top + bottom
		// within both heights.
		Bitmap result = Bitmap.createBitmap (width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas (result);
		
		// Boundaries of the three bands on each axis. For a 3 x 3 image with all borders 1 filling
		// 10 x 8: sourceX is {0,1,2,3}, targetX is {0,1,9,10} and targetY is {0,1,7,8}, so the
		// single centre pixel covers 8 x 6.
		int[] sourceX = {0, left, image.getWidth() - right, image.getWidth()};
		int[] sourceY = {0, top, image.getHeight() - bottom, image.getHeight()};
		int[] targetX = {0, left, width - right, width};
		int[] targetY = {0, top, height - bottom, height};
		
		for (int column = 0; column < 3; column++)
		{
			for (int row = 0; row < 3; row++)
			{
				// Draws each of the nine source cells into its matching target cell, scaled to fit
				// that cell.
				canvas.drawBitmap (image,
						new Rect (sourceX[column], sourceY[row], sourceX[column + 1], sourceY[row + 1]),
						new Rect (targetX[column], targetY[row], targetX[column + 1], targetY[row + 1]),
						null);
			}
		}
		
		return result;
	}
	
	//=========================================================================
	
	static float getCurrentDensity()
	{
		// Valid only after open has set metrics.
		return metrics.density;
	}
	
	//=========================================================================
	
	static int getAPIVersion()
	{
		return Build.VERSION.SDK_INT;
	}
	
	//=========================================================================
	
	static void setViewX (View view, float x)
	{
		view.setX (x);
	}
	
	//=========================================================================
	
	static void setViewY (View view, float y)
	{
		view.setY (y);
	}
	
	//=========================================================================
	
	static float getViewX (View view)
	{
		return view.getX();
	}
	
	//=========================================================================
	
	static float getViewY (View view)
	{
		return view.getY();
	}
}
