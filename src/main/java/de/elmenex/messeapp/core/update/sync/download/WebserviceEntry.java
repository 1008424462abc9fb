/*
 * Describes one webservice download: the URL resource after placeholder substitution, and a target
 * path inside the webservices folder under the app files path. WebserviceLoader sets notModified
 * when the server answers 304.
 */
package de.elmenex.messeapp.core.update.sync.download;

import android.os.Build;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Locale;

public class WebserviceEntry
{
	public boolean notModified;
	public String localizedUrl;
	public String filePath;

	public WebserviceEntry(int urlResource, String filePath)
	{
		this.localizedUrl = localize(AppUtils.getString(urlResource));
		this.filePath = AppUtils.getFilesPath() + "webservices/" + filePath;
	}

	private String localize(String remoteWebserviceUrl)
	{
		String deviceLang = Locale.getDefault().getLanguage();
		AppConfig config = AppConfig.getCurrent();
		// Each placeholder is replaced literally wherever it appears. {$deviceLang} becomes the
		// device language, for example "de", while {$dataLang} becomes the language the config
		// resolves from it.
		return remoteWebserviceUrl.replace("{$topic}", AppContext.getInstance().getDataStore().getCurrentTopic().getName())
				.replace("{$environmentKind}", AppUtils.getEnvironment())
				.replace("{$deviceLang}", deviceLang)
				.replace("{$dataLang}", config.resolveLanguage(deviceLang))
				.replace("#androidversion", "" + Build.VERSION.SDK_INT)
				.replace("#screensize", AppUtils.getScreenSizeName())
				.replace("#screendensity", AppUtils.getDensityName())
				.replace("#appversion", AppUtils.getVersionName());
	}
}
