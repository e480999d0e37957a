/*
 * Robolectric tests for ProBtn on a plain Activity. They cover the button toggle and image sets,
 * the nine-patch scaling, where the hint sits on tall and wide screens, and the position appended
 * to the content URL. Because ProBtn keeps static state, the set-up opens it afresh on a new
 * activity for every test. The library's views are found by walking the layer it added.
 */
package ru.welrizo.ProBtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ProBtnTest
{
	private Activity activity;
	
	@Before
	public void openOnPlainActivity()
	{
		activity = Robolectric.buildActivity (Activity.class).setup().get();
		ProBtn.open (activity);
		// Runs work posted to the main looper before the test starts.
		shadowOf (Looper.getMainLooper()).idle();
	}
	
	private ViewGroup layer()
	{
		ViewGroup content = activity.findViewById (android.R.id.content);
		// ProBtn adds its layer last, so it is the content frame's final child.
		return (ViewGroup) content.getChildAt (content.getChildCount() - 1);
	}
	
	@SuppressWarnings("unchecked")
	private <T extends View> T child (Class<T> type)
	{
		// Returns the first direct child of the layer that is an instance of type, or null if
		// there is none.
		for (int i = 0; i < layer().getChildCount(); i++)
		{
			if (type.isInstance (layer().getChildAt (i)))
			{
				return (T) layer().getChildAt (i);
			}
		}
		return null;
	}
	
	private int buttonImage()
	{
		// Robolectric's shadow reports which drawable resource the button's image was built from.
		return shadowOf (child (ImageView.class).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void pressingTheButtonOpensTheContentAndPressingAgainClosesIt()
	{
		ProBtn.setImageSet (2);
		// 7 is not a set, so the gray chosen just before stays.
		ProBtn.setImageSet (7);
		assertEquals (R.drawable.hint_button_gray, buttonImage());
		
		child (ImageView.class).performClick();
		ProBtnContent content = child (ProBtnContent.class);
		assertNotNull (content);
		assertSame (content, ProBtn.webView.getParent());
		assertEquals (R.drawable.hint_button_open_gray, buttonImage());
		// The button must be the layer's last child, so it stays above the content.
		assertSame (child (ImageView.class), layer().getChildAt (layer().getChildCount() - 1));
		
		child (ImageView.class).performClick();
		assertNull (child (ProBtnContent.class));
		assertEquals (R.drawable.hint_button_gray, buttonImage());
		
		// The web view left the old content, so it opens again.
		child (ImageView.class).performClick();
		assertNotNull (child (ProBtnContent.class));
	}
	
	/**
	 * Native graphics mode is needed for getPixel to read back what was drawn.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ninePatchKeepsCornersAndStretchesEdgesAndCentre()
	{
		Bitmap image = Bitmap.createBitmap (3, 3, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 3; x++)
		{
			for (int y = 0; y < 3; y++)
			{
				image.setPixel (x, y, Color.rgb (x * 100, y * 100, 50));
			}
		}
		
		// Corners stay 1 x 1, so (9, 0) and (9, 7) copy the source's right corners. (5, 0) lies in
		// the top band from x 1 to 9, (0, 4) lies in the left band from y 1 to 7, and (5, 4) lies
		// in the centre.
		Bitmap result = ProBtn.getNinePatchBitmap (image, 1, 1, 1, 1, 10, 8);
		
		assertEquals (10, result.getWidth());
		assertEquals (8, result.getHeight());
		assertEquals (image.getPixel (0, 0), result.getPixel (0, 0));
		assertEquals (image.getPixel (2, 0), result.getPixel (9, 0));
		assertEquals (image.getPixel (0, 2), result.getPixel (0, 7));
		assertEquals (image.getPixel (2, 2), result.getPixel (9, 7));
		assertEquals (image.getPixel (1, 0), result.getPixel (5, 0));
		assertEquals (image.getPixel (0, 1), result.getPixel (0, 4));
		assertEquals (image.getPixel (1, 1), result.getPixel (5, 4));
	}
	
	private Bitmap showHintAndGetArrow()
	{
		ProBtn.showHint();
		shadowOf (Looper.getMainLooper()).idle();
		ProBtnHint hint = child (ProBtnHint.class);
		assertEquals (View.VISIBLE, hint.getVisibility());
		// The hint's second child is its arrow image; its bitmap is compared with the arrows
		// ProBtn decoded.
		return ((BitmapDrawable) ((ImageView) hint.getChildAt (1)).getDrawable()).getBitmap();
	}
	
	@Test
	public void hintOnATallScreenSitsBelowTheButtonWithItsArrowUp()
	{
		// On the default test screen, which is taller than wide, the hint goes below the button.
		assertSame (ProBtn.hintArrowImageTop, showHintAndGetArrow());
		assertTrue (child (ProBtnHint.class).getY() >= child (ImageView.class).getY() + child (ImageView.class).getHeight());
		
		// A second showHint replaces the first, so a single hideHint leaves none.
		ProBtn.showHint();
		ProBtn.hideHint();
		assertNull (child (ProBtnHint.class));
	}
	
	/**
	 * At 470 x 320 dp the screen is wider than tall, and the hint moves to the left of the button.
	 */
	@Test
	@Config(qualifiers = "w470dp-h320dp")
	public void hintOnAWideScreenSitsLeftOfTheButtonWithItsArrowRight()
	{
		assertSame (ProBtn.hintArrowImageRight, showHintAndGetArrow());
		assertTrue (child (ProBtnHint.class).getX() + child (ProBtnHint.class).getWidth() <= child (ImageView.class).getX());
	}
	
	private static Location fix (String provider, double lat, double lon)
	{
		Location location = new Location (provider);
		location.setLatitude (lat);
		location.setLongitude (lon);
		return location;
	}
	
	@Test
	public void contentUrlCarriesTheCachedPositionOnlyWhenThereIsOne()
	{
		LocationManager manager = activity.getSystemService (LocationManager.class);
		ProBtn.setContentUrl ("http://shop.example/store/m");
		
		// No position is cached yet, so the URL loads unchanged.
		assertNull (LocationUtils.getCurrentLocation (manager));
		ProBtn.showContent();
		assertEquals ("http://shop.example/store/m", shadowOf (ProBtn.webView).getLastLoadedUrl());
		
		// With both a network fix and a GPS fix cached, the GPS one is returned, as the latitude
		// check shows.
		shadowOf (manager).simulateLocation (fix (LocationManager.NETWORK_PROVIDER, 10, 20));
		shadowOf (manager).simulateLocation (fix (LocationManager.GPS_PROVIDER, 55.75, 37.5));
		assertEquals (55.75, LocationUtils.getCurrentLocation (manager).getLat(), 0);
		
		ProBtn.showContent();
		// The cached position is appended as query parameters.
		assertEquals ("http://shop.example/store/m?lat=55.75&lon=37.5", shadowOf (ProBtn.webView).getLastLoadedUrl());
	}
}
