/*
 * Builds a full-width bar that shows the vendor text over a translucent colored background at the
 * bottom of a RelativeLayout parent, and opens the vendor site in a browser when tapped. The
 * constructor builds and styles the label, then calls showOverlay for the bottom-aligned layout
 * and opacity only when the vendor text is non-empty. Colors and opacity come from ProBtnDefaults
 * as fractions, and the click needs ProBtn.parentActivity to be set.
 */
package ru.welrizo.ProBtn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressWarnings("deprecation")
class ProBtnOverlay extends RelativeLayout
{
	private TextView overlayLabel;
	
	private Context currentContext;
	
	//=========================================================================
	
	public ProBtnOverlay (Context context)
	{
		super(context);
		
		currentContext = context;
		
		// Make overlay with vendor text
		
		overlayLabel = new TextView (context);
		overlayLabel.setText (ProBtnDefaults.VENDOR_TEXT);
		// Each fraction is scaled to 0 to 255 and truncated, so 0.5 becomes 127.
		overlayLabel.setTextColor (Color.argb ((int)(ProBtnDefaults.VENDOR_TEXT_COLOR_A * 255),
											  (int)(ProBtnDefaults.VENDOR_TEXT_COLOR_R * 255),
											  (int)(ProBtnDefaults.VENDOR_TEXT_COLOR_G * 255),
											  (int)(ProBtnDefaults.VENDOR_TEXT_COLOR_B * 255)));
		overlayLabel.setTextSize (ProBtnDefaults.VENDOR_FONT_SIZE);
		overlayLabel.measure (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int labelWidth = overlayLabel.getMeasuredWidth();
		int labelHeight = overlayLabel.getMeasuredHeight();
		
		setLayoutParams (ProBtn.relativeLayoutWrapContentParams);
		
		RelativeLayout.LayoutParams labelLP = new RelativeLayout.LayoutParams (labelWidth, labelHeight);
		// Thirty density-scaled pixels above and below the text set the bar's height, since the
		// bar wraps its content vertically.
		labelLP.setMargins (0, (int)(ProBtn.getCurrentDensity() * 30), 0, (int)(ProBtn.getCurrentDensity() * 30));
		overlayLabel.setLayoutParams (labelLP);
		overlayLabel.setGravity (Gravity.CENTER);
		
		setGravity (Gravity.CENTER);
		addView (overlayLabel);
		
		bringToFront();
		
		// The background alpha comes from VENDOR_OPACITY, and setOverlayOpacity applies that
		// opacity to the whole view again, so at 0.5 the background shows at about a quarter
		// opacity and the text at half.
		setBackgroundColor (Color.argb ((int)(ProBtnDefaults.VENDOR_OPACITY*255),
										(int)(ProBtnDefaults.VENDOR_COLOR_R*255),
										(int)(ProBtnDefaults.VENDOR_COLOR_G*255),
										(int)(ProBtnDefaults.VENDOR_COLOR_B*255)));
		
		// Without vendor text, showOverlay is skipped, so the bar keeps the shared wrap-content
		// params and no view alpha.
		if (!ProBtnDefaults.VENDOR_TEXT.equals (""))
		{
			showOverlay();
		}
		
		setOnClickListener (new OnClickListener()
		{
			public void onClick (View v)
			{
				openVendorSite();
			}
		});
	}
	
	//=========================================================================
	
	private void openVendorSite()
	{
		// Prefix the scheme if the vendor site has none.
		
		String vendorSiteString = ProBtnDefaults.VENDOR_SITE;
		
		if (!vendorSiteString.startsWith ("http://") && !vendorSiteString.startsWith ("https://"))
		{
			vendorSiteString = "http://" + vendorSiteString;
		}
		
		Intent intentBrowser = new Intent (Intent.ACTION_VIEW, Uri.parse (vendorSiteString));
		// Android throws ActivityNotFoundException from startActivity if no app handles the view
		// intent.
		ProBtn.parentActivity.startActivity (intentBrowser);
	}
	
	//=========================================================================
	
	public void showOverlay()
	{
		setVisibility (View.VISIBLE);
		
		//-------------------------------------------------------------------------
		// Adjust position of overlay.
		//-------------------------------------------------------------------------
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		layoutParams.bottomMargin = (int)ProBtnDefaults.CONTENT_WEBVIEW_INSETS_BOTTOM;
		layoutParams.leftMargin = (int)ProBtnDefaults.CONTENT_WEBVIEW_INSETS_LEFT;
		layoutParams.rightMargin = (int)ProBtnDefaults.CONTENT_WEBVIEW_INSETS_RIGHT;
		
		// ALIGN_PARENT_BOTTOM takes effect only inside a RelativeLayout parent; the webview insets
		// become the bar's side and bottom margins.
		layoutParams.addRule (ALIGN_PARENT_BOTTOM);
		
		setOverlayOpacity();
		
		setLayoutParams (layoutParams);
	}
	
	//=========================================================================
	
	private void setOverlayOpacity()
	{
		// A zero-length animation from and to the same alpha, with fill-after, holds the whole
		// view at that opacity once it ends.
		AlphaAnimation alpha = new AlphaAnimation (ProBtnDefaults.VENDOR_OPACITY, ProBtnDefaults.VENDOR_OPACITY);
		alpha.setDuration (0);
		alpha.setFillAfter (true);
		startAnimation (alpha);
	}
}
