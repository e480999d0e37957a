/*
 * Drives MyActivity under Robolectric and checks how its pages, buttons and field steer ProBtn. It
 * covers the image set and URL each page selects, the presets, the typed URL, and showing and
 * hiding the button and hint. It also covers the vendor strip's browser intent, the options menu
 * and the empty second activity. Library views are reached through the last child of the content
 * frame and matched by simple class name.
 */
package ru.welrizo.ProfitButtonDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    private MyActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Lets the work the activity posted during start-up run before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The library's layer, the last view over the activity's content. */
    private ViewGroup layer() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** The layer's child of that class name (the library's views are package-private). */
    private View layerChild(String className) {
        // Matches the class name exactly, so a subclass of ImageView would not count as
        // "ImageView"; the first match is returned.
        for (int i = 0; i < layer().getChildCount(); i++) {
            View child = layer().getChildAt(i);
            if (child.getClass().getSimpleName().equals(className)) {
                return child;
            }
        }
        return null;
    }

    private int buttonImage() {
        return shadowOf(((ImageView) layerChild("ImageView")).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the looper so the work the click posts has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The URL the open content loaded. */
    private String contentUrl() {
        ViewGroup content = (ViewGroup) layerChild("ProBtnContent");
        // Expects the shared web view as the content's first child.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void startShowsThreeTitledPagesAndTheButtonWithSetOneAndTheShopUrl() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Shop", pager.getAdapter().getPageTitle(0));
        assertEquals("Survey", pager.getAdapter().getPageTitle(1));
        assertEquals("Advertising", pager.getAdapter().getPageTitle(2));
        assertTrue(activity.findViewById(R.id.indicator).isShown());
        assertTrue(layerChild("ImageView").isShown());
        assertEquals(R.drawable.hint_button_blue, buttonImage());

        layerChild("ImageView").performClick();
        // The first page's URL is in place from the start.
        assertEquals("http://shop.example/store/m", contentUrl());
    }

    @Test
    public void selectingAPageSetsItsImageSetAndUrl() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Page 1 switches to the gray set.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.hint_button_gray, buttonImage());
        click(R.id.showContentButton);
        assertEquals("http://survey.example/demo-survey", contentUrl());

        pager.setCurrentItem(2);
        // The content opened on page 1 is still open, so page 2's red set shows its open image.
        assertEquals(R.drawable.hint_button_open_red, buttonImage());
        click(R.id.showContentButton);
        assertEquals("http://m.adidas.com/", contentUrl());
    }

    @Test
    public void imageButtonsSetTheirImageSets() {
        click(R.id.surveyImageButton);
        assertEquals(R.drawable.hint_button_gray, buttonImage());
        click(R.id.advertisingImageButton);
        assertEquals(R.drawable.hint_button_red, buttonImage());
        click(R.id.shopImageButton);
        assertEquals(R.drawable.hint_button_blue, buttonImage());
    }

    @Test
    public void presetsFillTheFieldOnly() {
        // A preset only writes its URL into the field; the content does not open.
        click(R.id.surveyButton);
        assertEquals("http://survey.example/demo-survey",
                ((EditText) activity.findViewById(R.id.contentUrlEditText)).getText().toString());
        assertNull(layerChild("ProBtnContent"));

        // showContent ignores the field and still loads the URL set by the first page.
        click(R.id.showContentButton);
        assertEquals("http://shop.example/store/m", contentUrl());
    }

    @Test
    public void goOpensTheTypedUrlWithHttpAdded() {
        ((EditText) activity.findViewById(R.id.contentUrlEditText)).setText("survey.example/other");
        click(R.id.goButton);
        assertEquals("http://survey.example/other", contentUrl());
    }

    @Test
    public void showAndHideButton() {
        click(R.id.showHintButton);
        click(R.id.showContentButton);
        // Hiding the button also removes the open hint and content.
        click(R.id.hideButtonButton);
        assertEquals(View.GONE, layerChild("ImageView").getVisibility());
        assertNull(layerChild("ProBtnHint"));
        assertNull(layerChild("ProBtnContent"));

        click(R.id.showButtonButton);
        assertTrue(layerChild("ImageView").isShown());
    }

    @Test
    public void showAndHideHint() {
        click(R.id.showHintButton);
        assertTrue(layerChild("ProBtnHint").isShown());
        click(R.id.hideHintButton);
        assertNull(layerChild("ProBtnHint"));
    }

    @Test
    public void vendorStripOpensTheVendorSiteInABrowser() {
        click(R.id.showContentButton);
        ViewGroup content = (ViewGroup) layerChild("ProBtnContent");
        // The strip is the content's last child, and its first child holds the label.
        View strip = content.getChildAt(content.getChildCount() - 1);
        assertEquals("PROFIT BUTTON", ((TextView) ((ViewGroup) strip).getChildAt(0)).getText().toString());

        strip.performClick();
        // Clicking the strip starts an ACTION_VIEW intent for the vendor address instead of
        // loading it in the web view.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.vendor.example", intent.getDataString());
    }

    @Test
    public void optionsMenuIsCreated() {
        Menu menu = new RoboMenu(activity);
        // The menu is created, but nothing is added to it.
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertEquals(0, menu.size());
    }

    @Test
    public void secondActivityShowsAnEmptyWindow() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // Nothing, not even a button layer, is added to the second activity's content frame.
        assertEquals(0, ((ViewGroup) second.findViewById(android.R.id.content)).getChildCount());
    }
}
