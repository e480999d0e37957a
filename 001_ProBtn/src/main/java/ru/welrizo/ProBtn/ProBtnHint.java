/*
 * Builds a floating hint bubble: a text label on a nine-patch background plus a small arrow image,
 * sized and positioned once in the constructor relative to a button whose position and size come
 * from ProBtnDefaults. The constructor sizes the label from its measured text plus density-scaled
 * insets. calculateHintPosition then picks the side of the button with more free room and places
 * the whole view there, kept inside a region of the screen. It also sets the arrow's image and
 * margins so the arrow points back at the button center. Screen metrics, density, bitmaps and
 * shared layout params are read from static members of ProBtn, so they must be ready before
 * construction, and the view is left invisible when construction ends.
 */
package ru.welrizo.ProBtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

/**
 * The suppressed deprecation warnings come from setBackgroundDrawable, which sets the label's
 * nine-patch background.
 */
@SuppressWarnings("deprecation")
class ProBtnHint extends RelativeLayout
{
	private TextView hintLabel;
	/**
	 * Shows one of the four ProBtn arrow bitmaps; calculateHintPosition sets its layout params,
	 * placing it in the band of margin around the label.
	 */
	private ImageView hintArrowView;
	
	/**
	 * Which side the arrow is drawn on; each branch of calculateHintPosition assigns one, and the
	 * switch at its end turns it into arrow margins.
	 */
	private static final int ARROW_UP = 1,
							 ARROW_DOWN = 2,
							 ARROW_LEFT = 3,
							 ARROW_RIGHT = 4;
	/**
	 * The initial value is always replaced, because every branch of calculateHintPosition assigns
	 * arrowPosition.
	 */
	private int arrowPosition = ARROW_UP;
	
	private Context currentContext;
	
	//=========================================================================
	
