/*
 * Runnable posted by ZarActivity.openUrl that starts a VIEW intent for the URL on the UI thread;
 * any exception, such as no app to handle it, is swallowed.
 */
package com.sollevio.zombiesarentreal;

import android.content.Intent;
import android.net.Uri;

class UrlOpener implements Runnable {
	final ZarActivity activity;
	final String url;

	UrlOpener(ZarActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override public void run() {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			// failures to open the URL are ignored
		}
	}
}
