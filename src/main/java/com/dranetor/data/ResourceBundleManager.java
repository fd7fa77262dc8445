package com.dranetor.data;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <code>ResourceBundleManager</code> class encapsulate localization capability.
 * It loads one resource bundle per supported language and looks up the matching
 * bundle by language code, server handle or rowset handle.<br>
 *  Currently, it handles 
 * <li> (de, en, es, fr, it, ja, ko, nl, pt, sv, zh_CN, zh_TW) </li>
 * <br>
 */
public class ResourceBundleManager {

	 /**
	  * Order matters: getMatchedResFilePostFix takes the first entry that matches, so a bare "zh"
	  * yields "zh_CN". These strings are also the keys of resourceBundleHashTab.
	  */
	 private static  final String[] supportedLangArray={"de", "en", "es", "fr",  "it", "ja",  "ko",  "nl",  "pt", "sv", "zh_CN", "zh_TW"};

	/**
	 *Resource bundle base name.
	 */
	private String resBundleBaseName = "";

	/**
	 *  store resource bundle instance.
	 */
	private Hashtable resourceBundleHashTab = new Hashtable();

	/**
	 *  store ServerHandle and the corresponding languageCode.
	 */
	private Hashtable serverHandleLangCodeHashTab = new Hashtable();

	/**
	 * store rowsetHandle and the corresponding ServerHandle.
	 */
	private Hashtable rowsetHandleServerHandleHashTab = new Hashtable();
	

	/**
	 * Constructor.
	 * @param resBundleBaseName resource bundle name.
	 */
	public ResourceBundleManager(String resBundleBaseName) {
		this.resBundleBaseName = resBundleBaseName;
		init();
	}

	/**
	 * load resource bundle for all supported language.
	 */
	public void init() {
		// All bundles are loaded at construction. getBundle falls back through its candidate
		// chain, so the exception means no bundle at all was found for the base name. It is
		// rethrown with this class name and the base name as key.
		int len = supportedLangArray.length;

		try {
			for (int i = 0; i < len; i++) {
				String[] langCountry = supportedLangArray[i].split("_");
				Locale lc = new Locale(langCountry[0], langCountry.length > 1 ? langCountry[1] : "");
				ResourceBundle res =
					ResourceBundle.getBundle(resBundleBaseName, lc);
				resourceBundleHashTab.put(supportedLangArray[i], res);
			}
		} catch (MissingResourceException e) {
			throw new MissingResourceException(e.getMessage(),getClass().getName(),resBundleBaseName );
		}
	}
	


	/**
	 * Get resource bundle based on default Locale.<br>
	 * In case there's no resource bundle file for the default Locale, behaviour specified by API ResourceBundle.getBundle will be followed.
	 * @return matched resource bundle
	 */
	public ResourceBundle getResourceBundle() {
		return ResourceBundle.getBundle(resBundleBaseName);
	}

	/**
	 *  Return matched resource bundle by languageCode.
	 * @param languageCode request languageCode
	 * @return matched resource bundle based on request languageCode
	 */
	public ResourceBundle getResBundleByLangCode(String languageCode) {
		String resourceFileName = getMatchedResFilePostFix(languageCode);
		
		ResourceBundle res =
			(ResourceBundle) resourceBundleHashTab.get(resourceFileName);

		// An unmatched code has no table entry and falls back to the default-locale bundle. For
		// example, "xx" yields postfix "xx", which is not a key.
		if (res == null) {
			res = getResourceBundle();
		}
		return res;

	}

	/**
	 *  Return matched resource bundle by ServerHandle.
	 *
	 * @param ServerHandle serverHandle
	 * @return matched resource bundle based on request ServerHandle
	 */
	public ResourceBundle getResBundleByServerHandle(int ServerHandle) {

		String languageCode =
			(String) serverHandleLangCodeHashTab.get(new Integer(ServerHandle));

		// An unregistered server handle uses the JVM default locale's language.
		if (languageCode == null) {
			languageCode = Locale.getDefault().getLanguage();
		}

		return getResBundleByLangCode(languageCode);

	}