	public ProBtnHint (Context context)
	{
		super(context);
		
		currentContext = context;
		hintArrowView = new ImageView (context);
		
		hintLabel = new TextView (context);
		hintLabel.setText (ProBtnDefaults.HINT_TEXT);
		hintLabel.setTextColor (Color.argb(ProBtnDefaults.HINT_FONT_COLOR_A,
										   ProBtnDefaults.HINT_FONT_COLOR_R,
									   	   ProBtnDefaults.HINT_FONT_COLOR_G,
									   	   ProBtnDefaults.HINT_FONT_COLOR_B));
		hintLabel.setTextSize (ProBtnDefaults.HINT_FONT_SIZE);
		
		// The measured text size plus the density-scaled label insets fixes the label's pixel
		// size; for example, a 100-pixel text with insets 8 and 8 at density 2 gives 132.
		hintLabel.measure (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int labelWidth = hintLabel.getMeasuredWidth() + (int)(ProBtn.getCurrentDensity() * (ProBtnDefaults.HINT_LABEL_INSETS_LEFT + ProBtnDefaults.HINT_LABEL_INSETS_RIGHT));
		int labelHeight = hintLabel.getMeasuredHeight() + (int)(ProBtn.getCurrentDensity() * (ProBtnDefaults.HINT_LABEL_INSETS_TOP + ProBtnDefaults.HINT_LABEL_INSETS_BOTTOM));
		
		// The nine-patch bitmap is built at exactly the padded label size, with its stretch insets
		// scaled by density, so the background matches the fixed label size set below.
		hintLabel.setBackgroundDrawable (new BitmapDrawable (ProBtn.getNinePatchBitmap (ProBtn.hintImage,

			(int)(ProBtnDefaults.HINT_IMAGE_INSETS_TOP * ProBtn.getCurrentDensity()),
			(int)(ProBtnDefaults.HINT_IMAGE_INSETS_BOTTOM * ProBtn.getCurrentDensity()),
			(int)(ProBtnDefaults.HINT_IMAGE_INSETS_LEFT * ProBtn.getCurrentDensity()),
			(int)(ProBtnDefaults.HINT_IMAGE_INSETS_RIGHT * ProBtn.getCurrentDensity()),
			labelWidth, labelHeight)));
		
		// Positioning runs before the label's layout params are set and before either child is
		// added; it needs only the two computed sizes and sets the arrow's params itself.
		calculateHintPosition (labelWidth, labelHeight);
		
		setLayoutParams (ProBtn.relativeLayoutWrapContentParams);
		
		RelativeLayout.LayoutParams labelLP = new RelativeLayout.LayoutParams (labelWidth, labelHeight);
		// Margins of one arrow size on every side leave a band around the label where the arrow
		// view is drawn, pointing out from whichever side calculateHintPosition chose.
		labelLP.setMargins ((int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W), (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H), (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W), (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H));
		
		hintLabel.setLayoutParams (labelLP);
		hintLabel.setGravity (Gravity.CENTER);
		
		setGravity (Gravity.CENTER);
		
		// The arrow is added after the label, so it is drawn over the label's background where
		// they overlap.
		addView (hintLabel);
		addView (hintArrowView);
		
		bringToFront();
		
		setVisibility (View.INVISIBLE);
	}
	
	//=========================================================================
	
	private void calculateHintPosition (int labelWidth, int labelHeight)
	{
		// The button center in pixels takes the position as is but scales the size by density; for
		// example, position 40, width 60 and density 1.5 give 40 + 45 = 85.
		final int buttonCenterX = (int)(ProBtnDefaults.BUTTON_POSITION_X + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_W / 2.0f);
		final int buttonCenterY = (int)(ProBtnDefaults.BUTTON_POSITION_Y + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_H / 2.0f);
		
		// The placement area is the screen inset by HINT_INSETS; width, height and the start and
		// end values below subtract the same insets again, so startX lies twice HINT_INSETS_LEFT
		// from the screen edge.
		RectF mainRect = new RectF (ProBtnDefaults.HINT_INSETS_LEFT,
									ProBtnDefaults.HINT_INSETS_TOP,
									- ProBtnDefaults.HINT_INSETS_RIGHT + ProBtn.metrics.widthPixels,
									- ProBtnDefaults.HINT_INSETS_BOTTOM + ProBtn.metrics.heightPixels);
		
		float width = mainRect.width() - (ProBtnDefaults.HINT_INSETS_LEFT + ProBtnDefaults.HINT_INSETS_RIGHT);
		float height = mainRect.height() - (ProBtnDefaults.HINT_INSETS_TOP + ProBtnDefaults.HINT_INSETS_BOTTOM);
		
		float startX = mainRect.left + ProBtnDefaults.HINT_INSETS_LEFT;
		float endX = mainRect.right - ProBtnDefaults.HINT_INSETS_RIGHT;
		float startY = mainRect.top + ProBtnDefaults.HINT_INSETS_TOP;
		float endY = mainRect.bottom - ProBtnDefaults.HINT_INSETS_BOTTOM;
		
		float buttonStartX = ProBtnDefaults.BUTTON_POSITION_X;
		float buttonEndX = ProBtnDefaults.BUTTON_POSITION_X + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_W;
		float buttonStartY = ProBtnDefaults.BUTTON_POSITION_Y;
		float buttonEndY = ProBtnDefaults.BUTTON_POSITION_Y + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_H;
		
		float currentButtonX = (ProBtnDefaults.BUTTON_POSITION_X + ProBtnDefaults.BUTTON_POSITION_X + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_W) / 2.0f;
		float currentButtonY = (ProBtnDefaults.BUTTON_POSITION_Y + ProBtnDefaults.BUTTON_POSITION_Y + ProBtn.getCurrentDensity() * ProBtnDefaults.BUTTON_SIZE_H) / 2.0f;
		
		// Distances from each edge of the inset area to the matching edge of the button, that is,
		// the free room on each side; the side with more room receives the hint.
		float deltaLeft = Math.abs (startX - buttonStartX);
		float deltaRight = Math.abs (endX - buttonEndX);
		float deltaTop = Math.abs (startY - buttonStartY);
		float deltaBottom = Math.abs (endY - buttonEndY);
		
		RectF hintRc = new RectF();
		
		double horizontalDisplacementValue = 0;
		double verticalDisplacementValue = 0;
		
		// A wide area puts the hint beside the button, and a tall one puts it above or below.
		if (width >= height)
		{
			// With at least as much room on the right, the bound starts past the button's right
			// edge by arrow width minus ARROW_OFFSET_TOP and ends at buttonEndX + deltaRight,
			// which is endX when the button ends left of endX; displacement 0 starts the hint at
			// the anchor.
			if (deltaLeft <= deltaRight)
			{
				horizontalDisplacementValue = 0;
				
				hintRc.left = ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_TOP + buttonEndX;
				hintRc.right = hintRc.left + deltaRight - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_TOP);
				
				currentButtonX = buttonEndX;
				hintArrowView.setImageBitmap (ProBtn.hintArrowImageLeft);
				arrowPosition = ARROW_LEFT;
			}
			else
			{
				// Displacement -1 makes the hint end at the anchor, the button's left edge; when
				// the button lies right of startX, the bound ends short of the button by arrow
				// width minus ARROW_OFFSET_BOTTOM.
				horizontalDisplacementValue = -1;
				
				hintRc.left = startX;
				hintRc.right = hintRc.left + deltaLeft - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_BOTTOM);
				
				currentButtonX = buttonStartX;
				hintArrowView.setImageBitmap (ProBtn.hintArrowImageRight);
				arrowPosition = ARROW_RIGHT;
			}
			
			// A displacement of -0.5 centers the hint vertically on the button center, within a
			// bound spanning the whole area height.
			verticalDisplacementValue = -0.5;
			
			hintRc.top = startY;
			hintRc.bottom = hintRc.top + height;
		}
		else
		{
			// The same choice on the vertical axis: below the button with the up arrow if there is
			// at least as much room beneath, otherwise above it with the down arrow; -0.5 then
			// centers the hint horizontally.
			if (deltaTop <= deltaBottom)
			{
				verticalDisplacementValue = 0;
				
				hintRc.top = ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_LEFT + buttonEndY;
				hintRc.bottom = hintRc.top + deltaBottom - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_LEFT);
				
				currentButtonY = buttonEndY;
				hintArrowView.setImageBitmap (ProBtn.hintArrowImageTop);
				arrowPosition = ARROW_UP;
			}
			else
			{
				verticalDisplacementValue = -1;
				
				hintRc.top = startY;
				hintRc.bottom = hintRc.top + deltaTop - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_OFFSET_RIGHT);
				
