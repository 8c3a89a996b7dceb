/*
 * Robolectric tests drive MainActivity through its lifecycle and options menu, checking window
 * flags, the theme, the list adapter's contents and what each menu item does. Every test first
 * calls start(), which resolves the launcher intent, sets up the activity and caches the
 * controller, activity and list view in fields that later assertions share. Menu clicks go through
 * the activity's shadow, and page loads are read from the WebView's shadow.
 */
package jp.eldeza.apli.regularexpressionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can pause and resume the same activity instance after start().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView listView;

    /** Starts the activity from the launcher intent that the manifest declares. */
    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry does not resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume to visible, so the menu and
        // window flags exist once start() returns.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        // Assumes the content root's first child is a ViewGroup holding the band at index 0 and
        // the list at index 1; reordering the layout breaks this cast.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        listView = (ListView) layout.getChildAt(1);
    }

    /**
     * The flags field is a bitmask, so callers test one bit with & and compare against zero.
     */
    private int windowFlags() {
        return activity.getWindow().getAttributes().flags;
    }

    @Test
    public void startShowsBandAboveTheSyntaxList() {
        start();
        assertTrue((windowFlags() & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(android.R.style.Theme_Holo, activity.getThemeResId());
        TextView band = (TextView) ((ViewGroup) listView.getParent()).getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) band.getBackground()).getColor());

        ListAdapter adapter = listView.getAdapter();
        // 36 entries means indices 0 to 35, and the first and last are checked below.
        assertEquals(36, adapter.getCount());
        assertEquals("　/　一般的に正規表現文字列を囲む（デリミタ）のに使用（他の半角文字でも可能）\n　（例）/ab1/ ⇒ 対象文字列が「ab1」を含む時に合致",
                adapter.getItem(0));
        assertEquals("　\\f　改ページを表す", adapter.getItem(35));
        // A null convertView makes the adapter inflate a fresh row, so this checks the text a real
        // row would display.
        TextView row = (TextView) adapter.getView(13, null, listView);
        assertEquals("　[^ ]　「この括弧内のいずれか以外の文字」を表す\n　（例）/[^ab1]/ ⇒ 対象文字列が「a」、「b」、「1」のいずれも含まない時に合致",
                row.getText().toString());
    }

    @Test
    public void screenStaysOnOnlyWhileResumed() {
        start();
        assertTrue((windowFlags() & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The keep-screen-on bit must clear on pause and return on resume, so it follows
        // foreground state.
        controller.pause();
        assertFalse((windowFlags() & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        controller.resume();
        assertTrue((windowFlags() & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void menuHoldsItsThreeItemsInOrder() {
        start();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(3, menu.size());
        // Item IDs start at Menu.FIRST and rise by one in display order; the click tests below
        // depend on this numbering.
        assertEquals(Menu.FIRST, menu.getItem(0).getItemId());
        assertEquals("プライバシーポリシー", menu.getItem(0).getTitle());
        assertEquals(Menu.FIRST + 1, menu.getItem(1).getItemId());
        assertEquals("Example Studio Home Page", menu.getItem(1).getTitle());
        assertEquals(Menu.FIRST + 2, menu.getItem(2).getItemId());
        assertEquals("終了", menu.getItem(2).getTitle());
    }

    @Test
    public void privacyPolicyLoadsWithoutJavaScriptInPlaceOfTheList() {
        start();
        assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://studio.example/android_appli/ex/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        // isShown() is false if the list or any ancestor is hidden, so the web page replaces the
        // list.
        assertFalse(listView.isShown());
    }

    @Test
    public void homePageLoadsWithJavaScript() {
        start();
        assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST + 1));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://studio.example/home/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void exitFinishesTheActivity() {
        start();
        shadowOf(activity).clickMenuItem(Menu.FIRST + 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownItemLeavesTheListShown() {
        start();
        assertTrue(listView.isShown());
        // Menu.FIRST + 3 matches none of the three items, yet the click still returns true while
        // the list stays shown and the activity keeps running.
        assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST + 3));
        assertTrue(listView.isShown());
        assertFalse(activity.isFinishing());
    }
}
