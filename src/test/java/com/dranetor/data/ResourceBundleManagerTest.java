/*
 * Checks that ResourceBundleManager picks a msgs bundle in three ways: directly from a language
 * code, through a server handle, or through a rowset handle mapped to a server handle. It also
 * checks the fallback to the default locale's bundle when nothing matches. Each bundle's language
 * key names which bundle was chosen.
 */
package com.dranetor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Lookups on the msgs bundles of src/test/resources (base, en, de, sv, zh_CN, zh_TW), with German
 * as the default locale.
 */
public class ResourceBundleManagerTest {

	private Locale savedDefault;
	private ResourceBundleManager manager;

	@Before
	public void setUp() {
		// The default locale is process-wide, so it is saved and restored after each test; German
		// makes the fallback bundle recognisable.
		savedDefault = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		manager = new ResourceBundleManager("msgs");
	}

	@After
	public void restoreDefault() {
		Locale.setDefault(savedDefault);
	}

	private static String language(ResourceBundle bundle) {
		return bundle.getString("language");
	}

	@Test
	public void byLanguageCode() {
		assertEquals("Swedish", language(manager.getResBundleByLangCode("sv")));
		assertEquals("English", language(manager.getResBundleByLangCode("en_US")));
		assertEquals("Traditional Chinese", language(manager.getResBundleByLangCode("ZH_TW")));
		// Codes match case-insensitively and through aliases: ZH_TW and cht give zh_TW, chs gives
		// zh_CN, and sw gives sv.
		assertEquals("Traditional Chinese", language(manager.getResBundleByLangCode("cht")));
		assertEquals("Simplified Chinese", language(manager.getResBundleByLangCode("chs")));
		assertEquals("Swedish", language(manager.getResBundleByLangCode("sw")));
		// No supported language matches: the default locale's bundle.
		assertEquals("German", language(manager.getResBundleByLangCode("xx")));
	}

	@Test
	public void byServerHandle() {
		manager.putServerHandleLangCode(5, "cht");
		assertEquals("Traditional Chinese", language(manager.getResBundleByServerHandle(5)));
		manager.removeServerHandlelangCode(5);
		// After removal the handle has no code, so the lookup falls back to the default locale.
		assertEquals("German", language(manager.getResBundleByServerHandle(5)));
	}

	@Test
	public void byRowsetHandle() {
		manager.putServerHandleLangCode(5, "chs");
		manager.putRowsetHandleServerHandle(7, 5);
		assertEquals("Simplified Chinese", language(manager.getResBundleByRowsetHandle(7)));
		// An unknown rowset goes through server handle -1.
		manager.putServerHandleLangCode(-1, "en");
		assertEquals("English", language(manager.getResBundleByRowsetHandle(99)));
	}

	@Test
	public void baseNameWithNoBundleThrows() {
		try {
			new ResourceBundleManager("nosuch");
			fail("MissingResourceException expected");
		} catch (MissingResourceException e) {
			// The exception names the manager as its class and the base name as its key.
			assertEquals(ResourceBundleManager.class.getName(), e.getClassName());
			assertEquals("nosuch", e.getKey());
		}
	}
}