				currentButtonY = buttonStartY;
				hintArrowView.setImageBitmap (ProBtn.hintArrowImageBottom);
				arrowPosition = ARROW_DOWN;
			}
			
			horizontalDisplacementValue = -0.5;
			
			hintRc.left = startX;
			hintRc.right = hintRc.left + width;
		}
		
		// From here on the delta variables hold the edges of the bound the hint must stay inside.
		deltaLeft = hintRc.left;
		deltaRight = hintRc.right;
		deltaTop = hintRc.top;
		deltaBottom = hintRc.bottom;
		
		// The padded label plus the label insets once more, which come to one arrow size: the label sits
		// one arrow size in (its margins), so the right and down arrows land just past it
		int hintWidth = (int)(labelWidth + (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_LEFT + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_RIGHT));
		int hintHeight = (int)(labelHeight + (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_TOP + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_BOTTOM));
		
		// Each edge is the anchor plus size times displacement: with anchor 200 and hintWidth 100,
		// displacement -0.5 gives 150 to 250, -1 gives 100 to 200, and 0 gives 200 to 300.
		RectF newHintRc = new RectF ((float)(currentButtonX + hintWidth * horizontalDisplacementValue),
									 (float)(currentButtonY + hintHeight * verticalDisplacementValue),
									 (float)(hintWidth + currentButtonX + hintWidth * horizontalDisplacementValue),
									 (float)(hintHeight + (currentButtonY + hintHeight * verticalDisplacementValue)));
		
		float newLeft = newHintRc.left;
		float newRight = newHintRc.right;
		float newTop = newHintRc.top;
		float newBottom = newHintRc.bottom;
		
		// Clamping shifts the hint without resizing it; the right and bottom checks run last, so a
		// hint larger than its bound lines up with the right or bottom edge and overhangs the left
		// or top.
		if (newLeft < deltaLeft)
		{
			newLeft = deltaLeft;
			newRight = deltaLeft + hintWidth;
		}
		
		if (newRight > deltaRight)
		{
			newLeft = deltaRight - hintWidth;
			newRight = deltaRight;
		}
		
		if (newTop < deltaTop)
		{
			newTop = deltaTop;
			newBottom = deltaTop + hintHeight;
		}
		
		if (newBottom > deltaBottom)
		{
			newTop = deltaBottom - hintHeight;
			newBottom = deltaBottom;
		}
		
		// Make new positions
		
		newLeft = (float)Math.floor (newLeft);
		newTop = (float)Math.floor (newTop);
		float newWidth = (float)Math.floor(newRight - newLeft);
		float newHeight = (float)Math.floor(newBottom - newTop);
		
		// The view's own params wrap content, so these minimum sizes give the hint the floored
		// size of the clamped box.
		this.setMinimumWidth ((int)newWidth);
		this.setMinimumHeight ((int)newHeight);

		// From Honeycomb on, the position goes through ProBtn.setViewX and setViewY; older
		// versions get the same offsets as translation through the NineOldAndroids ViewHelper.
		if (ProBtn.getAPIVersion() >= Build.VERSION_CODES.HONEYCOMB)
		{
			ProBtn.setViewX (this, newLeft);
			ProBtn.setViewY (this, newTop);
		}
		else
		{
			ViewHelper.setTranslationX (this, newLeft);
			ViewHelper.setTranslationY (this, newTop);
		}
		
		switch (arrowPosition)
		{
			case ARROW_UP:
				
				RelativeLayout.LayoutParams layoutParamsUp = new RelativeLayout.LayoutParams ((int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W),
														(int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H));
				
				// Puts the arrow's left edge at the button center, measured from the hint's left
				// edge as read back through ProBtn.getViewX after the position was set above.
				layoutParamsUp.leftMargin = (int)(buttonCenterX - ProBtn.getViewX (this));
				
				// The first clamp keeps the arrow clear of the right side, and the second keeps it
				// past the left label inset; the second runs last, so it wins on a narrow hint.
				// With density 1, arrow width 10 and left label inset 5, the minimum margin is 17.
				if (layoutParamsUp.leftMargin > (newWidth - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W - 2.0f))
				{
					layoutParamsUp.leftMargin = (int)(newWidth - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_RIGHT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W));
				}
				if (layoutParamsUp.leftMargin < (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_LEFT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W))
				{
					layoutParamsUp.leftMargin = (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_LEFT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W);
				}
				
				hintArrowView.setLayoutParams (layoutParamsUp);
				
				break;
			
			case ARROW_DOWN:
				
				RelativeLayout.LayoutParams layoutParamsDown = new RelativeLayout.LayoutParams ((int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W),
														  (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H));
				
				layoutParamsDown.leftMargin = (int)(buttonCenterX - ProBtn.getViewX (this));
				// A top margin equal to the hint height places the arrow at the bottom, the
				// counterpart of the up arrow's zero top margin; the right-side clamp here also
				// subtracts BASE_INSETS_RIGHT.
				layoutParamsDown.topMargin = (int)newHeight;
				
				if (layoutParamsDown.leftMargin > (newWidth - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W - 2.0f))
				{
					layoutParamsDown.leftMargin = (int)(newWidth - (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_RIGHT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W + ProBtn.getCurrentDensity() * ProBtnDefaults.BASE_INSETS_RIGHT));
				}
				if (layoutParamsDown.leftMargin < (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_LEFT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W))
				{
					layoutParamsDown.leftMargin = (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_LABEL_INSETS_LEFT + 2.0f + ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W);
				}
				
				hintArrowView.setLayoutParams (layoutParamsDown);
				
				break;
			
			case ARROW_LEFT:
				
				RelativeLayout.LayoutParams layoutParamsLeft = new RelativeLayout.LayoutParams ((int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W),
																(int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H));
				
				// Puts the arrow's top edge level with the button center relative to the hint, at
				// least one arrow height from the top and at most newHeight minus 2 minus one
				// arrow height; the second check runs last and wins if both apply.
				layoutParamsLeft.topMargin = (int)(buttonCenterY - ProBtn.getViewY (this));
				
				if (layoutParamsLeft.topMargin < (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H))
				{
					layoutParamsLeft.topMargin = (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H);
				}
				if (layoutParamsLeft.topMargin > (newHeight - 2.0f - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H))
				{
					layoutParamsLeft.topMargin = (int)(newHeight - 2.0f - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H);
				}
				
				hintArrowView.setLayoutParams (layoutParamsLeft);
				
				break;
			
			case ARROW_RIGHT:
				
				RelativeLayout.LayoutParams layoutParamsRight = new RelativeLayout.LayoutParams ((int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_W),
																 (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H));
				
				// A left margin equal to the hint width puts the arrow on the right, mirroring the
				// left arrow's zero left margin; the vertical clamps match those of ARROW_LEFT.
				layoutParamsRight.leftMargin = (int)newWidth;
				layoutParamsRight.topMargin = (int)(buttonCenterY - ProBtn.getViewY (this));
				
				if (layoutParamsRight.topMargin < (ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H))
				{
					layoutParamsRight.topMargin = (int)(ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H);
				}
				if (layoutParamsRight.topMargin > (newHeight - 2.0f - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H))
				{
					layoutParamsRight.topMargin = (int)(newHeight - 2.0f - ProBtn.getCurrentDensity() * ProBtnDefaults.HINT_ARROW_SIZE_H);
				}
				
				hintArrowView.setLayoutParams (layoutParamsRight);
				
				break;
		}
	}
}
