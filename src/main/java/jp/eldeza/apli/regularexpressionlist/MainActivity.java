/*
 * Shows a full-screen, scrolling reference list of regular-expression syntax, built in code rather
 * than from a layout. Each entry gives a symbol, its meaning and usually an example. onCreate
 * stacks an empty black TextView above a ListView, which an ArrayAdapter fills from a list of
 * strings. onResume and onPause keep the screen awake only while the activity is in front, sharing
 * the window field between them. The options menu opens one of two web pages inside the activity,
 * or exits.
 */
package jp.eldeza.apli.regularexpressionlist;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends Activity {
	private ListView listView = null;
	private Window window = null;
	private LinearLayout layout = null;
	
    /**
     * Every view is created and wired here, and the finished layout is shown only by the last
     * call, after the adapter is attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // FLAG_FORCE_NOT_FULLSCREEN takes precedence over FLAG_FULLSCREEN, so it is cleared first
        // for the full-screen request to take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );

	    setTheme(android.R.style.Theme_Holo);

        listView = new ListView(this);

		layout = new LinearLayout(this);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    layout.setGravity(Gravity.TOP);
	    layout.setScrollbarFadingEnabled(false);
	    
	    // No text is set on this view, so it shows only as an empty black band above the list.
	    TextView textView = new TextView(this);
	    textView.setBackgroundColor(Color.BLACK);
	    textView.setTextSize(20);
	    layout.addView(textView);

	    // The list is added after the header, so the vertical layout puts it underneath.
	    layout.addView(listView);

		// Each string becomes one row, shown in the order added. A row holds a symbol and its
		// meaning, then an example after "\n". A doubled backslash in a literal shows as a single
		// backslash.
		ArrayList <String> al = new ArrayList <String> ();
		al.add("　/　一般的に正規表現文字列を囲む（デリミタ）のに使用（他の半角文字でも可能）\n　（例）/ab1/ ⇒ 対象文字列が「ab1」を含む時に合致");
		al.add("　.　「任意の１文字」を表す\n　（例）/a.1/ ⇒ 対象文字列が「a91」を含む時に合致");
		al.add("　+　「この文字の直前の文字を１回以上繰返したもの」を表す\n　（例）/a+1/ ⇒ 対象文字列が「aaaa1」を含む時に合致");
		al.add("　*　「この文字の直前の文字を０回以上繰返したもの」を表す\n　（例）/a*1/ ⇒ 対象文字列が「a1」や「aaa1」を含む時に合致");
		al.add("　.*　「（最も長い）任意の文字列」を表す\n　（例）/a.*1/ ⇒ 対象文字列が「qaaiueo1234513」の時に「aaiueo123451」に合致");
		al.add("　?　「この文字の直前の文字がない、またはあるもの」を表す\n　（例）/a?1/ ⇒ 対象文字列が「1」か「a1」を含む時に合致");
		al.add("　{n}　「この括弧の直前の文字をn回繰返したもの」を表す\n　（例）/a{2}1/ ⇒ 対象文字列が「aa1」を含む時に合致");
		al.add("　{n,x}　「この括弧の直前の文字を最小n回\uff5e最大x回繰返したもの」を表す\n　（例）/a{1,2}1/ ⇒ 対象文字列が「a1」か「aa1」を含む時に合致");
		al.add("　{n,}　「この括弧の直前の文字をn回以上繰返したもの」を表す\n　（例）/a{1,}1/ ⇒ 対象文字列が「a1」や「aaaaa1」を含む時に合致");
		al.add("　{,x}　「この括弧の直前の文字をx回以下繰返したもの」を表す\n　（例）/a{,2}1/ ⇒ 対象文字列が「1」か「a1」か「aa1」を含む時に合致");
		al.add("　^　その行の先頭位置を表す\n　（例）/^x/ ⇒ 対象文字列の先頭がxの時に合致");
		al.add("　$　その行の末尾位置を表す\n　（例）/3$/ ⇒ 対象文字列の末尾が3の時に合致");
		al.add("　[ ]　「この括弧内のいずれかの文字」を表す\n　（例）/[ab1]/ ⇒ 対象文字列が「a」、「b」、「1」のいずれかを含む時に合致");
		al.add("　[^ ]　「この括弧内のいずれか以外の文字」を表す\n　（例）/[^ab1]/ ⇒ 対象文字列が「a」、「b」、「1」のいずれも含まない時に合致");
		al.add("　|　「この文字の前後のいずれかの文字列」を表す\n　（例）/abc|def/ ⇒ 対象文字列が「abc」または「def」を含む時に合致");
		al.add("　()　この括弧内を１文字をみなす\n　（例）/(ab1)+/ ⇒ 対象文字列が「ab1」や「ab1ab1」の時に合致");
		al.add("　-　「この文字の前後の文字範囲」を表す\n　（例）/[a-d]/ ⇒ 対象文字列が「a」、「b」、「c」、「d」のいずれかを含む時に合致");
		al.add("　\\　この文字の直後の（上記等の）特殊文字やデリミタを通常文字とみなす\n　（例）/a\\.1/ ⇒ 対象文字列が「a.1」を含む時に合致");
		al.add("　\\w　「全ての半角英数字とアンダースコアのうち任意の１文字」を表す\n　（例）/a\\w1/ ⇒ 対象文字列が「a_1」を含む時に合致");
		al.add("　\\W　\\w以外を表す\n　（例）/a\\W1/ ⇒ 対象文字列が「a#1」を含む時に合致");
		al.add("　\\l　「半角英小文字のうち任意の１文字」を表す\n　（例）/a\\l1/ ⇒ 対象文字列が「ab1」を含む時に合致");
		al.add("　\\L　\\l以外を表す\n　（例）/a\\L1/ ⇒ 対象文字列が「aB1」を含む時に合致");
		al.add("　\\u　「半角英大文字のうち任意の１文字」を表す\n　（例）/a\\u1/ ⇒ 対象文字列が「aB1」を含む時に合致");
		al.add("　\\U　\\u以外を表す\n　（例）/a\\U1/ ⇒ 対象文字列が「ab1」を含む時に合致");
		al.add("　\\d　「全ての半角数字のうち任意の１文字」を表す\n　（例）/a\\d1/ ⇒ 対象文字列が「a51」を含む時に合致");
		al.add("　\\D　\\d以外を表す\n　（例）/a\\D1/ ⇒ 対象文字列が「ac1」を含む時に合致");
		al.add("　\\b　単語の区切りを表す\n　（例）/\\bab/ ⇒ 対象文字列内に先頭が「ab」を含む文字列がある時に合致");
		al.add("　\\B　\\b以外を表す\n　（例）/\\Bab/ ⇒ 対象文字列内に先頭以外が「ab」を含む文字列がある時に合致");
		al.add("　\\s　「空白文字（半角スペース、タブ、改行、改ページ）の任意の１文字」を表す\n　（例）/a\\s1/ ⇒ 対象文字列が「a 1」を含む時に合致");
		al.add("　\\S　\\s以外を表す\n　（例）/a\\S1/ ⇒ 対象文字列が「ac1」を含む時に合致");
		// The entries from here on have no example line.
		al.add("　\\x　半角スペースを表す");
		al.add("　\\t　タブを表す");
		al.add("　\\n　改行コード（LF）を表す");
		al.add("　\\r　改行コード（CR）を表す");
		al.add("　\\R　全ての改行コード（LF/CR/LFCR）を表す");
		al.add("　\\f　改ページを表す");

	    // The adapter builds each row from R.layout.listview, and this constructor expects that
	    // layout's root to be a TextView.
	    ArrayAdapter <String> aa = new ArrayAdapter <String> (this, R.layout.listview, al); 

	    listView.setAdapter(aa);
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
	        }
	    });
	    this.setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
    
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 表示中は画面を消灯させない
    	window = getWindow();
    	window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    	// Dropping the keep-awake flag lets the screen sleep again while the activity is not in
    	// the foreground.
    	window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
    //　メニュー
	@SuppressWarnings("deprecation")
	public boolean onCreateOptionsMenu(Menu menu) {//メニューボタンが押されたときの処理
		// The ids Menu.FIRST, FIRST+1 and FIRST+2 are the values onOptionsItemSelected switches
		// on, so any change must be made in both places.
		super.onCreateOptionsMenu(menu);
		//メニュー項目の追加
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "プライバシーポリシー");
		menu.add(Menu.NONE, Menu.FIRST+1, Menu.NONE, "Example Studio Home Page");
		menu.add(Menu.NONE, Menu.FIRST+2, Menu.NONE, "終了");
		return true;
	};

 	/**
 	 * Returning true lets the menu show each time, unchanged.
 	 */
 	public boolean onPrepareOptionsMenu(Menu menu) {
 		//通常は変更しない
		return true;
 	};
	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		WebView webView = null;
		switch (item.getItemId()) {
			case Menu.FIRST:
				// This swaps the regex list out for the main layout. The WebView can only be found
				// after this call, because findViewById searches the current content view.
				setContentView(R.layout.main);
			    webView = findViewById(R.id.webview);
			    webView.loadUrl("https://studio.example/android_appli/ex/privacy_policy.html");
				break;
			case Menu.FIRST+1:
				setContentView(R.layout.main);
	            webView = findViewById(R.id.webview);
	            // JavaScript is enabled only for the home page, not for the privacy policy page.
	            webView.getSettings().setJavaScriptEnabled(true);
	            webView.loadUrl("https://studio.example/home/");
			    break;
			case Menu.FIRST+2:
				// finish() ends the activity, and the lifecycle then runs onPause, which clears
				// the keep-awake flag.
				this.finish();
				break;
			default:
		}
		// True is returned for every id, including unknown ones, so each selection counts as
		// handled here.
		return true;
	}

}
