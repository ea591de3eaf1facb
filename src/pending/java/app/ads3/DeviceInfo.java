/*
 * Snapshot of device, locale, app and carrier details taken once in the constructor from Build,
 * the default Locale and TimeZone, the given carrier data and app fields, alongside the passed
 * services kept unchanged. Every field is final, so later changes to the device or locale are not
 * reflected.
 */
package app.ads3;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import app.telephony.CarrierData;

public final class DeviceInfo {

	public final String appKey;
	public final String appSecret;
	public final ConfigurationBodyFields clientInfo;
	public final DeviceBodyFields appInfo;

	public final AdsConfig config;
	public final AdsSettings adsSettings;
	public final NetworkService network;
	public final SessionStore sessionStore;
	public final TelephonyInfo telephony;

	public final String model;
	public final String manufacturer;
	public final String deviceName;
	public final String bundleId;
	public final String osVersion;
	public final String country;
	public final String language;
	public final String timeZone;
	public final String sdkVersion;
	public final String appName;
	public final String appVersionName;
	public final String carrierName;
	public final JSONObject carrierInfo;

	public DeviceInfo(String appKey, String appSecret, AdsConfig config, AdsSettings adSettings, CarrierData carrierData, NetworkService network, SessionStore sessionStore, TelephonyInfo telephony, ConfigurationBodyFields configurationBodyFields, DeviceBodyFields deviceBodyFields) {
		this.config = config;
		this.adsSettings = adSettings;
		this.network = network;
		this.sessionStore = sessionStore;
		this.telephony = telephony;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.clientInfo = configurationBodyFields;
		this.appInfo = deviceBodyFields;

		String product = Build.PRODUCT;
		// Reports "Android Simulator" when the product is sdk or google_sdk or the manufacturer
		// contains the listed marker; a null manufacturer skips that test.
		this.model = !"sdk".equals(product) && !"google_sdk".equals(product) && (Build.MANUFACTURER == null || !Build.MANUFACTURER.contains("Genymotion")) ? Build.MODEL : "Android Simulator";

		this.manufacturer = (Build.MANUFACTURER != null) ? Build.MANUFACTURER : "unknown";
		this.deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		// Requires deviceBodyFields to be non-null; bundleId and appName both take its package
		// name.
		this.bundleId = deviceBodyFields.packageName;
		this.osVersion = "Android " + Build.VERSION.RELEASE;

		this.country = Locale.getDefault().getCountry();
		this.language = Locale.getDefault().getLanguage();

		this.sdkVersion = "9.7.0";
		this.appName = deviceBodyFields.packageName;
		this.appVersionName = deviceBodyFields.versionName;
		// Without carrier data the name is an empty string and carrierInfo below is an empty JSON
		// object.
		this.carrierName = (carrierData != null) ? (String) carrierData.carrierName : "";

		// Builds the object from five carrier fields under fixed hyphenated keys, with the phone
		// type boxed as an Integer.
		this.carrierInfo = (carrierData != null)
				? GsonHolder.jsonOf(GsonHolder.entry((String) carrierData.carrierName, "carrier-name"),
						GsonHolder.entry((String) carrierData.countryCode, "mobile-country-code"),
						GsonHolder.entry((String) carrierData.networkCode, "mobile-network-code"),
						GsonHolder.entry((String) carrierData.isoCountry, "iso-country-code"),
						GsonHolder.entry(Integer.valueOf(carrierData.phoneType), "phone-type"))
				: new JSONObject();

		// Pattern ZZZZ gives the default zone's RFC 822 offset, such as +0100 for one hour east of
		// UTC.
		final DateFormat dateFormat = new SimpleDateFormat("ZZZZ", Locale.US);
		dateFormat.setTimeZone(TimeZone.getDefault());

		// Formatted against the current date, so the offset includes any daylight saving in effect
		// at construction.
		this.timeZone = dateFormat.format(new Date());
	}

}
