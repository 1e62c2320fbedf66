/*
 * Switches the app's resources to a given language code and reads back the current language,
 * either from the resources' configuration or from the process default locale.
 */
package com.ralleria.prophetekacou.controller.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LanguageHelper {

    public static void changeLocale(Context context, String language){
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // A language-only locale, e.g. "fr" with no country part.
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // This also makes the first locale the process default, which getLocaleApp then
            // returns.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
        }
        // Writes the new locale into the passed context's Resources, so strings loaded from them
        // afterwards use the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLocalePhone(Resources resources){
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Returns the primary locale's language code, such as "en".
        return configuration.locale.getLanguage();
    }

    public static String getLocaleApp(){
        String locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        }else {
            locale = Locale.getDefault().getLanguage();
        }
        return locale;
    }
}