	/**
	 *  Return matched resource bundle by RowsetHandle.<br>
	 * valid serverHandle will be got based on rowsetHandle from
	 * stored Hashtable rowsetHandleServerHandleHashTab.
	 * If valid serverHandle not found, then -1 will be used<br>
	 * Note, getResBundleByServerHandle will be called then.
	 * @param rowsetHandle rowsetHandle
	 * @return matched resource bundle based on request rowsetHandle
	 */
	public ResourceBundle getResBundleByRowsetHandle(int rowsetHandle) {

		Integer serverHandle =
			(Integer) rowsetHandleServerHandleHashTab.get(
				new Integer(rowsetHandle));

		// -1 marks an unknown rowset. Unless a server handle -1 was registered, this ends at the
		// default locale's language.
		if (serverHandle == null) {
			serverHandle = new Integer(-1);
		}

		return getResBundleByServerHandle(serverHandle.intValue());
	}

	/**
	 * store a server and language code information.<br>
	 * @param serverHandle serverHandle
	 * @param LangCode languageCode
	 */
	public void putServerHandleLangCode(int serverHandle, String LangCode) {

		serverHandleLangCodeHashTab.put(
			new Integer(serverHandle),
			LangCode);

	}

    /**
     * removeServerHandle.
     * @param serverHandle serverHandle
     */
    public void removeServerHandlelangCode(int serverHandle)
	{
		serverHandleLangCodeHashTab.remove(new Integer(serverHandle));

	}


	/**
	 * store rowset and server information.<br>
	 * @param rowsetHandle rowsetHandle
	 * @param serverHandle serverHandle
	 */
	public void putRowsetHandleServerHandle(int rowsetHandle, int serverHandle) {

		rowsetHandleServerHandleHashTab.
					put(
			new Integer(rowsetHandle),
			 new Integer(serverHandle));
	}

    /**
     * removeRowsetHandleServerHandle.
     * @param rowsetHandle rowsetHandle
     */
    public void removeRowsetHandleServerHandle(int rowsetHandle)
	{
		rowsetHandleServerHandleHashTab.remove(new Integer(rowsetHandle));

	}
 
	/**
	 * Only a few supportedLang exist.
	 * Get the matchedResourceFilePostFix based on languageCode,
	 * if nothing matches, the lower-cased languageCode itself is returned.
	 * @param languageCode request languageCode
	 * @return matched resource bundle file postfix based on request languageCode
	 */
	public String getMatchedResFilePostFix(String languageCode) {
		String resFileNamePostFix = "";
		int len = supportedLangArray.length;
		// Matching is case-insensitive. A null code throws NullPointerException here.
		languageCode = languageCode.toLowerCase(java.util.Locale.ENGLISH);

		for (int i = 0; i < len; i++) {
			String supportedLang = supportedLangArray[i].toLowerCase(java.util.Locale.ENGLISH);
			// A match is a substring in either direction. "en_US" contains "en" and yields "en".
			// "ZH_TW" becomes "zh_tw", which misses "zh_cn" and matches "zh_TW". The result keeps
			// the array's casing so it equals the table key.
			if (( languageCode.indexOf(supportedLang)!=-1)  ||
				(supportedLang.indexOf(languageCode) != -1)){
				resFileNamePostFix = supportedLangArray[i];
				break;
            } else if ("cht".equals(languageCode)) {
                resFileNamePostFix = "zh_TW";
                break;
            } else if ("chs".equals(languageCode)) {
                resFileNamePostFix = "zh_CN";
                break;
            } else if("sw".equals(languageCode)){
                resFileNamePostFix = "sv";
                break;
            }
                
                
		}
		if (resFileNamePostFix.equals("")) {
			// An unmatched code is returned lower-cased, for example "XX" gives "xx".
			resFileNamePostFix = languageCode;
		}

		return resFileNamePostFix;
	}
}
