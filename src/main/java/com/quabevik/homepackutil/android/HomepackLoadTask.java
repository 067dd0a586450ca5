/*
 * The loading runs off the main thread in doInBackground, which stores the document, the launcher
 * list and the asset folder in fields and returns any throwable instead of rethrowing it.
 * onPostExecute then calls exactly one of the listener's two methods on the main thread, using
 * that return value to choose.
 */
package com.quabevik.homepackutil.android;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.quabevik.aqua.homepackxml.XHomepack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and validates the homepack document of the asset folder that HomepackUtil picks, and looks
 * up the launchers that can import it. Any throw ends in onFailed.
 */
public class HomepackLoadTask extends AsyncTask<Void, Void, Throwable> {

	private static final String HOMEPACK_XML = "homepack.xml";

	public static interface OnHomepackLoadCompleteListener {
		public void onFailed(Throwable th);

		public void onComplete(XHomepack xHomepack, List<ImportableLauncherInfo> importableLauncherInfos, String homepackAssetPath);
	}

	public static class ImportableLauncherInfo {
		public final ResolveInfo resolveInfo;

		public ImportableLauncherInfo(ResolveInfo resolveInfo) {
			this.resolveInfo = resolveInfo;
		}
	}

	private Context context;
	private OnHomepackLoadCompleteListener listener;

	private XHomepack xHomepack;
	/**
	 * Filled in the background and passed to the listener as this same list; it stays empty when
	 * the lookup yields no launchers.
	 */
	private List<ImportableLauncherInfo> importableLauncherInfos = new ArrayList<ImportableLauncherInfo>();
	private String homepackAssetPath;

	public HomepackLoadTask(Context context, OnHomepackLoadCompleteListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected Throwable doInBackground(Void... params) {
		HomepackUtil homepackUtil = new HomepackUtil(context);
		try {
			homepackAssetPath = homepackUtil.findHomepackAssetFolderPath();
			xHomepack = homepackUtil.getXHomepack(context.getAssets().open(homepackAssetPath + File.separator + HOMEPACK_XML));
			// Validation runs before the launcher lookup, so an invalid document fails without
			// querying the package manager.
			xHomepack.validate();

			for (ResolveInfo resolveInfo : homepackUtil.getHomepackImportableLaunchers()) {
				importableLauncherInfos.add(new ImportableLauncherInfo(resolveInfo));
			}
		} catch (Throwable th) {
			return th;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Throwable th) {
		if (th != null) {
			listener.onFailed(th);
		} else {
			listener.onComplete(xHomepack, importableLauncherInfos, homepackAssetPath);
		}
	}
}
