/*
 * Builds the expanded content panel as a relative layout. The shared content image, stretched as a
 * nine-patch to the current content rectangle, is its background. The shared web view sits inset
 * inside it, and an overlay is stacked on top. It reads static ProBtn and ProBtnDefaults state, so
 * both must be set before construction.
 */
package ru.welrizo.ProBtn;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

class ProBtnContent extends RelativeLayout {
	
	public ProBtnContent(Context context)
	{
		super(context);

		LayoutParams webViewParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// Each cast truncates toward zero, so an inset of 24.9 becomes a 24 margin.
		webViewParams.topMargin = (int) ProBtnDefaults.CONTENT_WEBVIEW_INSETS_TOP;
		webViewParams.bottomMargin = (int) ProBtnDefaults.CONTENT_WEBVIEW_INSETS_BOTTOM;
		webViewParams.leftMargin = (int) ProBtnDefaults.CONTENT_WEBVIEW_INSETS_LEFT;
		webViewParams.rightMargin = (int) ProBtnDefaults.CONTENT_WEBVIEW_INSETS_RIGHT;
		
		setBackgroundDrawable(new BitmapDrawable(ProBtn.getNinePatchBitmap(ProBtn.contentBackground,
				(int) ProBtnDefaults.CONTENT_IMAGE_INSETS_TOP,
				(int) ProBtnDefaults.CONTENT_IMAGE_INSETS_BOTTOM,
				(int) ProBtnDefaults.CONTENT_IMAGE_INSETS_LEFT,
				(int) ProBtnDefaults.CONTENT_IMAGE_INSETS_RIGHT, 
				(int) ProBtn.contentRect.width(), 
				(int) ProBtn.contentRect.height())));
		
		// The web view is one shared instance, and Android refuses to add a view that already has
		// a parent.
		addView(ProBtn.webView, webViewParams);
		
		ProBtnOverlay overlay = new ProBtnOverlay(context);
		// Added last, so it draws above the web view.
		addView(overlay);
	}
	
	public static final int ARROW_UP = 1,
			ARROW_DOWN = 2,
			ARROW_LEFT = 3,
			ARROW_RIGHT = 4;
}
