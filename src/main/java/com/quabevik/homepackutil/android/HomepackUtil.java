/*
 * Finds the homepack assets for the device locale, reads the homepack id from an XML asset, parses
 * homepack XML into XHomepack and starts launcher or market activities.
 * findHomepackAssetFolderPath picks the asset folder, and getHomepackId uses it to build the id
 * file's path. That id goes into the import intent, which serves both to query the launchers able
 * to import and to start the import. Activity starts go through startActivitySafetely, whose
 * boolean result lets downloadBuzzLauncher fall back from the market app intent to the web intent.
 */
package com.quabevik.homepackutil.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.quabevik.aqua.homepackxml.XHomepack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HomepackUtil {

	public static enum MarketKind {
		PLAYSTORE, TSTORE, WANDOUJIA
	}

	private static final String HOMEPACK_DIR = "homepack";
	
	private static final String HOMEPACK_IMPORT_ACTION = "com.quabevik.aqua.launcher.home.intent.action.IMPORT_HOMEPACK_APK";
	private static final String HOMEPACK_PATH_DELIMITER = "_";

	private Context context;
	private PackageManager pm;

	public HomepackUtil(Context context) {
		pm = context.getPackageManager();
		this.context = context;
	}
	
	/**
	 * The homepackId extra can be null when the id asset can't be opened or parsed.
	 */
	private Intent createHomepackApplyIntent() {
		Intent intent = new Intent(HOMEPACK_IMPORT_ACTION);
		intent.putExtra("packageName", context.getPackageName());
		intent.putExtra("homepackId", getHomepackId());
		
		return intent;
	}
	
	/**
	 * Upper-cases the default locale's region code with English rules; an empty code is returned
	 * as is.
	 */
	public String getCountry() {
		String country = Locale.getDefault().getCountry();
		if (!TextUtils.isEmpty(country)) {
			country = country.toUpperCase(Locale.ENGLISH);
		}
		return country;
	}

	public List<ResolveInfo> getHomepackImportableLaunchers() {
		Intent intent = createHomepackApplyIntent();
		return pm.queryIntentActivities(intent, 0);
	}
	
	public XHomepack getXHomepack(File xmlFile) throws Exception {
		InputStream is = new FileInputStream(xmlFile);
		return getXHomepack(is);
	}
	
	/**
	 * The caller's stream is closed through the reader, also when the parser can't be made or
	 * unmarshal fails.
	 */
	public XHomepack getXHomepack(InputStream is) throws Exception {
		Reader reader = new InputStreamReader(is, "UTF-8");
		XHomepack xhomepack = new XHomepack();
		try {
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = parserFactory.newPullParser();
			xpp.setInput(reader);
			
			xhomepack.unmarshal(xpp);
		} finally {
			reader.close();
		}
		
		return xhomepack;
	}
	
	public String findHomepackAssetFolderPath() {
		// With a KR locale this tests for "homepack_kr" at the asset root; if that folder is
		// absent, it falls back to plain "homepack".
		String fileDir = HOMEPACK_DIR + HOMEPACK_PATH_DELIMITER + getCountry().toLowerCase(Locale.ENGLISH);
		if (!isExistInAssetRoot(fileDir)) {
			fileDir = HOMEPACK_DIR;
		}
		
		return fileDir;
	}
	
	public boolean isExistInAssetRoot(String testPath) {
		boolean result = false;
		
		try {
			// Only the top level of the assets is listed, so testPath must be a single name
			// without separators; an IOException yields false.
			String[] filelists = context.getAssets().list("");
			result = Arrays.asList(filelists).contains(testPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Keeps the last TEXT event that is not whitespace, so indentation around the id element is skipped.
	 */
	public String getHomepackId() {
		
		String fileDir = findHomepackAssetFolderPath();
		// For the KR case above, this gives "homepack_kr/homepack_id.xml".
		String filePath = fileDir + File.separator + "homepack_id.xml";
		
		String homepackId = null;
		
		// Any failure while opening or parsing, including a missing file, is swallowed and leaves
		// whatever id was read so far, null if none.
		try (InputStream is = context.getAssets().open(filePath)) {
			Reader reader = new InputStreamReader(is, "UTF-8");
			XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = parserFactory.newPullParser();
			xpp.setInput(reader);

			int event = xpp.getEventType();
			
			while (event != XmlPullParser.END_DOCUMENT) {
				if(event == XmlPullParser.TEXT && !xpp.isWhitespace()){
					homepackId = xpp.getText();
				}
				event = xpp.next();
				
			}
		} catch (Exception e) {
		}

		return homepackId;
	}

	/**
	 * The intents are built from the passed context but started with the one given to the
	 * constructor; the web intent is tried only when starting the market app intent throws, and
	 * its own failure is ignored.
	 */
	public void downloadBuzzLauncher(Context context, MarketController mc) {
		
		Intent intent = mc.getMarketAppIntent(context);
		if (!startActivitySafetely(intent)) {
			Intent webIntent = mc.getMarketWebIntent(context);
			startActivitySafetely(webIntent);
		}
	}

	public void applyHomepackToBuzzLauncher() {
		Intent intent = createHomepackApplyIntent();
		startActivitySafetely(intent);
	}
	
	/**
	 * Returns true only when startActivity returns without throwing, for example when some
	 * activity matched the intent.
	 */
	private boolean startActivitySafetely(Intent intent) {
		boolean ret = false;
		try {
			context.startActivity(intent);
			ret = true;
		} catch (Exception ex) {
		}
		return ret;
	}
}
